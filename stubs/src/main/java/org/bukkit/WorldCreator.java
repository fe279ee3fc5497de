// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit;

import java.util.Random;

import org.bukkit.generator.ChunkGenerator;

/**
 * Options for a world to create or load; createWorld hands them to the server.
 */
public class WorldCreator {
	private final String name;
	private long seed = new Random().nextLong();
	private World.Environment environment = World.Environment.NORMAL;
	private WorldType type = WorldType.NORMAL;
	private ChunkGenerator generator;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	public long seed() {
		return seed;
	}

	public WorldCreator seed(long seed) {
		this.seed = seed;
		return this;
	}

	public World.Environment environment() {
		return environment;
	}

	public WorldCreator environment(World.Environment env) {
		this.environment = env;
		return this;
	}

	public WorldType type() {
		return type;
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}

	public ChunkGenerator generator() {
		return generator;
	}

	public WorldCreator generator(ChunkGenerator generator) {
		this.generator = generator;
		return this;
	}

	/** The stand-in's worlds have no structures, so this changes nothing. */
	public WorldCreator generateStructures(boolean generate) {
		return this;
	}

	public World createWorld() {
		return Bukkit.createWorld(this);
	}
}
