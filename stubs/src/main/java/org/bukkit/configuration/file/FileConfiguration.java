// Stand-in for the Bukkit API: the settings of a configuration file, read by their top-level keys.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

	protected final Map<String, Object> values = new LinkedHashMap<>();
	protected final Map<String, Object> defaults = new LinkedHashMap<>();

	protected Object get(String path) {
		Object value = values.get(path);
		return value != null ? value : defaults.get(path);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean otherwise) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : otherwise;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/**
	 * The strings, numbers and booleans of a list; anything else, and a missing list, give none.
	 */
	public List<String> getStringList(String path) {
		List<String> strings = new ArrayList<>();
		if (get(path) instanceof List) {
			for (Object value : (List<?>) get(path)) {
				if (value instanceof String || value instanceof Number || value instanceof Boolean) {
					strings.add(value.toString());
				}
			}
		}
		return strings;
	}
}
