package norteRio;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/**
 * The stand-in server with a small state of its own, and the plugin loaded in it as the launcher
 * loads it: plugin.yml, data folder plugins/NorteRio, then onEnable.
 */
public final class TestServer {

	public static final String STATE = String.join("\n",
			"motd: Test server",
			"port: 25566",
			"whitelist: true",
			"worlds: [{name: world}, {name: nether, difficulty: HARD}]",
			"players:",
			"  - {name: Steve, online: true, op: true, whitelisted: true}",
			"  - {name: Alex, online: true}",
			"  - {name: Griefer, banned: true}",
			"ip-bans: [203.0.113.7]");

	/**
	 * The %d and %s slots take the port and the secure-API mode, in that order, as start fills
	 * them.
	 */
	public static final String CONFIG = String.join("\n",
			"config-version: 1.1.0",
			"plugin-enabled: true",
			"debug-mode: false",
			"server-port: %d",
			"secure-API: %s",
			"login: admin",
			"password: secret",
			"keys: [admin-key]",
			"public-keys: [public-key]",
			"protected-keys: [protected-key]",
			"admin-keys: [admin-key]");

	/**
	 * HTTP/1.1 is forced so that the client sends no HTTP/2 upgrade request to the plugin's
	 * listener.
	 */
	private static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

	final int port;

	/**
	 * A config.yml of CONFIG with the given access mode, on a free port.
	 */
	static TestServer start(Path folder, String secureApi) throws Exception {
		int port = freePort();
		return new TestServer(folder, port, String.format(CONFIG, port, secureApi));
	}

	/**
	 * A null config leaves plugins/NorteRio/config.yml to the plugin's default.
	 */
	TestServer(Path folder, int port, String config) throws Exception {
		this.port = port;
		Path plugins = Files.createDirectories(folder.resolve("plugins"));
		// Written before the plugin loads, so bStats metrics are disabled for the test run.
		Files.writeString(Files.createDirectories(plugins.resolve("bStats")).resolve("config.yml"), "enabled: false\n");
		if (config != null) {
			Files.writeString(Files.createDirectories(plugins.resolve("NorteRio")).resolve("config.yml"), config);
		}
		Server server = new Server(Files.writeString(folder.resolve("server.yml"), STATE).toFile());
		Bukkit.setServer(server);
		server.getPluginManager().loadPlugin(TestServer.class.getClassLoader(), plugins.toFile());
		server.getPluginManager().enablePlugins();
	}

	static int freePort() throws Exception {
		// Binding port 0 lets the system choose a free port. The socket is closed on return so
		// that the plugin can bind that port itself.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	static String basic(String credentials) {
		// getBytes uses the platform charset, which is enough for plain ASCII credentials such as
		// admin:secret.
		return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes());
	}

	Answer get(String path, String authorization) throws Exception {
		return request("GET", path, authorization, null);
	}

	Answer get(String path) throws Exception {
		return get(path, "admin-key");
	}

	Answer post(String path, String body) throws Exception {
		return request("POST", path, "admin-key", body);
	}

	Answer request(String method, String path, String authorization, String body) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/api/" + path))
				.method(method, body == null ? BodyPublishers.noBody() : BodyPublishers.ofString(body));
		// A null authorization sends no header at all, as the open-mode and default-config cases
		// need.
		if (authorization != null) request.header("Authorization", authorization);
		var response = CLIENT.send(request.build(), BodyHandlers.ofString());
		return new Answer(response.statusCode(), response.body());
	}

	/**
	 * Waits up to 15 s for a change that the plugin hands to the server's threads.
	 */
	static void eventually(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Polls every 100 ms, at most 150 times. On timeout it returns without failing, so the
		// caller's next assertion is what reports the problem.
		for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) Thread.sleep(100);
	}

	record Answer(int status, String body) {
		JsonObject json() {
			// Throws if the body is not a JSON object, for example when it is empty.
			return JsonParser.parseString(body).getAsJsonObject();
		}
	}
}
