// Part of the stand-in server (not a real Minecraft server): it loads the plugin and plays its host.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The one player: an operator unless deopped. It keeps the messages it gets, and the server's log
 * shows them, its teleports and each menu it opens.
 */
public class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final List<String> messages = new ArrayList<>();
	private Location location;
	private boolean op = true;
	private InventoryView view;
	private final Inventory ownInventory = new StandInInventory(36, "Inventory");

	StandInPlayer(StandInServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	public List<String> getMessages() {
		return messages;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.log("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public void setOp(boolean value) {
		op = value;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public boolean teleport(Location to) {
		location = to.clone();
		server.log(name + " teleported to " + StandInServer.place(location));
		return true;
	}

	/** Puts the player somewhere without a teleport, as joining and respawning do. */
	void place(Location to) {
		location = to.clone();
	}

	@Override
	public InventoryView getOpenInventory() {
		return view;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		StandInInventory top = (StandInInventory) inventory;
		HumanEntity who = this;
		view = new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return top;
			}

			@Override
			public Inventory getBottomInventory() {
				return ownInventory;
			}

			@Override
			public HumanEntity getPlayer() {
				return who;
			}

			@Override
			public String getTitle() {
				return top.getTitle();
			}
		};
		server.log(name + " opened the menu \"" + top.getTitle() + "\"");
		for (int slot = 0; slot < top.getSize(); slot++) {
			ItemStack item = top.getItem(slot);
			if (item != null && item.getType() != Material.BLACK_STAINED_GLASS_PANE) {
				ItemMeta meta = item.getItemMeta();
				server.log("  " + slot + ": " + item.getType() + " \"" + meta.getDisplayName() + "\" " + meta.getLore());
			}
		}
		return view;
	}

	@Override
	public void closeInventory() {
		view = null;
	}

	@Override
	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	@Override
	public void chat(String msg) {
		server.chat(this, msg);
	}

	/** A left or right click on a slot of the open menu. */
	public void click(int slot, boolean right) {
		server.click(this, slot, right);
	}
}
