// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	YamlConfigurationOptions() {
	}

	/** Matters only when a plugin saves its config, which this stand-in offers no way to do. */
	public YamlConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
