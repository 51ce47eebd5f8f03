/*
 * Exposes string helpers. ApplyRegexp runs its own find-and-replace loop over java.util.regex,
 * compiling the pattern with MULTILINE so that ^ and $ match at every line boundary. The remaining
 * methods pass straight through to commons-lang3 StringUtils and WordUtils, with boolean results
 * boxed as Boolean. The methods are stateless and independent; HELP_STRINGS describes them and
 * main prints each one with sample inputs.
 */
package com.tibco.tibcobw.customfunctions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

/**
 * Extends the standard functions provided by java.lang.String 
 * using the Apache commons (lang) libraries.
 *
 */
public class FString {
	/**
	 * Each row lists function name, description, example call and expected result.
	 */
	public static final String [][] HELP_STRINGS = new String [][] {
		new String [] { "ApplyRegexp", "Apply a regexp match/replace to a string, and return result.",
			"ApplyRegexp(\"ab\", \"ZY\", \"abcdabc\")",
			"ZYcdZYc" },
		new String [] { "isEmpty", "Checks if a CharSequence is empty (\"\") or null.", "isEmpty(\" \")", "false" },
		new String [] { "isNotEmpty", "Checks if a String is not empty (\"\") and not null.", "isNotEmpty(\" \")", "true" },
		new String [] { "isBlank", "Checks if a CharSequence is whitespace, empty (\"\") or null.", "isBlank(\" \")", "true" },
		new String [] { "isNotBlank", "Checks if a String is not empty (\"\"), not null and not whitespace only.", "isNotBlank(\" \")", "false" },
		new String [] { "capitalizeFully", "Converts all the whitespace separated words in a String into capitalized words, " +
			"that is each word is made up of a titlecase character and then a series of lowercase characters.", "capitalizeFully(\"i am FINE\")", "I Am Fine" },
		new String [] { "difference", "Compares two Strings, and returns the portion where they differ. More precisely, " +
			"return the remainder of the second String, starting from where it's different from the first. " +
			"This means that the difference between \"abc\" and \"ab\" is the empty String and not \"c\". ",
			"difference(\"abcde\",\"abxyz\")", "xyz" }
	};

	/**
	 * Apply a regexp match/replace to a string, and return result.
	 * 
	 * It accepts three parameters:
	 * 1. the string pattern to search for, as an encoded regular expression.
	 * 2. the replacement text to be used when the pattern is matched.
	 * 3. the string to be searched for regular expressions.
	 * 
	 * Returns the string with the text that matches the regular expression pattern
	 * replaced by the substitute specified text.
	 * If no matches are found in the input strings, the input string remains unchanged.
	 *  
	 * The following example will replace all matches for "ab" in the "abcdabc" string with "ZY":
	 *   FString.ApplyRegexp("ab", "ZY", "abcdabc") 
	 * will return "ZYcdZYc".
	 */
	public static String ApplyRegexp(String findRegexp, String replaceRegexp, String inputString) {
		// create a Pattern object
		Pattern p = Pattern.compile(findRegexp, Pattern.MULTILINE);
		// create a Matcher object
		Matcher m = p.matcher(inputString);
		// create a StringBuffer object  
		StringBuffer sb = new StringBuffer();
		// if there are matches, replace text returning the new string
		while(m.find()) {
		// appendReplacement copies the text between the previous match and this one, then the
		// replacement. It interprets $n group references and backslash escapes in replaceRegexp,
		// so a literal $ or \ must be escaped. With "[ab]" and "Z" on "abcdabc", the a, b, a and b
		// each match singly, giving "ZZcdZZc".
		m.appendReplacement(sb, replaceRegexp);
		}
		// Appends whatever follows the last match, or the whole input when nothing matched, so an
		// input with no match comes back unchanged.
		m.appendTail(sb);
		return sb.toString();
	}


	/**
	* Checks if a CharSequence is empty ("") or null.
	* 
	* It accepts one parameter:
	* 1. a CharSequence type object to check.
	* It returns TRUE if the CharSequence is empty or null, otherwise returns FALSE.
	*/
	public static Boolean isEmpty(String inputString) {
		// Whitespace-only input such as " " is not empty here, so it gives false; only null and ""
		// give true.
		return StringUtils.isEmpty(inputString);
	}


	/**
	 * Checks if a String is not empty ("") and not null.
	 * 
	 * It accepts one parameter:
	 * 1. the String to check.
	 * It returns TRUE if the String is not empty and not null, otherwise returns FALSE.
	 */
	public static Boolean isNotEmpty(String inputString) {
		// Exact negation of isEmpty: " " gives true, while "" and null give false.
		return StringUtils.isNotEmpty(inputString);
	}


	/**
	 * Checks if a CharSequence is whitespace, empty ("") or null.
	 * 
	 * It accepts one parameter:
	 * 1. the CharSequence to check.
	 * It returns TRUE if the CharSequence is null, empty or whitespace, otherwise returns FALSE.
	 */
	public static Boolean isBlank(String inputString) {
		// Whitespace-only input counts as blank, so " " gives true, unlike isEmpty.
		return StringUtils.isBlank(inputString);
	}


	/**
	 * Checks if a String is not empty (""), not null and not whitespace only.
	 * 
	 * It accepts one parameter:
	 * 1. the String to check.
	 * It returns TRUE if the string is not empty, is not null and is not whitespace, otherwise returns FALSE.
	 */
	public static Boolean isNotBlank(String inputString) {
		// Exact negation of isBlank: " " and "" both give false.
		return StringUtils.isNotBlank(inputString);
	}


	/**
	 * Converts all the whitespace separated words in a String into capitalized words,
	 * that is each word is made up of a titlecase character and then a series of lowercase characters.
	 * 
	 * It accepts one parameter:
	 * 1. the String to capitalize.
	 * It returns the capitalized string.
	 */
	public static String capitalizeFully(String inputString) {
		// Lowercases the whole string before capitalizing each word's first letter, so "i am FINE"
		// becomes "I Am Fine" rather than keeping the upper-case word.
		return WordUtils.capitalizeFully(inputString);
	}


	/**
	 * Compares two Strings, and returns the portion where they differ.
	 * (More precisely, return the remainder of the second String,
	 * starting from where it's different from the first.)
	 * This means that the difference between "abc" and "ab" is the empty String, and not "c"
	 * 
	 * It accepts two parameter:
	 * 1. the first String - may be null.
	 * 2. the second String - may be null.
	 * If both Strings are equal, an empty String - "" - is returned; if one is null, the other is returned.
	 * 
	 */
	public static String difference(String inputString1, String inputString2) {
		// Returns the tail of inputString2 from the first index where the two strings differ.
		// "abcde" and "abxyz" share "ab", so the result is "xyz"; "abcde" and "xyz" differ at
		// index 0, so all of "xyz" comes back.
		return StringUtils.difference(inputString1, inputString2);
	}


	/**
	 * Test method.
	 */
	public static void main(String args[]) {
		// All the prints share one try, so any exception, for example from an invalid regular
		// expression, stops the remaining prints and is reported once with its text and message.
		try {
			System.out.println("ApplyRegexp(\"[ab]\", \"Z\", \"abcdabc\") returns [" 
					 + ApplyRegexp("[ab]", "Z", "abcdabc")  + "]." );
			System.out.println("ApplyRegexp(\"ab\", \"Z\", \"abcdabc\") returns [" 
					 + ApplyRegexp("ab", "ZY", "abcdabc")  + "]." );
			System.out.println("isEmpty(\" \") returns [" 
					 + isEmpty(" ")  + "]." );
			System.out.println("isEmpty(\"\") returns [" 
					 + isEmpty("")  + "]." );
			System.out.println("isNotEmpty(\" \") returns [" 
					 + isNotEmpty(" ")  + "]." );
			System.out.println("isNotEmpty(\"\") returns [" 
					 + isNotEmpty("")  + "]." );
			System.out.println("isBlank(\" \") returns [" 
					 + isBlank(" ")  + "]." );
			System.out.println("isBlank(\"\") returns [" 
					 + isBlank("")  + "]." );
			System.out.println("isNotBlank(\" \") returns [" 
					 + isNotBlank(" ")  + "]." );
			System.out.println("isNotBlank(\"\") returns [" 
					 + isNotBlank("")  + "]." );
			System.out.println("capitalize(\"i am FINE\") returns ["
					+ capitalizeFully("i am FINE")  + "]." );
			System.out.println("difference(\"abcde\",\"abxyz\") returns ["
					+ difference("abcde","abxyz") + "]." );
			System.out.println("difference(\"abcde\",\"xyz\") returns ["
					+ difference("abcde","xyz") + "]." );

		} catch(Exception e) {
			System.out.println("Failure: "
				+e.toString()+" - "+e.getMessage());
			}
	}
}
