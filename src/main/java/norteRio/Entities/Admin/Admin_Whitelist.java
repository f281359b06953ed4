/*
 * Takes a snapshot of the whitelisted player names and their count, together with the whitelist's
 * enabled and enforced flags.
 */
package norteRio.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_Whitelist {
    protected int whitelistedPlayers;
    protected List<String> players = new ArrayList<String>();
    protected boolean enabled;
    protected boolean enforced;

    public Admin_Whitelist() {

        // General Infos
        this.whitelistedPlayers = Bukkit.getWhitelistedPlayers().size();
        // enabled and enforced are two separate server settings, so either can be true without the
        // other.
        this.enabled = Bukkit.hasWhitelist();
        this.enforced = Bukkit.isWhitelistEnforced();

        for (OfflinePlayer p : Bukkit.getWhitelistedPlayers()) {
            this.players.add(p.getName());
        }
    }
}
