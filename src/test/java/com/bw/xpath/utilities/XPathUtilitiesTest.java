/*
 * Checks the Base64 byte functions of XPathUtilities, along with its uuid generator. Inputs and
 * expected results are Base64 text, so each expectation is the encoding of the bytes the call
 * should leave. The tests cover cutting, joining and padding, text that is not Base64, and starts
 * or lengths beyond the data.
 */
package com.bw.xpath.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.UUID;

import org.junit.jupiter.api.Test;

public class XPathUtilitiesTest {

	// "QUJDREUxMjAAAA==" holds the bytes "ABCDE120\0\0"
	private static final String DATA = "QUJDREUxMjAAAA==";

	private static final String INVALID = "!!!!";

	/**
	 * Against the ten bytes of DATA, trim64 drops the first two and keeps eight, head64 keeps the
	 * first five, and substring64 takes three bytes starting at index 2.
	 */
	@Test
	public void cutsBinaryData() {
		assertEquals("Q0RFMTIwAAA=", XPathUtilities.trim64(DATA, 2));
		assertEquals("QUJDREU=", XPathUtilities.head64(DATA, 5));
		assertEquals("Q0RF", XPathUtilities.substring64(DATA, 2, 3));
	}

	@Test
	public void joinsBinaries() {
		assertEquals("QUJDREVG", XPathUtilities.concat64("QUJD", "REVG"));
		assertEquals("QUJDREVGR0hJ", XPathUtilities.concat364("QUJD", "REVG", "R0hJ"));
	}

	/**
	 * With a three-byte input, length 5 appends two space bytes, while length 2 cuts the data to
	 * its first two bytes rather than leaving it whole.
	 */
	@Test
	public void padsToLengthOrCutsLongerData() {
		assertEquals("QUJDICA=", XPathUtilities.pad64("QUJD", 5, " "));
		assertEquals("QUI=", XPathUtilities.pad64("QUJD", 2, " "));
	}

	@Test
	public void generatesDistinctUuids() {
		String uuid = XPathUtilities.uuid();
		// Parsing and printing through UUID.fromString must give back the same text, so the result
		// is in canonical form.
		assertEquals(uuid, UUID.fromString(uuid).toString());
		assertNotEquals(uuid, XPathUtilities.uuid());
	}

	@Test
	public void invalidBase64Fails() {
		assertThrows(RuntimeException.class, () -> XPathUtilities.trim64(INVALID, 1));
		assertThrows(RuntimeException.class, () -> XPathUtilities.substring64(INVALID, 1, 1));
		assertThrows(RuntimeException.class, () -> XPathUtilities.concat64("QUJD", INVALID));
		assertThrows(RuntimeException.class, () -> XPathUtilities.concat364("QUJD", "QUJD", INVALID));
		assertThrows(RuntimeException.class, () -> XPathUtilities.head64(INVALID, 1));
		assertThrows(RuntimeException.class, () -> XPathUtilities.pad64(INVALID, 1, " "));
	}

	@Test
	public void startAtOrPastTheEndGivesEmpty() {
		// A start equal to the three-byte length already gives empty text, not an error.
		assertEquals("", XPathUtilities.trim64("QUJD", 3));
		assertEquals("", XPathUtilities.substring64("QUJD", 5, 2));
	}

	@Test
	public void askingForMoreBytesThanThereAreFillsWithZeros() {
		// Missing bytes become zero bytes: head64 asks for five of three bytes, and substring64
		// asks for four from index 1 where only two remain.
		assertEquals("QUJDAAA=", XPathUtilities.head64("QUJD", 5));
		assertEquals("QkMAAA==", XPathUtilities.substring64("QUJD", 1, 4));
	}
}
