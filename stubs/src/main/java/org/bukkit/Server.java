// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ConsoleCommandSender getConsoleSender();

	Collection<? extends Player> getOnlinePlayers();

	List<World> getWorlds();

	World getWorld(String name);

	World createWorld(WorldCreator creator);

	boolean unloadWorld(String name, boolean save);

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
