/*
 * Snapshots the server's bans at construction: the number of banned players, the number of IP
 * bans, and the name of each banned player.
 */
package norteRio.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_Banned {

protected int bannedPlayers;
protected int bannedIPs;
protected List<String> players = new ArrayList<>();

public Protected_Banned()
{
    this.bannedPlayers = Bukkit.getBannedPlayers().size();
    this.bannedIPs = Bukkit.getIPBans().size();

    for (OfflinePlayer p : Bukkit.getBannedPlayers())
    {
        players.add(p.getName());
    }

}
}
