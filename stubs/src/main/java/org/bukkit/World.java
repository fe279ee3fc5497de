// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit;

import java.io.File;

import org.bukkit.block.Block;

public interface World {
	String getName();

	long getSeed();

	Environment getEnvironment();

	WorldType getWorldType();

	File getWorldFolder();

	Location getSpawnLocation();

	Block getBlockAt(Location location);

	<T> T getGameRuleValue(GameRule<T> rule);

	<T> boolean setGameRule(GameRule<T> rule, T newValue);

	enum Environment {
		NORMAL, NETHER, THE_END, CUSTOM
	}
}
