// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A click on a slot of an open view: the slots of its upper inventory, then those of the player's
 * own inventory below it; any other slot is a click outside the window.
 */
public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final int slot;
	private final ClickType click;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int slot, ClickType click) {
		this.view = view;
		this.slot = slot;
		this.click = click;
	}

	public InventoryView getView() {
		return view;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public Inventory getClickedInventory() {
		Inventory top = view.getTopInventory();
		if (slot >= 0 && slot < top.getSize()) {
			return top;
		}
		return slot >= top.getSize() && getSlot() < view.getBottomInventory().getSize() ? view.getBottomInventory() : null;
	}

	/** The slot in the clicked inventory. */
	public int getSlot() {
		int top = view.getTopInventory().getSize();
		return slot < top ? slot : slot - top;
	}

	public ClickType getClick() {
		return click;
	}

	public ItemStack getCurrentItem() {
		Inventory clicked = getClickedInventory();
		return clicked == null ? null : clicked.getItem(getSlot());
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
