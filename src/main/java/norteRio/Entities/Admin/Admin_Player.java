package norteRio.Entities.Admin;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** Class that represent a single player. */
public class Admin_Player {
    /**
     * Stays false when no online player has the given name; all other fields then keep their
     * defaults of 0, false or null.
     */
    protected boolean exists = false;

    protected int entityID;
    protected long firstPlayed;
    protected long lastPlayed;
    protected UUID uniqueID;
    protected String name;
    protected int ping;
    protected boolean allowFlight;

    /**
     * Expected to be true whenever a player was found, since only online players are searched.
     */
    protected boolean online; // Is online

    protected float exhaustion;
    protected float exp;
    protected int foodLevel;
    protected double health;
    protected int level;

    protected boolean banned; // if banned
    protected boolean op; // if the player is operator
    protected boolean whitelisted; // player is whitelisted

    /**
     * Holds the world name, not a World object.
     */
    protected String World;
    protected int posX;
    protected int posY;
    protected int posZ;

    /**
     * Searches online players only, by exact case-sensitive name; name must not be null, because
     * equals is called on it.
     */
    public Admin_Player(String name) {
        for (Player p : Bukkit.getServer().getOnlinePlayers()) {
            if (name.equals(p.getName())) {
                // Player has been found.
                this.exists = true;

                this.name = p.getName();
                /*
                 * Return true if the player can fly.
                 */
                this.allowFlight = p.getAllowFlight();
                /*
                 * Get unique entity id for player.
                 */
                this.entityID = p.getEntityId();
                /*
                 * Get player exhaustion. Exhaustion controls how quickly the players food
                 * level drops. The more exhaustion a player has, the faster their food level
                 * drops. Exhaustion increases when players perform actions such as attacking,
                 * sprinting, and walking.
                 */
                this.exhaustion = p.getExhaustion();
                /*
                 * Get player experience percentage between 0.0-1.0. This does not include the
                 * 'level' variable.
                 */
                this.exp = p.getExp();
                /*
                 * Gets the first date and time that this player was witnessed on this server.
                 * For offline players it will return the first time they were noticed on this
                 * server.
                 */
                this.firstPlayed = p.getFirstPlayed();
                /*
                 * Gets the player's current food level.
                 */
                this.foodLevel = p.getFoodLevel();
                /*
                 * Gets the player's current health.
                 */
                this.health = p.getHealth();
                /*
                 * Get player experience level. This does not include the 'exp' value.
                 */
                this.level = p.getLevel();
                /*
                 * Gets the last date and time that this player was seen playing on this server.
                 * For offline players it will return the last time they logged off.
                 */
                this.lastPlayed = p.getLastPlayed();
                /*
                 * Gets this Player's current ping.
                 */
                this.ping = p.getPing();
                /*
                 * Returns the unique ID for this entity
                 */
                this.uniqueID = p.getUniqueId();
                /*
                 * Checks if this player current online.
                 */
                this.online = p.isOnline();
                /*
                 * Gets if this player is banned.
                 */
                this.banned = p.isBanned();
                /*
                 * Checks that the player is op on the server.
                 */
                this.op = p.isOp();
                /*
                 * Checks if the player is whitelisted.
                 */
                this.whitelisted = p.isWhitelisted();
                /*
                 * Get Player world name
                 */
                this.World = p.getWorld().getName();
                /*
                 * Get Player Location
                 */
                this.posX = p.getLocation().getBlockX();
                // posX above and these two are block coordinates, floored toward negative
                // infinity: 12.9 gives 12, -0.5 gives -1.
                this.posY = p.getLocation().getBlockY();
                this.posZ = p.getLocation().getBlockZ();

                // No need to continue, everything is read.
                break;
            }
        }
    }

    public boolean isExists() {
        return exists;
    }

    /**
     * Only the flag changes; the fields read by the constructor stay as they are.
     */
    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
