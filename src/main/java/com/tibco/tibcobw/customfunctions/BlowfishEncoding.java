/*
 * Encrypts and decrypts text with Blowfish under a key taken from a string, in two transport
 * forms: encodeToString and decodeFromString carry the ciphertext as an ISO-8859-1 string, while
 * encodeToBase64 and decodeFromBase64 carry it as Base64 text. Each call builds a fresh key and
 * Cipher, so no state is shared between calls. A value must be decoded by the partner of the
 * method that encoded it, with the same key and charset. The charset converts both the key and the
 * plaintext to bytes, so different charsets can give different keys. main runs both round trips.
 */
package com.tibco.tibcobw.customfunctions;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Provides methods for encoding and decoding strings with a secret key using the Blowfish algorithm.
 * Blowfish is a symmetric block cipher which uses the same secret key for encrypting and decrypting.
 */
public class BlowfishEncoding {
	/**
	 * Each row lists function name, description, example call and expected result; the results are
	 * ciphertext for the fixed example key and message.
	 */
	public static final String[][] HELP_STRINGS = new String[][] {
		new String[] { "encodeToString",
			"Encode the input string with the specified secret key using the Blowfish algorithm.",
			"encode(\"EXAMPLEKEY\", \"20131002551\", \"UTF-8\")",
			"\u203a\u00c7h\u0152\u00d5\u00fa\u00feZ:\u00dc\u001f\u00b5+b?\u00ec"},
		new String[] { "decodeFromString",
			"Decode the input string with the specified secret key using the Blowfish algorithm.",
			"decode(\"EXAMPLEKEY\", \"\u203a\u00c7h\u0152\u00d5\u00fa\u00feZ:\u00dc\u001f\u00b5+b?\u00ec\", \"UTF-8\")",
			"20131002551"},
		new String[] { "encodeToBase64",
			"Encode the input string with the specified secret key into a Base64 Blowfish-encoded string.",
			"encode(\"EXAMPLEKEY\", \"20131002551\", \"UTF-8\")",
			"m8dojNX6/lo63B+1K2I/7A=="},
		new String[] { "decodeFromBase64",
			"Decode the input Base64 Blowfish-encoded string with the specified secret key.",
			"decode(\"EXAMPLEKEY\", \"m8dojNX6/lo63B+1K2I/7A==\", \"UTF-8\")",
			"20131002551"},
	};


	/**
	 * Encode the input String string with the secret key using the Blowfish algorithm.
	 * It uses the javax.crypto APIs.
	 * 
	 * @param  secretKey the secret key
	 * @param  string the string to be encoded
	 * @param  charset the character set for reading the specified string message
	 * @return String encoded string
	 */
	public static String encodeToString(String secretKey, String string, String charset) {
		// Unlike the other three methods, a null string input leaves this null, so the method
		// returns null rather than an empty string.
		String encodedString = null;

		try {
			if (string != null) {
				SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(charset), "Blowfish");
				// Only the algorithm is named, so the cipher mode and padding are the provider's
				// defaults; encryption and decryption must run under the same provider settings to
				// match.
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(Cipher.ENCRYPT_MODE, key);
				// ISO-8859-1 maps each byte value 0 to 255 to exactly one char, so the ciphertext
				// bytes survive as a string and decodeFromString can recover them with
				// getBytes("ISO-8859-1").
				encodedString = new String(cipher.doFinal(string.getBytes(charset)), "ISO-8859-1");
			}
		} catch (Exception e) {
			// Any cipher failure, such as a rejected key or ciphertext that does not decrypt
			// cleanly, surfaces as a RuntimeException carrying only the original exception's text.
			throw new RuntimeException(e.toString());
		}

		return encodedString;
	}


	/**
	 * Decode the input String string using the secret key using the Blowfish algorithm.
	 * It uses the javax.crypto APIs.
	 * 
	 * @param  secretKey the secret key
	 * @param  string the string to be decoded
	 * @param  charset the character set for writing the decoded string
	 * @return String decoded string
	 */
	public static String decodeFromString(String secretKey, String string, String charset) {
		String decodedString = "";

		try {
			if (string != null) {
				SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(charset), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(Cipher.DECRYPT_MODE, key);
				// This must use ISO-8859-1, not charset, to get back the exact ciphertext bytes
				// that encodeToString produced; only the decrypted plaintext is decoded with
				// charset.
				byte[] decrypted = cipher.doFinal( string.getBytes("ISO-8859-1") );
				decodedString = new String(decrypted, charset);
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}

		return decodedString;
	}


	/**
	 * Encode the input String string with the secret key using the Blowfish algorithm
	 * and then encode to Base64.
	 * It uses the javax.crypto and commons-codec APIs.
	 * 
	 * @param  secretKey the secret key
	 * @param  string the string to be encoded
	 * @param  charset the character set for reading the specified message
	 * @return String base64-encoded string
	 */
	public static String encodeToBase64(String secretKey, String string, String charset) {
		String base64String = "";

		try {
			if (string != null) {
				SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(charset), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(Cipher.ENCRYPT_MODE, key);
				byte[] encrypted = cipher.doFinal(string.getBytes(charset));
				base64String = new String(Base64.encodeBase64(encrypted));
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}

		return base64String;
	}


	/**
	 * Decode the input Base64 Blowfish-encoded string with the secret key.
	 * It uses the javax.crypto and commons-codec APIs.
	 * 
	 * @param  secretKey the secret key
	 * @param  string the Base64 string to be decoded
	 * @param  charset the character set for writing the decoded string
	 * @return String decoded string
	 */
	public static String decodeFromBase64(String secretKey, String string, String charset) {
		String decodedString = "";

		try {
			if (string != null) {
				SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(charset), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(Cipher.DECRYPT_MODE, key);
				// Base64 text is ASCII, so reading it through an ASCII-compatible charset yields
				// the encoded bytes, which are decoded to ciphertext before decryption.
				byte[] decrypted = cipher.doFinal( Base64.decodeBase64(string.getBytes(charset)) );
				decodedString = new String(decrypted, charset);
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}

		return decodedString;
	}


	/**
	 * Test method
	 */
	public static void main(String[] args) {

		// ------------------ Blowfish (javax.crypto) --------------
		{
			String secretKey = "EXAMPLEKEY";
			String message = "20131002551";
			// Java accepts both UTF8 and UTF-8 as names of the same charset, so the key bytes
			// match across both round trips.
			String encodedString = encodeToString(secretKey, message, "UTF8");
			String decodedString = decodeFromString(secretKey, encodedString, "UTF8");

			// ------------------ Base-64 intermediate stage ---------------
			String base64Encoded = encodeToBase64(secretKey, message, "UTF-8");
			String base64Decoded = decodeFromBase64(secretKey, base64Encoded, "UTF-8");

			System.out.println("Original message:       " + message);
			System.out.println("Secret key:             " + secretKey);
			System.out.println("Encoded string message: " + encodedString);
			System.out.println("Decoded string message: " + decodedString);
			System.out.println("Encoded Base64 message: " + base64Encoded);
			System.out.println("Decoded Base64 message: " + base64Decoded);

		}

	}

}
