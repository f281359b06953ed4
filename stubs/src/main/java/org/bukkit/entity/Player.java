// Stand-in for the Bukkit API: an online player of the stand-in server, with the stats of its
// state file.
package org.bukkit.entity;

import static org.bukkit.Server.value;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;

public class Player extends OfflinePlayer {

	private final int entityId;
	private final int ping;
	private final boolean allowFlight;
	private final float exhaustion;
	private final float exp;
	private final int foodLevel;
	private final double health;
	private final int level;
	private final World world;
	private final Location location;

	public Player(Map<String, Object> state, int entityId, World world) {
		super(state);
		this.entityId = entityId;
		this.world = world;
		ping = value(state, "ping", 0);
		allowFlight = value(state, "allow-flight", false);
		exhaustion = value(state, "exhaustion", (Number) 0).floatValue();
		exp = value(state, "exp", (Number) 0).floatValue();
		foodLevel = value(state, "food-level", 20);
		health = value(state, "health", (Number) 20).doubleValue();
		level = value(state, "level", 0);
		List<Number> xyz = value(state, "location", null);
		location = xyz == null ? world.getSpawnLocation() : new Location(xyz);
	}

	@Override
	public boolean isOnline() {
		return true;
	}

	public void sendMessage(String message) {
		// Only logs the message on the server, whereas Bukkit sends it to the player's client.
		Bukkit.getLogger().info("Message to " + getName() + ": " + message);
	}

	public int getEntityId() {
		return entityId;
	}

	public int getPing() {
		return ping;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public float getExhaustion() {
		return exhaustion;
	}

	public float getExp() {
		return exp;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public double getHealth() {
		return health;
	}

	public int getLevel() {
		return level;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		// Returns the same object on every call, whereas Bukkit returns a new copy of the
		// location.
		return location;
	}
}
