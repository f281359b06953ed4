/*
 * Finds a loaded world by exact name and copies its animal, monster and PvP settings, its
 * difficulty, its clock values and its block-level spawn coordinates; found tells callers whether
 * the name matched.
 */
package norteRio.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Protected_World {

    protected boolean found = false;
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

    public Protected_World(String name){
        // A null name matches nothing, because getName().equals(null) is false, so found stays
        // false and the other fields stay at their defaults.
        for (World w : Bukkit.getServer().getWorlds())
        {
            if (w.getName().equals(name))
            {
                this.found = true;
                this.allowAnimals = w.getAllowAnimals();
                this.allowMonsters = w.getAllowMonsters();
                // Stores the difficulty enum as its toString text.
                this.difficulty = w.getDifficulty().toString();
                this.gameTime = w.getGameTime();
                this.name = w.getName();
                this.pvp = w.getPVP();
                // Spawn coordinates are whole block positions: for example, a spawn at x = -3.5
                // gives spawnX = -4.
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
