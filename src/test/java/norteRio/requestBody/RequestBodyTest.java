/*
 * Builds each request body class straight from parsed JSON, without a server, and compares its
 * error list with the exact messages. A null body gives a single error. Each missing field adds
 * one error, in field order. Player names of 3 to 16 characters pass, while 2 and 17 characters
 * fail.
 */
package norteRio.requestBody;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.jupiter.api.Test;

class RequestBodyTest {

	private static JsonObject json(String text) {
		return JsonParser.parseString(text).getAsJsonObject();
	}

	@Test
	void noBodyIsRefused() {
		String error = "Can't find parameter 'requestBody'";
		assertEquals(List.of(error), new SendMessage(null).error);
		assertEquals(List.of(error), new SetOperator(null).error);
		assertEquals(List.of(error), new Whitelist(null).error);
		assertEquals(List.of(error), new SaveWorld(null).error);
		assertEquals(List.of(error), new StopServer(null).error);
	}

	@Test
	void everyMissingFieldIsNamed() {
		assertEquals(List.of("Can't find parameter 'message'"), new SendMessage(json("{\"player\":\"Alex\"}")).error);
		// Both missing fields are reported together, player first, so validation does not stop at
		// the first missing one.
		assertEquals(List.of("Can't find parameter 'player'", "Can't find parameter 'operator'"), new SetOperator(json("{}")).error);
		assertEquals(List.of("Can't find parameter 'player'", "Can't find parameter 'whitelist'"), new Whitelist(json("{}")).error);
		assertEquals(List.of("Can't find parameter 'save'"), new StopServer(json("{}")).error);
	}

	@Test
	void playerNamesHaveThreeToSixteenCharacters() {
		// Al and seventeen A's lie just outside the limits; Ali and sixteen A's below lie on them,
		// so both limits are inclusive.
		for (String name : new String[] { "Al", "A".repeat(17) }) {
			String error = "playerName.length must be between 3 and 16";
			assertEquals(List.of(error), new SendMessage(json("{\"message\":\"hi\",\"player\":\"" + name + "\"}")).error);
			assertEquals(List.of(error), new SetOperator(json("{\"operator\":true,\"player\":\"" + name + "\"}")).error);
			assertEquals(List.of(error), new Whitelist(json("{\"whitelist\":true,\"player\":\"" + name + "\"}")).error);
		}
		for (String name : new String[] { "Ali", "A".repeat(16) }) {
			assertTrue(new SendMessage(json("{\"message\":\"hi\",\"player\":\"" + name + "\"}")).error.isEmpty());
			assertTrue(new SetOperator(json("{\"operator\":true,\"player\":\"" + name + "\"}")).error.isEmpty());
			assertTrue(new Whitelist(json("{\"whitelist\":true,\"player\":\"" + name + "\"}")).error.isEmpty());
		}
	}
}
