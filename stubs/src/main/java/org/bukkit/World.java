// Stand-in for the Bukkit API: a world of the stand-in server, read from its state file.
package org.bukkit;

import static org.bukkit.Server.value;

import java.util.List;
import java.util.Map;

public class World {

	private final String name;
	private final Difficulty difficulty;
	private final boolean pvp;
	private final boolean allowAnimals;
	private final boolean allowMonsters;
	private final long time;
	private final long gameTime;
	private final Location spawnLocation;

	public World(Map<String, Object> state) {
		name = value(state, "name", "world");
		difficulty = Difficulty.valueOf(value(state, "difficulty", "NORMAL"));
		pvp = value(state, "pvp", true);
		allowAnimals = value(state, "animals", true);
		allowMonsters = value(state, "monsters", true);
		time = value(state, "time", (Number) 0).longValue();
		gameTime = value(state, "game-time", (Number) 0).longValue();
		spawnLocation = new Location(value(state, "spawn", List.of(0, 64, 0)));
	}

	public String getName() {
		return name;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public boolean getPVP() {
		return pvp;
	}

	public boolean getAllowAnimals() {
		return allowAnimals;
	}

	public boolean getAllowMonsters() {
		return allowMonsters;
	}

	public long getTime() {
		return time;
	}

	public long getGameTime() {
		return gameTime;
	}

	public Location getSpawnLocation() {
		return spawnLocation;
	}

	/**
	 * Here it only logs this line, which the tests watch for. In Bukkit, save writes the world's
	 * data to disk.
	 */
	public void save() {
		Bukkit.getLogger().info("Saved the world '" + name + "'");
	}
}
