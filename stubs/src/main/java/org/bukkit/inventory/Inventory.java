// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/** Puts each item into the first empty slot; the ones that find none come back by index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void clear();
}
