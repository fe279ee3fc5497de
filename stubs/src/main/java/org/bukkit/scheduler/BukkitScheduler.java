// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task on the main thread after delay ticks (at least one). */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

	/** Runs the task on the main thread at the next tick. */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task);
}
