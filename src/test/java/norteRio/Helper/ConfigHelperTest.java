/*
 * Feeds variants of TestServer.CONFIG to ConfigHelper.checkIfFileIsValid, with 1.1.0 as the
 * expected version, and checks which changes make it reject the file. Each variant goes to its own
 * temp file in a folder shared by the class. A stub server is installed once beforehand.
 */
package norteRio.Helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norteRio.TestServer;

class ConfigHelperTest {

	@TempDir
	static Path folder;

	static final String VALID = String.format(TestServer.CONFIG, 8080, "open");

	@BeforeAll
	static void server() throws Exception {
		// ConfigHelper logs through the server.
		Bukkit.setServer(new Server(Files.writeString(folder.resolve("server.yml"), TestServer.STATE).toFile()));
	}

	private static boolean isValid(String config) throws Exception {
		Path file = Files.writeString(Files.createTempFile(folder, "config", ".yml"), config);
		// The second argument is the version the file must carry, which is why the 1.2.0 variant
		// below is rejected.
		return ConfigHelper.checkIfFileIsValid(YamlConfiguration.loadConfiguration(file.toFile()), "1.1.0");
	}

	@Test
	void everyKeyAndTheSameVersionAreNeeded() throws Exception {
		assertTrue(isValid(VALID));
		assertFalse(isValid(VALID.replace("login: admin", "")));
		assertFalse(isValid(VALID.replace("config-version: 1.1.0", "config-version: 1.2.0")));
	}

	@Test
	void portIsAbove1024AndAtMost65535() throws Exception {
		// 1024 fails and 1025 passes, so the lower bound is exclusive. 65535 passes and 65536
		// fails, so the upper bound is inclusive.
		assertFalse(isValid(VALID.replace("8080", "1024")));
		assertTrue(isValid(VALID.replace("8080", "1025")));
		assertTrue(isValid(VALID.replace("8080", "65535")));
		assertFalse(isValid(VALID.replace("8080", "65536")));
	}

	@Test
	void secureApiIsOneOfTheFourModes() throws Exception {
		// Case counts: Basic with a capital letter is not an accepted mode.
		assertFalse(isValid(VALID.replace("secure-API: open", "secure-API: Basic")));
	}

	@Test
	void aBlankKeySpoilsItsList() throws Exception {
		assertFalse(isValid(VALID.replace("public-keys: [public-key]", "public-keys: [public-key, ' ']")));
	}
}
