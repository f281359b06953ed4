package norteRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ConnectException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	Path folder;

	@Test
	void withoutConfigTheDefaultIsWrittenAndServed() throws Exception {
		TestServer server = new TestServer(folder, 8080, null);

		assertTrue(Files.exists(folder.resolve("plugins/NorteRio/config.yml")));
		assertEquals("Pong !", server.get("ping", TestServer.basic("admin:changeme")).json().get("response").getAsString());
	}

	@Test
	void anInvalidOrDisabledConfigOpensNoPort() throws Exception {
		int port = TestServer.freePort();
		String valid = String.format(TestServer.CONFIG, port, "open");
		for (String config : new String[] { valid.replace("1.1.0", "1.0.0"), valid.replace("plugin-enabled: true", "plugin-enabled: false") }) {
			TestServer server = new TestServer(Files.createTempDirectory(folder, "server"), port, config);

			assertThrows(ConnectException.class, () -> server.get("ping"), config);
		}
	}
}
