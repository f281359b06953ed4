// Stand-in for the Bukkit API: a player the stand-in server knows by name, online or not.
package org.bukkit;

import static org.bukkit.Server.value;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * In Bukkit, OfflinePlayer is an interface that the server implements. Here it is a class built
 * from a state map, and its getters return values read once.
 */
public class OfflinePlayer {

	private final String name;
	private final UUID uniqueId;
	private final long firstPlayed;
	private final long lastPlayed;

	public OfflinePlayer(Map<String, Object> state) {
		name = value(state, "name", null);
		// The UUID that a server in offline mode gives a name.
		uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		firstPlayed = value(state, "first-played", (Number) 0).longValue();
		lastPlayed = value(state, "last-played", (Number) 0).longValue();
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public long getFirstPlayed() {
		return firstPlayed;
	}

	public long getLastPlayed() {
		return lastPlayed;
	}

	public boolean isOnline() {
		return false;
	}

	public boolean isOp() {
		return Bukkit.getServer().operators.contains(name);
	}

	public void setOp(boolean value) {
		change(Bukkit.getServer().operators, value);
	}

	public boolean isBanned() {
		return Bukkit.getServer().banned.contains(name);
	}

	public boolean isWhitelisted() {
		return Bukkit.getServer().whitelisted.contains(name);
	}

	public void setWhitelisted(boolean value) {
		change(Bukkit.getServer().whitelisted, value);
	}

	private void change(Set<String> names, boolean value) {
		if (value) {
			names.add(name);
		} else {
			names.remove(name);
		}
	}
}
