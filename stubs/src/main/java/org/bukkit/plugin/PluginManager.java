// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/** Registers every @EventHandler method of the listener, static ones too. */
	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
