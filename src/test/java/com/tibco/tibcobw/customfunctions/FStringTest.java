/*
 * Checks FString's regular-expression replacement, its empty and blank tests, word capitalization
 * and string difference, including how each treats null.
 */
package com.tibco.tibcobw.customfunctions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class FStringTest {

	@Test
	public void appliesRegexpToEveryMatch() {
		// ApplyRegexp takes pattern, replacement and input in that order; every match is replaced,
		// groups such as $1 work, and text with no match comes back unchanged.
		assertEquals("ZYcdZYc", FString.ApplyRegexp("ab", "ZY", "abcdabc"));
		assertEquals("[a]bcd[a]bc", FString.ApplyRegexp("(a)", "[$1]", "abcdabc"));
		assertEquals("xyz", FString.ApplyRegexp("ab", "ZY", "xyz"));
	}

	@Test
	public void regexpAnchorsMatchEveryLine() {
		// The ^ anchor matches after each newline as well, as in multiline mode.
		assertEquals("Xb\nXb", FString.ApplyRegexp("^a", "X", "ab\nab"));
	}

	@Test
	public void emptyAndBlankChecks() {
		// Empty means null or zero length, so a single space is not empty; blank also covers
		// whitespace-only text.
		assertFalse(FString.isEmpty(" "));
		assertTrue(FString.isEmpty(""));
		assertTrue(FString.isEmpty(null));
		assertTrue(FString.isNotEmpty(" "));
		assertFalse(FString.isNotEmpty(null));
		assertTrue(FString.isBlank(" "));
		assertFalse(FString.isBlank("a"));
		assertFalse(FString.isNotBlank(" "));
		assertTrue(FString.isNotBlank("a"));
	}

	@Test
	public void capitalizesEveryWord() {
		// Each word's first letter is upper-cased and the rest lower-cased, as FINE shows.
		assertEquals("I Am Fine", FString.capitalizeFully("i am FINE"));
	}

	@Test
	public void differenceIsRemainderOfSecond() {
		// The result is the second string from the first index where the two differ; when the
		// second is a prefix of the first it is empty, and a null first gives the second whole.
		assertEquals("xyz", FString.difference("abcde", "abxyz"));
		assertEquals("", FString.difference("abc", "ab"));
		assertEquals("abc", FString.difference(null, "abc"));
	}
}
