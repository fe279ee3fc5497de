// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit;

/**
 * A game rule of a world. Only the boolean rules that the plugin shows are here.
 */
public final class GameRule<T> {
	public static final GameRule<Boolean> ANNOUNCE_ADVANCEMENTS = new GameRule<>("announceAdvancements");
	public static final GameRule<Boolean> DISABLE_RAIDS = new GameRule<>("disableRaids");
	public static final GameRule<Boolean> DO_DAYLIGHT_CYCLE = new GameRule<>("doDaylightCycle");
	public static final GameRule<Boolean> DO_FIRE_TICK = new GameRule<>("doFireTick");
	public static final GameRule<Boolean> DO_MOB_LOOT = new GameRule<>("doMobLoot");
	public static final GameRule<Boolean> DO_MOB_SPAWNING = new GameRule<>("doMobSpawning");
	public static final GameRule<Boolean> DO_PATROL_SPAWNING = new GameRule<>("doPatrolSpawning");
	public static final GameRule<Boolean> DO_TRADER_SPAWNING = new GameRule<>("doTraderSpawning");
	public static final GameRule<Boolean> DO_WEATHER_CYCLE = new GameRule<>("doWeatherCycle");
	public static final GameRule<Boolean> DROWNING_DAMAGE = new GameRule<>("drowningDamage");
	public static final GameRule<Boolean> FALL_DAMAGE = new GameRule<>("fallDamage");
	public static final GameRule<Boolean> FIRE_DAMAGE = new GameRule<>("fireDamage");
	public static final GameRule<Boolean> KEEP_INVENTORY = new GameRule<>("keepInventory");
	public static final GameRule<Boolean> LOG_ADMIN_COMMANDS = new GameRule<>("logAdminCommands");
	public static final GameRule<Boolean> MOB_GRIEFING = new GameRule<>("mobGriefing");
	public static final GameRule<Boolean> SHOW_DEATH_MESSAGES = new GameRule<>("showDeathMessages");

	private final String name;

	private GameRule(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
