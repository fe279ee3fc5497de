// Part of the stand-in server (not a real Minecraft server): it loads the plugin and plays its host.
package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * The name, lore, enchantments and flags of an item; a player head also keeps its owner.
 */
public class StandInItemMeta implements ItemMeta {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public static ItemMeta forType(Material type) {
		return type == Material.PLAYER_HEAD ? new Skull() : new StandInItemMeta();
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<>(enchants);
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// Bukkit refuses a level outside the enchantment's start-to-max range unless
		// ignoreLevelRestriction is true, returning false; this stub ignores that flag and stores
		// any level.
		return !Integer.valueOf(level).equals(enchants.put(ench, level));
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(List.of(itemFlags));
	}

	@Override
	public StandInItemMeta clone() {
		try {
			StandInItemMeta copy = (StandInItemMeta) super.clone();
			copy.lore = getLore();
			copy.enchants = getEnchants();
			copy.flags = EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	static class Skull extends StandInItemMeta implements SkullMeta {
		private String owner;

		@Override
		public boolean setOwner(String owner) {
			this.owner = owner;
			return true;
		}

		@Override
		public Skull clone() {
			return (Skull) super.clone();
		}
	}
}
