// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.enchantments;

public abstract class Enchantment {
	public static final Enchantment ARROW_DAMAGE = new Enchantment("power") {
	};

	private final String key;

	protected Enchantment(String key) {
		this.key = key;
	}

	@Override
	public String toString() {
		return key;
	}
}
