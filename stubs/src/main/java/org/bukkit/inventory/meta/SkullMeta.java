// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
	@Deprecated
	boolean setOwner(String owner);

	@Override
	SkullMeta clone();
}
