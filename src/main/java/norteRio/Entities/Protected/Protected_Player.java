/*
 * Looks up a currently online player by exact, case-sensitive name and copies a snapshot of their
 * stats, such as health, food level, experience and play times; exists reports whether the lookup
 * matched.
 */
package norteRio.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Protected_Player {

    protected boolean exists = false;
    protected long firstPlayed;
    protected long lastPlayed;
    protected String name;
    protected boolean online;
    protected float exhaustion;
    protected float exp;
    protected int foodLevel;
    protected double health;
    protected int level;
    protected boolean op;

    public Protected_Player(String name) {

        // Only online players are searched, so a known but offline player leaves exists false and
        // every field at its default (0, 0.0, null, false).
        for (Player p : Bukkit.getServer().getOnlinePlayers())
        {
            // A null name throws NullPointerException here.
            if (name.equals(p.getName()))
            {
                this.exists = true;
                this.name = p.getName();
                this.exhaustion = p.getExhaustion();
                this.exp = p.getExp();
                this.foodLevel = p.getFoodLevel();
                this.health = p.getHealth();
                this.level = p.getLevel();
                this.firstPlayed = p.getFirstPlayed();
                this.lastPlayed = p.getLastPlayed();
                this.online = p.isOnline();
                this.op = p.isOp();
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
