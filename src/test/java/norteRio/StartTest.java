/*
 * Checks how the plugin starts from its config.yml. With no file it writes a default and serves
 * with the default login. With an outdated or disabled config it opens no port. A port that is
 * already taken must not make enabling fail. The last test disables and re-enables the plugins to
 * show that the port is released and the changed config is read again.
 */
package norteRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	Path folder;

	@Test
	void withoutConfigTheDefaultIsWrittenAndServed() throws Exception {
		TestServer server = new TestServer(folder, 8080, null);

		assertTrue(Files.exists(folder.resolve("plugins/NorteRio/config.yml")));
		// Basic access with admin:changeme succeeds, so the default written to disk uses that
		// login and password.
		assertEquals("Pong !", server.get("ping", TestServer.basic("admin:changeme")).json().get("response").getAsString());
	}

	@Test
	void anInvalidOrDisabledConfigOpensNoPort() throws Exception {
		int port = TestServer.freePort();
		String valid = String.format(TestServer.CONFIG, port, "open");
		for (String config : new String[] { valid.replace("1.1.0", "1.0.0"), valid.replace("plugin-enabled: true", "plugin-enabled: false") }) {
			TestServer server = new TestServer(Files.createTempDirectory(folder, "server"), port, config);

			// ConnectException means nothing listens on the port at all. The config text is passed
			// as the assertion message, so a failure names the variant.
			assertThrows(ConnectException.class, () -> server.get("ping"), config);
		}
	}

	@Test
	void aPortInUseFailsNoEnableAndDisableFreesThePort() throws Exception {
		List<String> failures = new CopyOnWriteArrayList<>();
		Logger.getLogger("Minecraft").addHandler(new StreamHandler() {
			@Override
			public void publish(LogRecord record) {
				// Only records that carry an exception are collected, so a plain warning about the
				// busy port still lets the test pass.
				if (record.getThrown() != null) failures.add(record.getMessage());
			}
		});
		int port = TestServer.freePort();
		String config = String.format(TestServer.CONFIG, port, "open");
		try (ServerSocket taken = new ServerSocket(port)) {
			new TestServer(Files.createTempDirectory(folder, "taken"), port, config);
		}
		assertEquals(List.of(), failures);

		TestServer server = new TestServer(folder, port, config);
		Bukkit.getPluginManager().disablePlugins();
		assertThrows(ConnectException.class, () -> server.get("ping"));

		// Enabled again after config.yml changed, as a reload does.
		Files.writeString(folder.resolve("plugins/NorteRio/config.yml"), config.replace("open", "basic"));
		Bukkit.getPluginManager().enablePlugins();
		assertEquals(401, server.get("ping").status());
	}
}
