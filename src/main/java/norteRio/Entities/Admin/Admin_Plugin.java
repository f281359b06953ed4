/*
 * Looks up a loaded plugin by exact name and copies its description, version and enabled state.
 * The no-argument constructor leaves found false and every other field null.
 */
package norteRio.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Class that represent a plugin.
 */
public class Admin_Plugin {
    protected boolean found;
    protected String name;
    protected boolean enabled;
    protected String description;
    protected String version;

    public Admin_Plugin() {
    }

    public Admin_Plugin(String name) {
        // The loop does not stop at a match, so if several plugins share the name, the fields hold
        // the last one's values.
        for (Plugin p : Bukkit.getPluginManager().getPlugins()) {
            if (name.equals(p.getName())) {
                this.found = true;
                this.description = p.getDescription().getDescription();
                this.version = p.getDescription().getVersion();
                this.name = p.getName();
                this.enabled = p.isEnabled();
            }
        }
    }

    public boolean isFound() {
        return found;
    }
}
