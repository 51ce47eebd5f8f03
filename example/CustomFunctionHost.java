/*
 * Stands in for the host, TIBCO BusinessWorks, which is not part of this project: it loads a class of
 * custom functions by name, lists its HELP_STRINGS, or calls one of its public static functions with
 * arguments converted from text as the XPath mapper would. It does the host's part and no more.
 *
 * Usage: java -cp "target/classes:target/dependency/*" example/CustomFunctionHost.java CLASS [FUNCTION ARG...]
 */
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class CustomFunctionHost {

	public static void main(String[] args) throws Exception {
		// With no arguments there is no class to load, so it prints the usage and exits with
		// status 2, which keeps it apart from the status 1 used when no function matches.
		if (args.length == 0) {
			System.err.println("usage: CustomFunctionHost CLASS [FUNCTION ARG...]");
			System.exit(2);
		}
		Class<?> functions = Class.forName(args[0]);
		// A class name alone lists its help: getField finds only a public field, get(null) reads
		// it as a static one, and each HELP_STRINGS row prints its first two columns separated by
		// a tab.
		if (args.length == 1) {
			String[][] help = (String[][]) functions.getField("HELP_STRINGS").get(null);
			for (String[] entry : help) {
				System.out.println(entry[0] + "\t" + entry[1]);
			}
			return;
		}
		int count = args.length - 2;
		// Functions are matched only by name, argument count and being static, not by parameter
		// types, so the first match getMethods returns is called; println prints a null result as
		// "null".
		for (Method method : functions.getMethods()) {
			if (method.getName().equals(args[1]) && method.getParameterCount() == count
					&& Modifier.isStatic(method.getModifiers())) {
				Class<?>[] types = method.getParameterTypes();
				Object[] values = new Object[count];
				for (int i = 0; i < count; i++) {
					values[i] = convert(args[i + 2], types[i]);
				}
				System.out.println(method.invoke(null, values));
				return;
			}
		}
		System.err.println(args[0] + " has no function " + args[1] + " with " + count + " argument(s)");
		System.exit(1);
	}

	/** Converts an argument's text to the parameter's type, as the XPath mapper does. */
	private static Object convert(String text, Class<?> type) {
		// Only int and boolean parameters are converted, after trimming, so a non-numeric int
		// argument throws and Boolean.valueOf gives false for any text but "true"; other types
		// receive the raw text.
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(text.trim());
		}
		if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(text.trim());
		}
		return text;
	}
}
