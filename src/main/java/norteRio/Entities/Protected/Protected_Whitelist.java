/*
 * Captures at construction how many players are whitelisted and their names; the count and the
 * list come from two separate calls to the server.
 */
package norteRio.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_Whitelist {

protected int whitelistedPlayers;
protected List<String> players = new ArrayList<>();

public Protected_Whitelist()
{
    this.whitelistedPlayers = Bukkit.getWhitelistedPlayers().size();

    for (OfflinePlayer p : Bukkit.getWhitelistedPlayers())
    {
        players.add(p.getName());
    }
}
}
