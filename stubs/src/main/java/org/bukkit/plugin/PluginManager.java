// Stand-in for the Bukkit API: the plugins that the stand-in server has loaded.
package org.bukkit.plugin;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class PluginManager {

	private final JavaPluginLoader loader = new JavaPluginLoader();
	private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<>();

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getName().equals(name)) return plugin;
		}
		return null;
	}

	/**
	 * Loads the plugin whose plugin.yml the class loader holds; its data folder is named after it
	 * in pluginsFolder.
	 */
	public void loadPlugin(ClassLoader classLoader, File pluginsFolder) throws Exception {
		plugins.add(loader.loadPlugin(classLoader, pluginsFolder));
	}

	public void enablePlugins() {
		for (JavaPlugin plugin : plugins) {
			try {
				loader.enablePlugin(plugin);
			} catch (RuntimeException e) {
				Bukkit.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
			}
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			loader.disablePlugin(plugin);
		}
	}
}
