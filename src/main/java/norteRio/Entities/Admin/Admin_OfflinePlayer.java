/*
 * Finds one known player by exact, case-sensitive name among every player the server has recorded,
 * and copies their play times, UUID and status flags. The first match ends the search.
 */
package norteRio.Entities.Admin;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

/** Class that represent a single OfflinePlayer. */
public class Admin_OfflinePlayer {
    protected boolean exists = false;

    protected long firstPlayed;
    protected long lastPlayed;
    protected UUID uniqueID;
    protected String name;

    protected boolean online; // Is online
    protected boolean banned; // if banned
    protected boolean op; // if the player is operator
    protected boolean whitelisted; // player is whitelisted

    /**
     * A null name throws on name.equals. If nothing matches, exists stays false and every other
     * field keeps its Java default: 0, null or false.
     */
    public Admin_OfflinePlayer(String name) {
        for (OfflinePlayer op : Bukkit.getServer().getOfflinePlayers()) {
            if (name.equals(op.getName())) {
                this.exists = true;
                this.name = op.getName();

                this.firstPlayed = op.getFirstPlayed();
                this.lastPlayed = op.getLastPlayed();
                this.uniqueID = op.getUniqueId();

                this.online = op.isOnline();
                this.banned = op.isBanned();
                this.op = op.isOp();
                this.whitelisted = op.isWhitelisted();
                break;
            }
        }
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
