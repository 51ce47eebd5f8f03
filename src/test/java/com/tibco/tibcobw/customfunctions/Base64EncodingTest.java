/*
 * Checks that Base64Encoding turns text into Base64 and back, and that null gives empty text in
 * both directions rather than null or an error.
 */
package com.tibco.tibcobw.customfunctions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class Base64EncodingTest {

	@Test
	public void encodesAndDecodesBack() {
		assertEquals("MjAxMzEwMDI1NTE=", Base64Encoding.encode("20131002551"));
		assertEquals("20131002551", Base64Encoding.decode("MjAxMzEwMDI1NTE="));
	}

	@Test
	public void nullGivesEmpty() {
		assertEquals("", Base64Encoding.encode(null));
		assertEquals("", Base64Encoding.decode(null));
	}
}
