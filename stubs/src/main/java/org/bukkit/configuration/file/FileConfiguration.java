// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.Configuration;

/**
 * A configuration kept in memory as nested maps, saved to and loaded from text.
 */
public abstract class FileConfiguration implements Configuration {
	protected final Map<String, Object> map = new LinkedHashMap<>();
	private Configuration defaults;

	@Override
	public Object get(String path) {
		Map<String, Object> section = map;
		String[] parts = path.split("\\.");
		for (int i = 0; i < parts.length - 1 && section != null; i++) {
			section = asSection(section.get(parts[i]));
		}
		Object value = section == null ? null : section.get(parts[parts.length - 1]);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	@Override
	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] parts = path.split("\\.");
		for (int i = 0; i < parts.length - 1; i++) {
			Map<String, Object> next = asSection(section.get(parts[i]));
			if (next == null) {
				next = new LinkedHashMap<>();
				section.put(parts[i], next);
			}
			section = next;
		}
		if (value == null) {
			section.remove(parts[parts.length - 1]);
		} else {
			section.put(parts[parts.length - 1], value);
		}
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@Override
	public Location getLocation(String path) {
		Object value = get(path);
		return value instanceof Location ? (Location) value : null;
	}

	@Override
	public void setDefaults(Configuration defaults) {
		this.defaults = defaults;
	}

	/** Writes the text of this configuration to the file, creating its folders. */
	public void save(File file) throws IOException {
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public abstract String saveToString();

	public abstract void loadFromString(String contents);

	@SuppressWarnings("unchecked")
	private static Map<String, Object> asSection(Object value) {
		return value instanceof Map ? (Map<String, Object>) value : null;
	}
}
