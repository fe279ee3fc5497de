// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * A window that a player has open: its upper inventory, the player's own below it, and its title.
 */
public abstract class InventoryView {
	public abstract Inventory getTopInventory();

	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();

	public abstract String getTitle();
}
