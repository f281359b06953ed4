/*
 * Drives each POST endpoint with the admin key and checks its effect on the stub server. The
 * effect is read either from the state that Bukkit then reports or from the exact lines the stub
 * logs. A handler on the Bukkit logger copies every message into console, so broadcasts, messages
 * and world saves can be asserted by their text. Changes that the plugin hands to the server's
 * threads are awaited with eventually before a GET reads them back.
 */
package norteRio;

import static norteRio.TestServer.eventually;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PostEndpointsTest {

	@TempDir
	Path folder;

	TestServer server;

	/** What the stand-in server prints: messages, broadcasts and world saves. */
	final List<String> console = new CopyOnWriteArrayList<>();

	@BeforeEach
	void start() throws Exception {
		server = TestServer.start(folder, "key-advanced");
		// The handler is added after start, so this test's console gets only what is logged from
		// then on. The list is copy-on-write because messages can arrive from threads other than
		// the test's.
		Bukkit.getLogger().addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				console.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	@Test
	void sendMessage() throws Exception {
		assertEquals(200, server.post("sendmessage", "{\"message\":\"hello\"}").status());
		// Only Steve and Alex are online, so the broadcast names both, and the text carries the
		// plugin's broadcast prefix.
		assertTrue(console.contains("Broadcast to [Steve, Alex]: [Web API - Broadcast] - hello"));
		assertEquals(200, server.post("sendmessage", "{\"message\":\"hi\",\"player\":\"Alex\"}").status());
		assertTrue(console.contains("Message to Alex: [Web API] - hi"));
		// Griefer is known to the server but offline, so a message to him gets 404.
		assertEquals(404, server.post("sendmessage", "{\"message\":\"hi\",\"player\":\"Griefer\"}").status());

		JsonObject refused = server.post("sendmessage", "{\"player\":\"Alex\"}").json();
		// A refused body still yields a JSON object, whose code and success fields carry the error
		// alongside the status.
		assertEquals(400, refused.get("code").getAsInt());
		assertFalse(refused.get("success").getAsBoolean());
	}

	@Test
	void setOperator() throws Exception {
		assertEquals(200, server.post("setoperator", "{\"player\":\"Alex\",\"operator\":true}").status());
		eventually(() -> Bukkit.getPlayer("Alex").isOp());
		// Alex now comes before Steve because the stub keeps operator names in a case-insensitive
		// sorted set.
		assertEquals("[\"Alex\",\"Steve\"]", server.get("ops").json().get("ops").toString());

		assertEquals(404, server.post("setoperator", "{\"player\":\"Griefer\",\"operator\":true}").status());
	}

	@Test
	void setWhitelistAddsAndRemoves() throws Exception {
		assertEquals(200, server.post("setwhitelist", "{\"player\":\"Newcomer\",\"whitelist\":true}").status());
		eventually(() -> Bukkit.getOfflinePlayer("Newcomer").isWhitelisted());
		assertEquals("[\"Newcomer\",\"Steve\"]", server.get("whitelist").json().get("players").toString());

		assertEquals(200, server.post("setwhitelist", "{\"player\":\"Newcomer\",\"whitelist\":false}").status());
		eventually(() -> !Bukkit.getOfflinePlayer("Newcomer").isWhitelisted());
		assertEquals("[\"Steve\"]", server.get("whitelist").json().get("players").toString());
	}

	@Test
	void saveWorld() throws Exception {
		assertEquals(200, server.post("saveworld", "{}").status());
		eventually(() -> console.contains("Saved the world 'world'") && console.contains("Saved the world 'nether'"));
		assertTrue(console.contains("Saved the world 'nether'"));

		console.clear();
		assertEquals(200, server.post("saveworld", "{\"world\":\"world\"}").status());
		eventually(() -> console.contains("Saved the world 'world'"));
		// After the clear, the named world must be the only one saved; a nether line would fail
		// this.
		assertEquals(List.of("Saved the world 'world'"), console.stream().filter(line -> line.startsWith("Saved")).toList());

		assertEquals(404, server.post("saveworld", "{\"world\":\"end\"}").status());
	}

	@Test
	void stopServerSavesThenShutsDownAfterTenSeconds() throws Exception {
		// save is a required field, so an empty body gets 400.
		assertEquals(400, server.post("stopserver", "{}").status());

		long start = System.currentTimeMillis();
		assertEquals(200, server.post("stopserver", "{\"save\":true}").status());
		eventually(() -> !Bukkit.getPluginManager().getPlugin("NorteRio").isEnabled());

		assertFalse(Bukkit.getPluginManager().getPlugin("NorteRio").isEnabled());
		// The plugin waits about ten seconds before shutting down; 9500 ms leaves room for timer
		// slack.
		assertTrue(System.currentTimeMillis() - start >= 9500);
		assertTrue(console.contains("Saved the world 'nether'"));
	}
}
