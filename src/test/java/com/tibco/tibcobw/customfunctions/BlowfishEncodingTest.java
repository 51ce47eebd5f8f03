/*
 * Exercises BlowfishEncoding with a fixed key and UTF-8. Ciphertext carried either as a string or
 * as Base64 must decode back to the original text. Null input has fixed results, and Base64 that
 * is not a whole cipher block is rejected.
 */
package com.tibco.tibcobw.customfunctions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class BlowfishEncodingTest {

	private static final String KEY = "EXAMPLEKEY";

	private static final String TEXT = "20131002551";

	@Test
	public void stringRoundTripKeepsCipherBytesFrom0x80To0x9F() {
		String encoded = BlowfishEncoding.encodeToString(KEY, TEXT, "UTF-8");
		// The assert first confirms the cipher really holds a char from 0x80 to 0x9F, so the round
		// trip that follows covers that range.
		assertTrue(encoded.chars().anyMatch(c -> c >= 0x80 && c <= 0x9F), "cipher has no byte 0x80-0x9F");
		assertEquals(TEXT, BlowfishEncoding.decodeFromString(KEY, encoded, "UTF-8"));
	}

	@Test
	public void base64RoundTrip() {
		String encoded = BlowfishEncoding.encodeToBase64(KEY, TEXT, "UTF-8");
		assertEquals(TEXT, BlowfishEncoding.decodeFromBase64(KEY, encoded, "UTF-8"));
	}

	@Test
	public void nullInput() {
		// Null is not handled alike: encodeToString gives null while the other three give empty
		// text.
		assertNull(BlowfishEncoding.encodeToString(KEY, null, "UTF-8"));
		assertEquals("", BlowfishEncoding.decodeFromString(KEY, null, "UTF-8"));
		assertEquals("", BlowfishEncoding.encodeToBase64(KEY, null, "UTF-8"));
		assertEquals("", BlowfishEncoding.decodeFromBase64(KEY, null, "UTF-8"));
	}

	@Test
	public void partialCipherBlockFails() {
		// QUJD is only three bytes, less than one eight-byte Blowfish block, so decoding must
		// throw.
		assertThrows(RuntimeException.class, () -> BlowfishEncoding.decodeFromBase64(KEY, "QUJD", "UTF-8"));
	}
}
