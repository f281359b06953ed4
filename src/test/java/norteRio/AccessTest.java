/*
 * Checks the four secure-API access modes through real HTTP requests to the running plugin. In
 * open mode a request with no Authorization header is answered. In basic mode the login and
 * password are compared with admin and secret from CONFIG. In key-basic mode only a key listed in
 * the config is accepted. In key-advanced mode each key reaches only the endpoints of its tier.
 */
package norteRio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AccessTest {

	@TempDir
	Path folder;

	@Test
	void openAnswersWithoutCredentials() throws Exception {
		assertEquals(200, TestServer.start(folder, "open").get("plugins", null).status());
	}

	@Test
	void basicChecksLoginAndPassword() throws Exception {
		TestServer server = TestServer.start(folder, "basic");

		assertEquals(200, server.get("plugins", TestServer.basic("admin:secret")).status());
		assertEquals(401, server.get("ping", TestServer.basic("admin:wrong")).status());
	}

	@Test
	void keyBasicAnswersListedKeysAsAdmin() throws Exception {
		TestServer server = TestServer.start(folder, "key-basic");

		assertEquals(200, server.get("plugins", "admin-key").status());
		assertEquals(401, server.get("ping", "unknown-key").status());
	}

	@Test
	void keyAdvancedGivesEachKeyItsView() throws Exception {
		TestServer server = TestServer.start(folder, "key-advanced");

		assertEquals(200, server.get("ping", "public-key").status());
		// The public key is known but its tier lacks players, so the answer is 403 rather than
		// 401.
		assertEquals(403, server.get("players", "public-key").status());
		assertEquals(200, server.get("players", "protected-key").status());
		assertEquals(403, server.get("plugins", "protected-key").status());
		assertEquals(200, server.get("plugins", "admin-key").status());
	}
}
