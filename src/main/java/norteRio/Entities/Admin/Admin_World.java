/*
 * Finds one loaded world by exact, case-sensitive name and copies its rules, difficulty, times and
 * block-level spawn coordinates. setFound lets a caller change the flag afterwards.
 */
package norteRio.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Admin_World {
    protected boolean found;
    protected String name;
    protected boolean allowAnimals;
    protected boolean allowMonsters;
    protected String difficulty;
    protected long gameTime;
    protected boolean pvp;
    protected int spawnX;
    protected int spawnY;
    protected int spawnZ;
    protected long time;

    public Admin_World(String name) {
        // Stays false when no world matches, and every other field then keeps its default: null,
        // false or 0.
        found = false;

        for (World w : Bukkit.getServer().getWorlds()) {
            if (w.getName().equals(name)) {
                this.found = true;

                this.allowAnimals = w.getAllowAnimals();
                this.allowMonsters = w.getAllowMonsters();
                // Stored as the difficulty's string form, for example NORMAL.
                this.difficulty = w.getDifficulty().toString();
                this.gameTime = w.getGameTime();
                this.name = w.getName();
                this.pvp = w.getPVP();
                // Block coordinates truncate the spawn location to whole blocks, so an x of 10.7
                // is stored as 10.
                this.spawnX = w.getSpawnLocation().getBlockX();
                this.spawnY = w.getSpawnLocation().getBlockY();
                this.spawnZ = w.getSpawnLocation().getBlockZ();
                this.time = w.getTime();
                break;
            }
        }
    }

    public boolean isFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }
}
