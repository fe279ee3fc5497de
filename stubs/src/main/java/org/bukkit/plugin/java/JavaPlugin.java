// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Base of a plugin's main class. The server fills it from plugin.yml through init before onEnable.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private FileConfiguration newConfig;

	/**
	 * Called by the server: the name, the data folder plugins/name and the commands come from
	 * plugin.yml.
	 */
	@SuppressWarnings("unchecked")
	public final void init(Server server, Map<String, Object> description, File pluginsFolder) {
		this.server = server;
		this.name = String.valueOf(description.get("name"));
		this.dataFolder = new File(pluginsFolder, name);
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) declared).entrySet()) {
				PluginCommand command = new PluginCommand(entry.getKey(), this);
				if (entry.getValue() instanceof Map) {
					Object usage = ((Map<String, Object>) entry.getValue()).get("usage");
					command.setUsage(usage == null ? null : usage.toString());
				}
				commands.put(entry.getKey().toLowerCase(), command);
			}
		}
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final File getDataFolder() {
		return dataFolder;
	}

	@Override
	public final Server getServer() {
		return server;
	}

	/** Null for a command that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** The data folder's config.yml, over the config.yml in the plugin's jar as defaults. */
	@Override
	public FileConfiguration getConfig() {
		if (newConfig == null) {
			newConfig = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				if (in != null) {
					YamlConfiguration defaults = new YamlConfiguration();
					defaults.loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
					newConfig.setDefaults(defaults);
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return newConfig;
	}

	/** Copies the jar's config.yml into the data folder unless one is there; never overwrites. */
	@Override
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (in == null) {
				throw new IllegalArgumentException("The plugin's jar holds no config.yml");
			}
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
