/*
 * Runs a Bukkit plugin that exposes server data over HTTP. On enable, initializePlugin makes sure
 * config.yml exists, checks it against the required version and copies its values into a Config
 * object. If the file passes and plugin-enabled is true, startWebServer binds an HttpServer and
 * gives each EndPoint that same Config and a context on the server. The runPlugin flag carries the
 * outcome of each step to the next, so a failed check stops every later one. onDisable stops the
 * server and empties the endpoint list, so a later enable starts from a clean state.
 */
package norteRio;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.bstats.bukkit.Metrics;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import norteRio.Core.Config;
import norteRio.Core.EndPoint;
import norteRio.Helper.ConfigHelper;
import norteRio.Helper.LoggerHelper;

public class CommandAPIPlugin extends JavaPlugin {

	// Variables

	// General Variables
	private String configVersion = "1.1.0";
	/**
	 * Filled by startWebServer. Its entries stay until onDisable clears them.
	 */
	private List<EndPoint> endPoints = new ArrayList<EndPoint>();
	/**
	 * Stays null if binding the port fails, which is why onDisable checks it before stopping.
	 */
	private HttpServer server;

	// config variables
	private Config config = new Config();
	/**
	 * Set by verifyConfig and then handed to readConfig. It is only meaningful after verifyConfig
	 * has run.
	 */
	private FileConfiguration userConfig;
	/**
	 * Resolved against the plugin's data folder, so the path is the same file that
	 * saveDefaultConfig writes.
	 */
	private File configFile = new File(getDataFolder(), "config.yml");

	// flags
	private boolean runPlugin = true;

	// Methods

	// Override JavaPlugin methods
	@Override
	public void onEnable() {
		// Config Files Initialization
		initializePlugin();

		// If all is ok, start the plugin
		if (runPlugin) {
			// Start Web Engine
			this.startWebServer();
		}

		// bStats variables
		int pluginId = 14593;

		// Initialize bStats
		new Metrics(this, pluginId);
	}

	@Override
	public void onDisable() {
		// Frees the port so that a later onEnable can bind it again.
		if (server != null) server.stop(0);
		// startWebServer only appends, so without this a re-enable would keep the old EndPoint
		// objects and register contexts for them again.
		endPoints.clear();
	}

	// private methods

	// Config check methods
	private void checkConfig() {
		LoggerHelper.log(0, "Checking existence of user config file...");

		// Writes the bundled default only when no file exists, so an existing user file is never
		// overwritten here.
		if (!ConfigHelper.fileExist(configFile))
			this.saveDefaultConfig();
	}

	private void verifyConfig() {
		LoggerHelper.log(0, "Validating config file...");

		// Reads the file from disk again, which picks up the default written by checkConfig just
		// before.
		userConfig = YamlConfiguration.loadConfiguration(configFile);

		// The file must match configVersion, here "1.1.0", or the plugin will not go further.
		if (!ConfigHelper.checkIfFileIsValid(userConfig, configVersion)) {
			LoggerHelper.log(0, "Invalid user config, disabling plugin.");
			// With the flag false, initializePlugin skips readConfig and onEnable skips the web
			// server, so config stays an empty new Config.
			runPlugin = false;
		}
	}

	/**
	 * The parameter is the parsed YAML, not the File field of the same name. Each key is copied
	 * one to one into a fresh Config. A missing key gets Bukkit's default: null for strings,
	 * false, 0, or an empty list.
	 */
	private void readConfig(FileConfiguration configFile) {
		LoggerHelper.log(0, "Loading config file...");

		// config field
		config = new Config();

		// config field assignation
		config.setConfig_version(configFile.getString("config-version"));
		config.setPlugin_enabled(configFile.getBoolean("plugin-enabled"));
		config.setDebug_mode(configFile.getBoolean("debug-mode"));
		config.setServer_port(configFile.getInt("server-port"));
		config.setSecure_API(configFile.getString("secure-API"));
		config.setLogin(configFile.getString("login"));
		config.setPassword(configFile.getString("password"));
		config.setKeys(configFile.getStringList("keys"));
		config.setPublic_keys(configFile.getStringList("public-keys"));
		config.setProtected_keys(configFile.getStringList("protected-keys"));
		config.setAdmin_keys(configFile.getStringList("admin-keys"));

		// Called last so the dump shows the fully populated config, including its debug flag.
		this.printConfig();
	}

	public void initializePlugin() {
		LoggerHelper.log(0, "Plugin initialization ...");

		// Must run before verifyConfig, which loads whatever file is at configFile.
		this.checkConfig();
		this.verifyConfig();

		if (this.runPlugin) {
			this.readConfig(this.userConfig);
			// Even a valid file can switch the server off. For example, plugin-enabled: false
			// leaves runPlugin false, and onEnable then never calls startWebServer.
			this.runPlugin = config.isPlugin_enabled();
			if (!this.runPlugin) LoggerHelper.log(0, "plugin-enabled is false, WebServer not started.");
		}
	}

	// WebServer Initialization
	public void startWebServer() {
		// A missing server-port reads as 0, and binding to port 0 lets the system pick any free
		// port.
		int serverPort = config.getServer_port();
		// Reset so a failed create below leaves the field null and not pointing at an older
		// server.
		server = null;

		try {
			server = HttpServer.create(new InetSocketAddress(serverPort), 0);
			LoggerHelper.log(0, "Starting WebServer on port " + serverPort + " ...");
		} catch (IOException e) {
			LoggerHelper.log(3, "Can't start WebServer :");
			LoggerHelper.log(3, e.toString());
			// Returns before any endpoint is built, so the plugin keeps running with no web
			// server.
			return;
		}

		// Every endpoint shares the same Config instance that readConfig built.
		try {
			// GET
			endPoints.add(new EndPoint("GET", "banned", this.config));
			endPoints.add(new EndPoint("GET", "ops", this.config));
			endPoints.add(new EndPoint("GET", "ping", this.config));
			endPoints.add(new EndPoint("GET", "players", this.config));
			endPoints.add(new EndPoint("GET", "plugins", this.config));
			endPoints.add(new EndPoint("GET", "server", this.config));
			endPoints.add(new EndPoint("GET", "version", this.config));
			endPoints.add(new EndPoint("GET", "whitelist", this.config));
			endPoints.add(new EndPoint("GET", "worlds", this.config));

			// POST
			endPoints.add(new EndPoint("POST", "sendmessage", this.config));
			endPoints.add(new EndPoint("POST", "setoperator", this.config));
			endPoints.add(new EndPoint("POST", "setwhitelist", this.config));
			endPoints.add(new EndPoint("POST", "saveworld", this.config));
			endPoints.add(new EndPoint("POST", "stopserver", this.config));

			// Contexts are attached in list order. An exception here is caught below, and the
			// server still starts with whatever contexts were added before it.
			for (EndPoint e : endPoints) {
				e.createContext(server);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A null executor makes HttpServer use its default one, so requests are handled on the
		// thread that start creates.
		server.setExecutor(null);
		server.start();

		LoggerHelper.log(0, "WebServer started");
	}

	// Debug methods
	private void printConfig() {
		// Every line is passed config, so whether it is printed follows that Config's settings.
		LoggerHelper.debug(0, "############################################################", config);
		LoggerHelper.debug(0, "config_version : " + config.getConfig_version(), config);
		LoggerHelper.debug(0, "plugin_enabled : " + config.isPlugin_enabled(), config);
		LoggerHelper.debug(0, "debug_mode : " + config.isDebug_mode(), config);
		LoggerHelper.debug(0, "server_port : " + config.getServer_port(), config);
		LoggerHelper.debug(0, "secure_API : " + config.getSecure_API(), config);
		LoggerHelper.debug(0, "login : " + config.getLogin(), config);
		// The real password value is never written to the log.
		LoggerHelper.debug(0, "password : ********", config);
		LoggerHelper.debug(0, "keys : ", config);
		for (String value : config.getKeys()) {
			LoggerHelper.debug(0, "        " + value, config);
		}
		LoggerHelper.debug(0, "public-keys : ", config);
		for (String value : config.getPublic_keys()) {
			LoggerHelper.debug(0, "        " + value, config);
		}
		LoggerHelper.debug(0, "protected-keys : ", config);
		for (String value : config.getProtected_keys()) {
			LoggerHelper.debug(0, "        " + value, config);
		}
		LoggerHelper.debug(0, "admin-keys : ", config);
		for (String value : config.getAdmin_keys()) {
			LoggerHelper.debug(0, "        " + value, config);
		}
		LoggerHelper.debug(0, "############################################################", config);
	}
}
