/*
 * Builds a snapshot of player presence at construction: the online count, the capacity, online
 * names and offline names. Its two lookups match by exact name and scan the server's live lists on
 * every call, not this snapshot.
 */
package norteRio.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Protected_Players {

protected int onlinePlayers;
protected int maxPlayers;
protected List<String> online = new ArrayList<>();
protected List<String> offline = new ArrayList<>();

public Protected_Players()
{
    // The count is the size of the collection the first loop walks, but that loop adds only
    // entries whose isOnline is true.
    this.onlinePlayers = Bukkit.getOnlinePlayers().size();
    this.maxPlayers = Bukkit.getMaxPlayers();

    for (Player p : Bukkit.getServer().getOnlinePlayers())
    {
        if (p.isOnline())
        {
            online.add(p.getName());
        }
    }

    // The isOnline filter keeps any player who is currently online out of the offline list.
    for (OfflinePlayer op : Bukkit.getServer().getOfflinePlayers())
    {
        if (!op.isOnline())
        {
            this.offline.add(op.getName());
        }
    }
}

/**
 * Returns the first online player whose name exactly equals username, or null when none matches; a
 * null username throws NullPointerException.
 */
public Player findOnlinePlayer(String username)
{
    Player player = null;

    for (Player p : Bukkit.getServer().getOnlinePlayers())
    {
        if (username.equals(p.getName()))
        {
            player = p;
            break;
        }
    }
    return player;
}

/**
 * Runs the same search over offline-player records and also returns null when nothing matches.
 */
public OfflinePlayer findOfflinePlayer(String username)
{
    OfflinePlayer player = null;

    for (OfflinePlayer op : Bukkit.getServer().getOfflinePlayers())
    {
        if (username.equals(op.getName()))
        {
            player = op;
            break;
        }
    }
    return player;
}
}
