/*
 * Tests TranscoCustomFunctions only through outcomes that hold whatever its tables and patterns
 * contain: upper-casing, the percent-sign replacement, removal of digits and some punctuation, the
 * account-name bracket choice, and null passing through as null.
 */
package com.tibco.tibcobw.legacy.transco.customfunctions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The class's character tables and regular expressions are hidden (blank) in the source:
 * only what its visible code decides is tested here.
 */
public class TranscoCustomFunctionsTest {

    @Test
    public void upperCasesTexts() {
        // Spaces are stripped before comparing, so the test holds whether the function keeps,
        // drops or adds spaces.
        assertEquals("ABC", TranscoCustomFunctions.toUpperCaseLocation("ab c").replace(" ", ""));
        assertEquals("ABC", TranscoCustomFunctions.toUpperCaseAccountBusinessName("ab c").replace(" ", ""));
        // For first and last names only a non-null result is required, with the flag either way.
        assertNotNull(TranscoCustomFunctions.toUpperCaseFirstLastName("ab c", true));
        assertNotNull(TranscoCustomFunctions.toUpperCaseFirstLastName("ab c", false));
    }

    @Test
    public void searchTextReplacesPercent() {
        // A lone percent sign must become 99999 between single quotes once spaces are removed.
        assertEquals("'99999'", TranscoCustomFunctions.toUpperCaseWithoutAccentForSearch("%").replace(" ", ""));
    }

    @Test
    public void removesAndReplacesChars() {
        // Only the absence of what must go is checked: no digit after the name cleanup, no pipe or
        // closing bracket after the location cleanup.
        assertFalse(TranscoCustomFunctions.removeAndReplaceCharsName("Jo3hn").matches(".*[0-9].*"));
        assertFalse(TranscoCustomFunctions.removeAndReplaceCharsLocation("a|b]").matches(".*[|\\]].*"));
    }

    @Test
    public void accountNameLocationStyleKeepsBracketAsParenthesis() {
        String locationStyle = TranscoCustomFunctions.removeAndReplaceCharsAccountName("a]", true);
        String plain = TranscoCustomFunctions.removeAndReplaceCharsAccountName("a]", false);
        // With the flag true a closing bracket turns into a closing parenthesis; with it false
        // neither a bracket nor a parenthesis survives.
        assertTrue(locationStyle.contains(")") && !locationStyle.contains("]"));
        assertFalse(plain.contains(")") || plain.contains("]"));
    }

    @Test
    public void checksEmail() {
        // Only a non-null result is required for an address of normal shape; its value is left
        // open.
        assertNotNull(TranscoCustomFunctions.checkEmail("someone@example.com"));
    }

    @Test
    public void nullGivesNull() {
        // Each upper-casing and cleanup function gives null for null, not empty text, unlike
        // Base64Encoding.
        assertNull(TranscoCustomFunctions.toUpperCaseLocation(null));
        assertNull(TranscoCustomFunctions.toUpperCaseAccountBusinessName(null));
        assertNull(TranscoCustomFunctions.toUpperCaseFirstLastName(null, true));
        assertNull(TranscoCustomFunctions.toUpperCaseWithoutAccentForSearch(null));
        assertNull(TranscoCustomFunctions.removeAndReplaceCharsName(null));
        assertNull(TranscoCustomFunctions.removeAndReplaceCharsLocation(null));
        assertNull(TranscoCustomFunctions.removeAndReplaceCharsAccountName(null, true));
    }
}
