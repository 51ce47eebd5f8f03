/*
 * Static text-normalising functions, each taking one string and returning a transformed copy, with
 * null input giving null output except checkEmail, which gives false. The upper-casing functions
 * share one pattern: upper-case the text, map each character through the parallel tables
 * UPPERCASE_UNICODE and UPPERCASE_ASCII, fall back to per-character special cases, then trim and
 * apply a final replaceAll. The removeAndReplace functions instead chain regex replacements over
 * the raw text. All shared state is static final and set once in the static block, so calls need
 * no order and keep no state between them.
 */
package com.tibco.tibcobw.legacy.transco.customfunctions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranscoCustomFunctions {
    /**
     * Eight rows of four strings each: function name, a description of its signature, an example
     * label and a last column.
     */
    public static final String[][] HELP_STRINGS;

    /**
     * Read together with UPPERCASE_UNICODE by index: a character at index i of UPPERCASE_UNICODE
     * becomes UPPERCASE_ASCII.charAt(i), so this string must be at least as long as
     * UPPERCASE_UNICODE or charAt throws StringIndexOutOfBoundsException.
     */
    private final static String UPPERCASE_ASCII;
    private final static String UPPERCASE_UNICODE;

    private final static String CHAR_TO_DROP_REG_EXP;
    private final static String LOCATION_CHAR_TO_DROP_REG_EXP;
    private final static String ACCOUNT_CHAR_TO_DROP_REG_EXP;

    private final static String CHAR_TO_APOS_REG_EXP;
    private final static String CHAR_TO_DOT_REG_EXP;
    private final static String CHAR_TO_DASH_REG_EXP;
    private final static String CHAR_TO_SPACE_REG_EXP;
    private final static String LOCATION_CHAR_TO_SPACE_REG_EXP;
    private final static String ACCOUNT_CHAR_TO_SPACE_REG_EXP;

    public TranscoCustomFunctions() {
        super();
    }

// -------------------------------------------------------------------------
    // Static Initialization block
    // -------------------------------------------------------------------------
    static {
        // Runs once when the class loads, before any static function can be called, so every
        // constant below is set before it is read.
        HELP_STRINGS = new String[][]{{"toUpperCaseLocation", "Return object string transformation (final String txt)", "Example", "none"},
                {"toUpperCaseAccountBusinessName", "Return object string transformation (final String txt)", "Example", "none"},
                {"toUpperCaseFirstLastName", "Return object string transformation (final String txt, final Boolean isName)", "Example", "none"},
                {"toUpperCaseWithoutAccentForSearch", "Return object string transformation (final String txt)", "Example", "none"},
                {"removeAndReplaceCharsName", "Return object string transformation (final String txt)", "Example", "none"},
                {"removeAndReplaceCharsLocation", "Return object string transformation (final String txt)", "Example", "none"},
                {"removeAndReplaceCharsAccountName", "Return object string transformation (final String txt)", "Example", "none"},
                {"checkEmail", "Return object string transformation (final String txt)", "Example", "none"}};
        UPPERCASE_ASCII = "";
        UPPERCASE_UNICODE = "";
        CHAR_TO_DROP_REG_EXP = "";
        LOCATION_CHAR_TO_DROP_REG_EXP = "";
        ACCOUNT_CHAR_TO_DROP_REG_EXP = "";
        CHAR_TO_APOS_REG_EXP = "";
        CHAR_TO_DOT_REG_EXP = "";
        CHAR_TO_DASH_REG_EXP = "";
        CHAR_TO_SPACE_REG_EXP = "";
        LOCATION_CHAR_TO_SPACE_REG_EXP = "";
        ACCOUNT_CHAR_TO_SPACE_REG_EXP = "";
    }

// -------------------------------------------------------------------------
    // Custom Functions
    // -------------------------------------------------------------------------

    /**
     * Upper-cases the text and maps accented characters to their ASCII form
     * @param txt
     * @return String
     */
    public static String toUpperCaseLocation(final String txt) {
        if (txt == null) {
            return null;
        }
        // Upper-casing comes before the table lookup, so the tables only need upper-case forms;
        // size is taken from the upper-cased text because upper-casing can change the length, for
        // example a German sharp s becomes two letters.
        String txtToUpper = txt.toUpperCase();
        StringBuilder retour = new StringBuilder();
        int size = txtToUpper.length();
        for (int i = 0; i < size; i++) {
            char ch = txtToUpper.charAt(i);

            // indexOf returns -1 when the character is absent; if ch sits at index 3 of
            // UPPERCASE_UNICODE, the output gets UPPERCASE_ASCII.charAt(3).
            int index = UPPERCASE_UNICODE.indexOf(ch);
            if (index > -1) {
                retour.append(UPPERCASE_ASCII.charAt(index));
            } else {
                String chStr = String.valueOf(ch);
                // Branches are tried in order and the first match wins; a character that matches
                // none is copied unchanged by the final else.
                if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else {
                    retour.append(chStr);
                }
            }
        }

        // trim runs before replaceAll, so only leading and trailing characters at or below the
        // space character are cut; the first replaceAll argument is read as a regular expression,
        // not literal text.
        return retour.toString().trim().replaceAll("", " ");

    }

    /**
     * Same steps as toUpperCaseLocation, with one fewer special-case branch.
     */
    public static String toUpperCaseAccountBusinessName(final String txt) {

        if (txt == null) {
            return null;
        }
        String txtToUpper = txt.toUpperCase();
        StringBuilder retour = new StringBuilder();
        int size = txtToUpper.length();
        for (int i = 0; i < size; i++) {
            char ch = txtToUpper.charAt(i);
            int index = UPPERCASE_UNICODE.indexOf(ch);
            if (index > -1) {
                retour.append(UPPERCASE_ASCII.charAt(index));
            } else {
                String chStr = String.valueOf(ch);

                if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else {
                    retour.append(chStr);
                }

            }
        }

        return retour.toString().trim().replaceAll("", " ");

    }

    /**
     * Upper-cases the text and maps accented characters to their ASCII form;
     * some characters are handled differently depending on isName
     * @param txt
     * @param isName
     * @return String
     */
    public static String toUpperCaseFirstLastName(final String txt, final Boolean isName) {

        if (txt == null) {
            return null;
        }
        String txtToUpper = txt.toUpperCase();

        StringBuilder retour = new StringBuilder();
        int size = txtToUpper.length();
        for (int i = 0; i < size; i++) {
            char ch = txtToUpper.charAt(i);
            int index = UPPERCASE_UNICODE.indexOf(ch);
            if (index > -1) {
                retour.append(UPPERCASE_ASCII.charAt(index));
            } else {
                String chStr = String.valueOf(ch);
                if ("".equalsIgnoreCase(chStr))
                {
                    // isName picks which replacement this character gets; it is unboxed here, so
                    // it must be non-null once a character reaches this branch.
                    if (!isName) {
                        retour.append("");
                    } else {
                        retour.append("");
                    }
                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");

                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if ("".equalsIgnoreCase(chStr)) {
                    if (!isName) {
                        retour.append("");
                    } else {
                        retour.append("");
                    }
                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if (chStr.matches("")) {
                    retour.append(chStr);
                }

            }
        }
        return retour.toString().trim().replaceAll("", " ");
    }

    /**
     * Upper-cases the text and removes accents for search; '%' is replaced by '99999'
     * @param txt
     * @return String
     */

    public static String toUpperCaseWithoutAccentForSearch(final String txt) {
        if (txt == null) {
            return null;
        }

        String txtToUpper = txt.toUpperCase();

        StringBuilder retour = new StringBuilder();
        int size = txtToUpper.length();
        for (int i = 0; i < size; i++) {
            char ch = txtToUpper.charAt(i);
            int index = UPPERCASE_UNICODE.indexOf(ch);
            if (index > -1) {
                retour.append(UPPERCASE_ASCII.charAt(index));
            } else {
                String chStr = String.valueOf(ch);
                if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if ("".equalsIgnoreCase(chStr)) {
                    retour.append("");
                } else if ("%".equalsIgnoreCase(chStr)) {
                    // A percent sign becomes seven characters, the digits 99999 wrapped in
                    // apostrophes, so the apostrophes are part of the output.
                    retour.append("'99999'");
                } else if (chStr.matches("")) {
                    retour.append(chStr);
                }

            }
        }

        return retour.toString().trim().replaceAll("", " ");
    }

    public static String removeAndReplaceCharsName(final String txt) {

        if (txt == null) {
            return null;
        }

        // Each replaceAll works on the previous one's output, so order matters; [0-9] removes
        // every ASCII digit, for example "Anne2" gives "Anne", and trim runs last so spaces added
        // by earlier steps at the ends are cut.
        return txt.replaceAll("", "").replaceAll("", " ").replaceAll("", "'").replaceAll("", ".").replaceAll("", "-").replaceAll("[0-9]", "").replaceAll("", " ").trim();

    }

    public static String removeAndReplaceCharsLocation(final String txt) {
        if (txt == null) {
            return null;
        }
        // "[]]" is a character class holding only ']', turned into ')', and "[|]" matches a
        // literal '|', turned into '/'; the class is needed because a bare '|' would be read as
        // alternation.
        return txt.replaceAll("", " ").replaceAll("", "").replaceAll("", "(").replaceAll("[]]", ")").replaceAll("", "").replaceAll("", "'").replaceAll("", ".").replaceAll("", "-").replaceAll("", "/")
                .replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "-").replaceAll("", "-").replaceAll("[|]", "/").replaceAll("", "").replaceAll("", "").replaceAll("", "")
                .replaceAll("", "").replaceAll("", "").replaceAll("", " ").trim();
    }

    public static String removeAndReplaceCharsAccountName(final String txt, boolean locationStyle) {
        if (txt == null) {
            return null;
        }
        // Replacements applied before either style, so both branches start from the same text.
        String cleaned = txt.replaceAll("", " ").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("[|]", "/").replaceAll("", "'").replaceAll("", ".").replaceAll("", "-");
        String styled;
        // locationStyle keeps brackets as parentheses, otherwise they become spaces
        if (locationStyle) {
            // The ']' character becomes ')' here, while the other branch turns it into a space.
            styled = cleaned.replaceAll("", "").replaceAll("", "(").replaceAll("[]]", ")").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "/");
        } else {
            styled = cleaned.replaceAll("", " ").replaceAll("", " ").replaceAll("[]]", " ").replaceAll("", " ");
        }
        // Final steps shared by both styles; trim is last so it also cuts spaces produced by the
        // style branch.
        return styled.replaceAll("", "").replaceAll("", "").replaceAll("", "-").replaceAll("", "-").replaceAll("", " ").trim();
    }

    /**
     * Returns a boxed Boolean that is never null: null input gives false.
     */
    public static Boolean checkEmail(final String txt) {
        if (txt == null) {
            return false;
        }

        final String EMAIL_PATTERN = "";
        // The pattern is compiled on every call; matches() requires the whole input to match, not
        // just a substring.
        final Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        final Matcher matcher = pattern.matcher(txt);
        return matcher.matches();
    }


}
