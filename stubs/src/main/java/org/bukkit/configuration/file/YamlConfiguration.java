// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * A configuration in YAML. A location is stored as a map marked "==: org.bukkit.Location" and
 * read back with its world found by name.
 */
public class YamlConfiguration extends FileConfiguration {
	private static final String LOCATION = "org.bukkit.Location";
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	public YamlConfigurationOptions options() {
		return options;
	}

	@Override
	public String saveToString() {
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dumper.setIndent(2);
		return map.isEmpty() ? "" : new Yaml(dumper).dump(toYaml(map));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void loadFromString(String contents) {
		Object loaded = new Yaml().load(contents);
		map.clear();
		if (loaded instanceof Map) {
			map.putAll((Map<String, Object>) fromYaml(loaded));
		}
	}

	/** An empty configuration when the file is missing; an unreadable file is reported. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			} catch (IOException | YAMLException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	private static Object toYaml(Object value) {
		if (value instanceof Location) {
			Location l = (Location) value;
			Map<String, Object> out = new LinkedHashMap<>();
			out.put("==", LOCATION);
			out.put("world", l.getWorld() == null ? null : l.getWorld().getName());
			out.put("x", l.getX());
			out.put("y", l.getY());
			out.put("z", l.getZ());
			out.put("pitch", (double) l.getPitch());
			out.put("yaw", (double) l.getYaw());
			return out;
		}
		if (value instanceof Map) {
			Map<String, Object> out = new LinkedHashMap<>();
			((Map<?, ?>) value).forEach((k, v) -> out.put(String.valueOf(k), toYaml(v)));
			return out;
		}
		return value;
	}

	private static Object fromYaml(Object value) {
		if (value instanceof Map) {
			Map<?, ?> in = (Map<?, ?>) value;
			if (LOCATION.equals(in.get("=="))) {
				// The world is not checked here, so an unknown name gives whatever getWorld
				// returns, while Bukkit's location deserializer throws for an unknown world.
				return new Location(Bukkit.getWorld(String.valueOf(in.get("world"))), number(in.get("x")),
						number(in.get("y")), number(in.get("z")), (float) number(in.get("yaw")),
						(float) number(in.get("pitch")));
			}
			Map<String, Object> out = new LinkedHashMap<>();
			in.forEach((k, v) -> out.put(String.valueOf(k), fromYaml(v)));
			return out;
		}
		return value;
	}

	/**
	 * A numeric string gives 0 here, while Bukkit's number conversion parses it.
	 */
	private static double number(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}
