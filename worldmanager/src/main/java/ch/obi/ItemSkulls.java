package ch.obi;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemSkulls {

	/**
	 * A player head showing the head of the player with that name; the menus use it where a
	 * "...Skull" key holds a name instead of "false".
	 */
	@SuppressWarnings("deprecation")
	public static ItemStack getSkull(String name) {
		ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(name);
		skull.setItemMeta(meta);
		return skull;
	}
}
