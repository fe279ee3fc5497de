// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	private boolean copyDefaults;

	YamlConfigurationOptions() {
	}

	public YamlConfigurationOptions copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}
}
