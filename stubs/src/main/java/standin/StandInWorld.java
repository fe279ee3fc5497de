// Part of the stand-in server (not a real Minecraft server): it loads the plugin and plays its host.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.GameRule;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.generator.ChunkGenerator;

/**
 * A world with a folder under the server folder; its level.yml keeps the seed, environment and
 * type, so loading it again brings it back as it was. Blocks come from those set, then from the
 * generator's spawn chunk, else air.
 */
public class StandInWorld implements World {
	private final String name;
	private final File folder;
	private final long seed;
	private final Environment environment;
	private final WorldType type;
	private final Map<GameRule<?>, Object> rules = new HashMap<>();
	private final Map<String, Material> blocks = new HashMap<>();
	private ChunkGenerator.ChunkData spawnChunk;

	StandInWorld(File serverFolder, WorldCreator creator) {
		this.name = creator.name();
		this.folder = new File(serverFolder, name);
		File levelFile = new File(folder, "level.yml");
		YamlConfiguration level = YamlConfiguration.loadConfiguration(levelFile);
		if (level.getString("seed") == null) {
			level.set("seed", creator.seed());
			level.set("environment", creator.environment().name());
			level.set("type", creator.type().name());
			try {
				level.save(levelFile);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		this.seed = Long.parseLong(level.getString("seed"));
		this.environment = Environment.valueOf(level.getString("environment"));
		this.type = WorldType.valueOf(level.getString("type"));
		if (creator.generator() != null) {
			spawnChunk = creator.generator().generateChunkData(this, new Random(seed), 0, 0, new ChunkGenerator.BiomeGrid() {
			});
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public long getSeed() {
		return seed;
	}

	@Override
	public Environment getEnvironment() {
		return environment;
	}

	@Override
	public WorldType getWorldType() {
		return type;
	}

	@Override
	public File getWorldFolder() {
		return folder;
	}

	@Override
	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	@Override
	public Block getBlockAt(Location location) {
		int x = location.getBlockX();
		int y = location.getBlockY();
		int z = location.getBlockZ();
		String key = x + "," + y + "," + z;
		return new Block() {
			@Override
			public Material getType() {
				Material set = blocks.get(key);
				if (set == null && spawnChunk != null && x >> 4 == 0 && z >> 4 == 0) {
					set = spawnChunk.getType(x & 15, y, z & 15);
				}
				return set == null ? Material.AIR : set;
			}

			@Override
			public void setType(Material material) {
				blocks.put(key, material);
			}
		};
	}

	/** A rule not set yet has its usual default: on, but for keepInventory and disableRaids. */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getGameRuleValue(GameRule<T> rule) {
		if (rules.containsKey(rule)) {
			return (T) rules.get(rule);
		}
		return (T) Boolean.valueOf(rule != GameRule.KEEP_INVENTORY && rule != GameRule.DISABLE_RAIDS);
	}

	@Override
	public <T> boolean setGameRule(GameRule<T> rule, T newValue) {
		rules.put(rule, newValue);
		return true;
	}

	@Override
	public String toString() {
		return name;
	}
}
