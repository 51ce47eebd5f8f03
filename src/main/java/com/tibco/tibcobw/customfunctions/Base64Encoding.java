/*
 * Converts text to Base64 and back using commons-codec: encode turns the string's bytes into
 * Base64 text, and decode reverses it. Both take bytes from the string and build the result string
 * with the platform default charset, so a round trip restores the text only when that charset can
 * represent it. Null input yields an empty string rather than an exception, and main runs one
 * encode-decode round trip.
 */
package com.tibco.tibcobw.customfunctions;

import org.apache.commons.codec.binary.Base64;

/**
 * Provides methods for encoding and decoding base64 strings.
 * BASE64 is a way to encode binary data into a string using an algorithm that
 * represents binary data as a string of ASCII characters.
 * It can be useful for storing/retrieving binary data stored in databases that
 * are not designed to store binary data (XML files, for example) and for
 * transferring binary data in a compact way through HTTP.
 */
public class Base64Encoding {
	/**
	 * Each row lists function name, description, example call and the expected result of that
	 * call.
	 */
	public static final String[][] HELP_STRINGS = new String[][] {
		new String[] { "encode",
			"Encode the input string message in Base64 format.",
			"encode(\"20131002551\")",
			"MjAxMzEwMDI1NTE="},
		new String[] { "decode",
			"Decode the input Base64 message into a string.",
			"decode(\"MjAxMzEwMDI1NTE=\")",
			"20131002551"},
	};


	/**
	 * Encode the input String message in Base64 format.
	 * It uses the commons-codec APIs.
	 * 
	 * @param  message the string to be encoded
	 * @return String encoded message
	 */
	public static String encode(String message) {
		String messageEncoded = "";

		try {
			if (message != null) {
				messageEncoded = new String(Base64.encodeBase64(message.getBytes()));
			}
		} catch (Exception e) {
			// Any exception is rethrown unchecked, carrying only the original exception's text.
			throw new RuntimeException(e.toString());
		}

		return messageEncoded;
	}


	/**
	 * Decode the input Base64 message string.
	 * It uses the commons-codec APIs.
	 * 
	 * @param  message the string to be decoded
	 * @return String decoded message
	 */
	public static String decode(String message) {
		String messageDecoded = "";

		try {
			if (message != null) {
				messageDecoded = new String(Base64.decodeBase64(message.getBytes()));
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}

		return messageDecoded;
	}


	/**
	 * Test method
	 */
	public static void main(String[] args) {

		// ------------------ Base64 (commons-codec) -----------------------------
		{
			String message = "20131002551";
			String encodedMessage = encode(message);
			// Decoding the freshly encoded value should print the original message again, which
			// checks that the two methods are inverses.
			String decodedMessage = decode(encodedMessage);

			System.out.println("Original message: " + message);
			System.out.println("Encoded message:  " + encodedMessage);
			System.out.println("Decoded message:  " + decodedMessage);
		}

	}

}
