/*
 * Looks up a known player by exact, case-sensitive name among the server's offline-player records,
 * then copies their play times, online status and operator status; exists reports whether a match
 * was found.
 */
package norteRio.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_OfflinePlayer {

    protected boolean exists = false;
    protected long firstPlayed;
    protected long lastPlayed;
    protected String name;
    protected boolean online;
    protected boolean op;

    /**
     * A null name throws NullPointerException, and when nothing matches the fields keep their
     * defaults (0, null, false).
     */
    public Protected_OfflinePlayer(String name){
        for (OfflinePlayer op : Bukkit.getServer().getOfflinePlayers())
        {
            if (name.equals(op.getName()))
            {
                this.exists = true;
                this.name = op.getName();
                this.firstPlayed = op.getFirstPlayed();
                this.lastPlayed = op.getLastPlayed();
                this.online = op.isOnline();
                this.op = op.isOp();
                // Stops at the first match.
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
