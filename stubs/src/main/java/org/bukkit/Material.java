// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit;

/**
 * The materials that the plugin and its config.yml name.
 */
public enum Material {
	AIR, STONE, GRASS_BLOCK, NETHERRACK, END_STONE, GLASS, TNT, BLACK_STAINED_GLASS_PANE, PLAYER_HEAD,
	COMPASS, MAP, PAPER, BOOK, BARRIER, CLOCK, WHEAT_SEEDS, EMERALD, ENDER_PEARL
}
