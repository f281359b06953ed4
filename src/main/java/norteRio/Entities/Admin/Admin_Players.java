/*
 * Takes a snapshot of online and offline player names plus the online count and slot limit. It
 * also offers lookups of one player by exact name.
 */
package norteRio.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/** Class that represent a class listing players. */
public class Admin_Players {
    protected int onlinePlayers;
    protected int maxPlayers;
    protected List<String> online = new ArrayList<String>();
    protected List<String> offline = new ArrayList<String>();

    public Admin_Players() {
        // General Infos
        this.onlinePlayers = Bukkit.getOnlinePlayers().size();
        this.maxPlayers = Bukkit.getMaxPlayers();

        for (Player p : Bukkit.getServer().getOnlinePlayers()) {
            // Only names of players still reported as online go into the list, so its size can
            // differ from onlinePlayers, which is counted by an earlier call.
            if (p.isOnline()) {
                this.online.add(p.getName());
            }
        }

        for (OfflinePlayer op : Bukkit.getServer().getOfflinePlayers()) {
            // Known players who are currently online are left out, so the online and offline lists
            // never name the same player.
            if (!op.isOnline()) {
                this.offline.add(op.getName());
            }
        }
    }

    /**
     * Returns the first online player whose name matches exactly, or null when none does.
     */
    public Player findOnlinePlayer(String name){
        Player player = null;

        for(Player p : Bukkit.getServer().getOnlinePlayers()){
            if (name.equals(p.getName())){
                player = p;
                break;
            }
        }

        return player;
    }

    /**
     * Searches every player the server has recorded, online or not, and returns null when no name
     * matches.
     */
    public OfflinePlayer findOfflinePlayer(String name){
        OfflinePlayer player = null;

        for(OfflinePlayer op : Bukkit.getServer().getOfflinePlayers()){
            if (name.equals(op.getName())){
                player = op;
                break;
            }
        }

        return player;
    }
}
