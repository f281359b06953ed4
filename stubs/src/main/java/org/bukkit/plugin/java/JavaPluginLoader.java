// Stand-in for the Bukkit API: creates, enables and disables plugins as the stand-in server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPluginLoader {

	// Handed to the constructor of the plugin being created, so that its field initializers can
	// already read them.
	static PluginDescriptionFile description;
	static File dataFolder;

	public synchronized JavaPlugin loadPlugin(ClassLoader classLoader, File pluginsFolder) throws Exception {
		try (InputStream stream = classLoader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(stream);
		}
		dataFolder = new File(pluginsFolder, description.getName());
		Class<?> main = Class.forName(description.getMain(), true, classLoader);
		return main.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
	}

	public void enablePlugin(JavaPlugin plugin) {
		Bukkit.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		plugin.enabled = true;
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		Bukkit.getLogger().info("Disabling " + plugin.getName());
		plugin.onDisable();
		plugin.enabled = false;
	}
}
