// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.configuration;

import org.bukkit.Location;

/**
 * Values by path; a path's parts are split at '.'. A value that is not set here comes from the
 * defaults, if any.
 */
public interface Configuration {
	Object get(String path);

	void set(String path, Object value);

	/** The value's text, or null when the path holds no value. */
	String getString(String path);

	/** The location at the path, or null when the value is none. */
	Location getLocation(String path);

	void setDefaults(Configuration defaults);
}
