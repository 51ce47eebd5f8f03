/*
 * Loads each custom function class reflectively, as the host does, and checks its public
 * HELP_STRINGS table. The table must not be empty, every row needs at least three columns, and
 * each row's first column must name a public static method of the class.
 */
package com.tibco.tibcobw.customfunctions;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The host's view of each class: every HELP_STRINGS entry names a public static function of its class.
 */
public class HelpStringsTest {

	@ParameterizedTest
	@ValueSource(classes = { com.bw.xpath.utilities.XPathUtilities.class, Base64Encoding.class,
		BlowfishEncoding.class, FString.class,
		com.tibco.tibcobw.legacy.transco.customfunctions.TranscoCustomFunctions.class })
	public void everyHelpEntryNamesAPublicStaticFunction(Class<?> functions) throws Exception {
		String[][] help = (String[][]) functions.getField("HELP_STRINGS").get(null);
		assertTrue(help.length > 0);
		for (String[] entry : help) {
			assertTrue(entry.length >= 3, entry[0]);
			boolean found = false;
			// Parameter counts and types are not compared, so any static method with the name
			// satisfies the check.
			for (Method method : functions.getMethods()) {
				found |= method.getName().equals(entry[0]) && Modifier.isStatic(method.getModifiers());
			}
			assertTrue(found, functions.getSimpleName() + " lacks " + entry[0]);
		}
	}
}
