/*
 * Takes a snapshot of the number of loaded plugins and their names.
 */
package norteRio.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Admin_Plugins {
    protected int pluginsCount;
    protected List<String> plugins = new ArrayList<String>();

    public Admin_Plugins() {

        // General Infos
        this.pluginsCount = Bukkit.getPluginManager().getPlugins().length;

        for (Plugin p : Bukkit.getPluginManager().getPlugins()) {
            this.plugins.add(p.getName());
        }
    }
}
