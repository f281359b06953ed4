/*
 * Takes a snapshot of the number of loaded worlds and their names. Each is read from
 * Bukkit.getWorlds().
 */
package norteRio.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Admin_Worlds {
    protected int worldCount;
    protected List<String> worlds = new ArrayList<String>();

    public Admin_Worlds() {

        // General Infos
        this.worldCount = Bukkit.getWorlds().size();

        for (World w : Bukkit.getWorlds()) {
            this.worlds.add(w.getName());
        }
    }
}
