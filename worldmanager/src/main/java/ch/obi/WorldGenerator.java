/*
 * Creates worlds of several kinds through WorldCreator and adds each new world's name to
 * Worlds.yml in the plugin's data folder. The creation methods share one static configuration
 * loaded when the class initializes; each appends to its "Worlds" string and saves it back. A
 * separate timer expires a player's pending entry in InvClick.name.
 */
package ch.obi;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.generator.ChunkGenerator;

public class WorldGenerator {
	/**
	 * Both fields are loaded once, so changes to Worlds.yml made elsewhere are not seen here, and
	 * each save writes this in-memory copy over the file.
	 */
	static File Welten = new File(Main.GetPlugin().getDataFolder().getPath(), "Worlds.yml");
	static FileConfiguration worldConfig = YamlConfiguration.loadConfiguration(Welten);

	/**
	 * Flat world without structures and with mob spawning off; Bukkit.getWorld fetches the world
	 * createWorld just loaded.
	 */
	public static void Flatworld(String worldName) throws IOException {
		WorldCreator wc = new WorldCreator(worldName);
		wc.environment(World.Environment.NORMAL);
		wc.type(WorldType.FLAT);
		wc.generateStructures(false);
		wc.createWorld();
		World Welt = Bukkit.getWorld(worldName);
		Welt.setGameRule(GameRule.DO_MOB_SPAWNING, false);
		// Example: "Worlds" holding "a,b" and a new world "c" gives "a,b,c".
		worldConfig.set("Worlds", worldConfig.getString("Worlds")+","+Welt.getName());
		worldConfig.save(Welten);
	}
	
	public static void Normal(String worldName) throws IOException {
		WorldCreator wc = new WorldCreator(worldName);
		wc.environment(World.Environment.NORMAL);
		wc.type(WorldType.NORMAL);
		wc.createWorld();
		World Welt = Bukkit.getWorld(worldName);
		worldConfig.set("Worlds", worldConfig.getString("Worlds")+","+Welt.getName());
		worldConfig.save(Welten);
	}
	
	public static void Gross(String worldName) throws IOException {
		WorldCreator wc = new WorldCreator(worldName);
		wc.environment(World.Environment.NORMAL);
		wc.type(WorldType.LARGE_BIOMES);
		wc.createWorld();
		World Welt = Bukkit.getWorld(worldName);
		worldConfig.set("Worlds", worldConfig.getString("Worlds")+","+Welt.getName());
		worldConfig.save(Welten);
	}

	public static void Nether(String worldName) throws IOException {
		WorldCreator wc = new WorldCreator(worldName);
		wc.environment(World.Environment.NETHER);
		wc.type(WorldType.NORMAL);
		wc.createWorld();
		World Welt = Bukkit.getWorld(worldName);
		worldConfig.set("Worlds", worldConfig.getString("Worlds")+","+Welt.getName());
		worldConfig.save(Welten);
	}

	public static void Ende(String worldName) throws IOException {
		WorldCreator wc = new WorldCreator(worldName);
		wc.environment(World.Environment.THE_END);
		wc.type(WorldType.NORMAL);
		wc.createWorld();
		World Welt = Bukkit.getWorld(worldName);
		worldConfig.set("Worlds", worldConfig.getString("Worlds")+","+Welt.getName());
		worldConfig.save(Welten);
	}

	public static void Leer(String worldName) throws IOException {
		WorldCreator wc = new WorldCreator(worldName);
		wc.generator(new EmptyChunkGenerator());
		wc.createWorld();
		World Welt = Bukkit.getWorld(worldName);
		// The world has no terrain, so this stone at the spawn point is its only block; mob
		// spawning, daylight and weather cycles are then frozen.
		Welt.getBlockAt(Welt.getSpawnLocation()).setType(Material.STONE);
		Welt.setGameRule(GameRule.DO_MOB_SPAWNING, false);
		Welt.setGameRule(GameRule.DO_DAYLIGHT_CYCLE, false);
		Welt.setGameRule(GameRule.DO_WEATHER_CYCLE, false);
		worldConfig.set("Worlds", worldConfig.getString("Worlds")+","+Welt.getName());
		worldConfig.save(Welten);
	}
	
	/**
	 * Returns fresh chunk data from createChunkData for every chunk, whatever the coordinates or
	 * seed, so no chunk gets blocks.
	 */
	public static class EmptyChunkGenerator extends ChunkGenerator{
		@Override
		@Nonnull
		public ChunkData generateChunkData(@Nonnull World world, @Nonnull Random random, int x, int z, @Nonnull BiomeGrid biome) {
			return createChunkData(world);
		}
	}

	/**
	 * After 400 ticks (20 seconds at 20 ticks per second) removes the player's pending entry and
	 * sends the WorldCreateTimeOver message, with '&' turned into '§'.
	 */
	public static void timer(Player player){
		String pre = Main.GetPlugin().getConfig().getString("Prefix").replace("&", "§");
		String expectedName = InvClick.name.get(player.getName());
		// After 400 ticks, drop the pending entry if it is still the same one
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.GetPlugin(), new Runnable() {
			public void run() {
				if(InvClick.name.containsKey(player.getName())){
					// Compares object identity, so only the exact String captured above is
					// removed; a newer entry set meanwhile survives.
					if(InvClick.name.get(player.getName()) == expectedName){
						InvClick.name.remove(player.getName());
						player.sendMessage(pre+Main.GetPlugin().getConfig().getString("WorldCreateTimeOver").replace("&", "§"));
					}
				}
			}
		}, 400);
	}
}
