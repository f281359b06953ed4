// Stand-in for the Bukkit API: the plugin.yml of a plugin.
package org.bukkit.plugin;

import static org.bukkit.Server.value;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final String name;
	private final String main;
	private final String version;
	private final String description;

	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> yaml = new Yaml().load(stream);
		// Missing keys give null here, whereas Bukkit throws InvalidDescriptionException for them.
		name = value(yaml, "name", null);
		main = value(yaml, "main", null);
		version = String.valueOf(value(yaml, "version", ""));
		description = value(yaml, "description", null);
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	public String getDescription() {
		return description;
	}
}
