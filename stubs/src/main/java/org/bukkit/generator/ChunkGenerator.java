// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.generator;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * Shapes the chunks of a world. The stand-in server asks it for the spawn chunk only.
 */
public abstract class ChunkGenerator {

	@Deprecated
	public ChunkData generateChunkData(World world, Random random, int x, int z, BiomeGrid biome) {
		throw new UnsupportedOperationException(getClass().getName() + " does not shape chunks");
	}

	/** Chunk data with every block air. */
	@Deprecated
	protected final ChunkData createChunkData(World world) {
		Map<String, Material> blocks = new HashMap<>();
		return new ChunkData() {
			@Override
			public Material getType(int x, int y, int z) {
				return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
			}

			@Override
			public void setBlock(int x, int y, int z, Material material) {
				blocks.put(x + "," + y + "," + z, material);
			}
		};
	}

	public interface BiomeGrid {
	}

	public interface ChunkData {
		Material getType(int x, int y, int z);

		void setBlock(int x, int y, int z, Material material);
	}
}
