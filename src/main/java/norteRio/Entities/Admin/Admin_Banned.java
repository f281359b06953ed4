/*
 * Takes a snapshot, at construction time, of the server's banned player names and banned IP
 * addresses, along with their counts. The two counts come from separate calls made before the
 * lists are filled.
 */
package norteRio.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_Banned {
    protected int bannedPlayers;
    protected int bannedIPs;
    protected List<String> players = new ArrayList<String>();
    protected List<String> ip = new ArrayList<String>();

    public Admin_Banned() {

        // General Infos
        this.bannedPlayers = Bukkit.getBannedPlayers().size();
        this.bannedIPs = Bukkit.getIPBans().size();

        for (OfflinePlayer p : Bukkit.getBannedPlayers()) {
            this.players.add(p.getName());
        }

        for (String ip : Bukkit.getIPBans()) {
            this.ip.add(ip);
        }
    }
}
