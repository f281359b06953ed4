/*
 * Calls every GET endpoint with the admin key and compares the JSON with the state in
 * TestServer.STATE. It also checks the 404 for a player, world or plugin that the state does not
 * hold. A fresh key-advanced server is started before each test, so no test sees what another one
 * changed.
 */
package norteRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GetEndpointsTest {

	@TempDir
	Path folder;

	TestServer server;

	@BeforeEach
	void start() throws Exception {
		server = TestServer.start(folder, "key-advanced");
	}

	@Test
	void ping() throws Exception {
		assertEquals("Pong !", server.get("ping").json().get("response").getAsString());
	}

	@Test
	void version() throws Exception {
		assertEquals("1.2.1", server.get("version").json().get("version").getAsString());
	}

	@Test
	void serverShowsItsMotdAndPort() throws Exception {
		JsonObject answer = server.get("server").json();

		assertEquals("Test server", answer.get("serverMotd").getAsString());
		assertEquals(25566, answer.get("serverPort").getAsInt());
	}

	@Test
	void playersOnlineOfflineAndUnknown() throws Exception {
		JsonObject players = server.get("players").json();
		// Online names keep the order of STATE. Griefer is the only player there without online:
		// true, so he is the only offline one.
		assertEquals("[\"Steve\",\"Alex\"]", players.get("online").toString());
		assertEquals("[\"Griefer\"]", players.get("offline").toString());

		assertTrue(server.get("players?player=Alex").json().get("online").getAsBoolean());
		JsonObject offline = server.get("players?player=Griefer").json();
		assertFalse(offline.get("online").getAsBoolean());
		assertTrue(offline.get("banned").getAsBoolean());
		// Nobody is among neither the online nor the offline players of the state, so the answer
		// is 404.
		assertEquals(404, server.get("players?player=Nobody").status());
	}

	@Test
	void worldsAndOneWorld() throws Exception {
		assertEquals("[\"world\",\"nether\"]", server.get("worlds").json().get("worlds").toString());
		assertEquals("HARD", server.get("worlds?world=nether").json().get("difficulty").getAsString());
		assertEquals(404, server.get("worlds?world=end").status());
	}

	@Test
	void pluginsAndOnePlugin() throws Exception {
		assertEquals("[\"NorteRio\"]", server.get("plugins").json().get("plugins").toString());
		assertTrue(server.get("plugins?plugin=NorteRio").json().get("enabled").getAsBoolean());
		assertEquals(404, server.get("plugins?plugin=Other").status());
	}

	@Test
	void ops() throws Exception {
		assertEquals("[\"Steve\"]", server.get("ops").json().get("ops").toString());
	}

	@Test
	void bannedListsIpsToAdminsOnly() throws Exception {
		JsonObject admin = server.get("banned").json();
		assertEquals("[\"Griefer\"]", admin.get("players").toString());
		// The address comes from ip-bans in STATE. The protected key below gets the same player
		// list but no ip field at all.
		assertEquals("[\"203.0.113.7\"]", admin.get("ip").toString());

		JsonObject protectedView = server.get("banned", "protected-key").json();
		assertEquals("[\"Griefer\"]", protectedView.get("players").toString());
		assertFalse(protectedView.has("ip"));
	}

	@Test
	void whitelist() throws Exception {
		assertEquals("[\"Steve\"]", server.get("whitelist").json().get("players").toString());
	}

	@Test
	void wrongMethodAndUnknownQueryKey() throws Exception {
		// ping takes only GET, so a POST gets 405. A query key the endpoint does not know, such as
		// name instead of player, gets 400.
		assertEquals(405, server.request("POST", "ping", "admin-key", "{}").status());
		assertEquals(400, server.get("players?name=Steve").status());
	}
}
