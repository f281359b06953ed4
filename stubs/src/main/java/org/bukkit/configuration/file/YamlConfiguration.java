// Stand-in for the Bukkit API: a configuration file in YAML, parsed and written by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	/**
	 * A missing, unreadable or malformed file gives an empty configuration; the two last are
	 * logged.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (!file.exists()) return config;
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			Object yaml = new Yaml().load(reader);
			// Only top-level keys are kept, so a dotted path finds nothing in this stub, unlike
			// Bukkit, which reads nested sections by such paths.
			if (yaml instanceof Map) {
				((Map<?, ?>) yaml).forEach((key, value) -> config.values.put(String.valueOf(key), value));
			}
		} catch (IOException | RuntimeException e) {
			Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, e);
		}
		return config;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public boolean isSet(String path) {
		return values.get(path) != null;
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults) defaults.forEach(values::putIfAbsent);
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			if (options.header != null) writer.write("# " + options.header.replace("\n", "\n# ") + "\n");
			new Yaml(dumper).dump(values, writer);
		}
	}
}
