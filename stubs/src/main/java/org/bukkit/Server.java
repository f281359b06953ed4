// Stand-in for the Bukkit API: the Minecraft server, whose state is read from a small YAML file.
package org.bukkit;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

import standin.Scheduler;

/**
 * In Bukkit, Server is an interface that the running server implements. Here the state is read
 * once from YAML, and op, ban and whitelist changes live only in memory, never written back.
 */
public class Server {

	private final Logger logger = Logger.getLogger("Minecraft");
	private final PluginManager pluginManager = new PluginManager();
	private final Scheduler scheduler = new Scheduler();

	private final String motd;
	private final String ip;
	private final int port;
	private final int maxPlayers;
	private final boolean onlineMode;
	private final boolean whitelist;
	private final boolean whitelistEnforced;
	private final List<World> worlds = new ArrayList<>();
	private final List<OfflinePlayer> players = new ArrayList<>();
	private final Set<String> ipBans = new LinkedHashSet<>();

	// Kept by name apart from the players, as a server keeps its lists: a name on them need not
	// have played here.
	final Set<String> operators = new ConcurrentSkipListSet<>(String.CASE_INSENSITIVE_ORDER);
	final Set<String> banned = new ConcurrentSkipListSet<>(String.CASE_INSENSITIVE_ORDER);
	final Set<String> whitelisted = new ConcurrentSkipListSet<>(String.CASE_INSENSITIVE_ORDER);

	public Server(File stateFile) throws IOException {
		Map<String, Object> state;
		try (Reader reader = new FileReader(stateFile, StandardCharsets.UTF_8)) {
			state = new Yaml().load(reader);
		}
		motd = value(state, "motd", "A Minecraft Server");
		ip = value(state, "ip", "");
		port = value(state, "port", 25565);
		maxPlayers = value(state, "max-players", 20);
		onlineMode = value(state, "online-mode", false);
		whitelist = value(state, "whitelist", false);
		whitelistEnforced = value(state, "whitelist-enforced", false);
		for (Map<String, Object> world : value(state, "worlds", List.<Map<String, Object>>of())) {
			worlds.add(new World(world));
		}
		for (Map<String, Object> player : value(state, "players", List.<Map<String, Object>>of())) {
			if (value(player, "online", false)) {
				World world = getWorld(value(player, "world", worlds.get(0).getName()));
				players.add(new Player(player, players.size() + 1, world));
			} else {
				players.add(new OfflinePlayer(player));
			}
			String name = value(player, "name", null);
			if (value(player, "op", false)) operators.add(name);
			if (value(player, "banned", false)) banned.add(name);
			if (value(player, "whitelisted", false)) whitelisted.add(name);
		}
		ipBans.addAll(value(state, "ip-bans", List.<String>of()));
	}

	/**
	 * A value of the state file, or otherwise when it is not there.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T value(Map<String, Object> state, String key, T otherwise) {
		return state.containsKey(key) ? (T) state.get(key) : otherwise;
	}

	public Logger getLogger() {
		return logger;
	}

	public String getName() {
		// Fixed text here, where a real Bukkit server reports its own implementation's name and
		// version.
		return "Bukkit stand-in";
	}

	public String getVersion() {
		return "1.0";
	}

	public String getBukkitVersion() {
		return "stand-in";
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public String getMotd() {
		return motd;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public boolean getOnlineMode() {
		return onlineMode;
	}

	public boolean hasWhitelist() {
		return whitelist;
	}

	public boolean isWhitelistEnforced() {
		return whitelistEnforced;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Scheduler getScheduler() {
		return scheduler;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) return world;
		}
		return null;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players.stream().filter(p -> p.isOnline()).map(p -> (Player) p).collect(Collectors.toList());
	}

	public OfflinePlayer[] getOfflinePlayers() {
		return players.toArray(new OfflinePlayer[0]);
	}

	/**
	 * Here only an exact name matches, ignoring case. A real Bukkit server also falls back to an
	 * online player whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		for (Player player : getOnlinePlayers()) {
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	/**
	 * Answers for any name: one that never played gets a player of its own that the server does
	 * not keep.
	 */
	public OfflinePlayer getOfflinePlayer(String name) {
		for (OfflinePlayer player : players) {
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return new OfflinePlayer(Map.of("name", name));
	}

	public Set<OfflinePlayer> getOperators() {
		return toPlayers(operators);
	}

	public Set<OfflinePlayer> getBannedPlayers() {
		return toPlayers(banned);
	}

	public Set<OfflinePlayer> getWhitelistedPlayers() {
		return toPlayers(whitelisted);
	}

	public Set<String> getIPBans() {
		return ipBans;
	}

	private Set<OfflinePlayer> toPlayers(Set<String> names) {
		return names.stream().map(this::getOfflinePlayer).collect(Collectors.toCollection(LinkedHashSet::new));
	}

	public int broadcastMessage(String message) {
		return tell(getOnlinePlayers(), message);
	}

	/**
	 * Permissions are not modelled: operators hold them all, and nobody else holds any.
	 */
	public int broadcast(String message, String permission) {
		return tell(getOnlinePlayers().stream().filter(p -> p.isOp()).collect(Collectors.toList()), message);
	}

	private int tell(Collection<? extends Player> recipients, String message) {
		List<String> names = recipients.stream().map(p -> p.getName()).collect(Collectors.toList());
		logger.info("Broadcast to " + names + ": " + message);
		return recipients.size();
	}

	/**
	 * Disables the plugins, then stops the scheduler; the launcher ends the process after that.
	 */
	public void shutdown() {
		logger.info("Stopping server");
		pluginManager.disablePlugins();
		scheduler.shutdown();
	}
}
