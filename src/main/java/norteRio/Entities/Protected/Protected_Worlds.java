/*
 * Records at construction the number of loaded worlds and their names, in the order the server
 * lists them.
 */
package norteRio.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Protected_Worlds {

protected int worldCount;
protected List<String> worlds = new ArrayList<>();

public Protected_Worlds()
{
    this.worldCount = Bukkit.getWorlds().size();

    for (World w : Bukkit.getWorlds())
    {
        worlds.add(w.getName());
    }
}

}
