/*
 * Operates on binary data carried as Base64 text: every public method except uuid decodes its
 * string arguments to bytes, then cuts, joins or pads the byte arrays with System.arraycopy, and
 * re-encodes the result. All offsets and lengths therefore count decoded bytes, not Base64
 * characters. The methods are independent and stateless, and HELP_STRINGS only describes them. Any
 * IOException from the Base64 codec is rethrown unchecked, with the exception's text as the
 * message.
 */
package com.bw.xpath.utilities;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

import net.iharder.Base64;

public class XPathUtilities {

	// Help entries: function name, description, example
	public static final String[][] HELP_STRINGS = new String[][] {
		new String[] { "trim64",
			"trim64(<i>binary data</i>, <i>length</i>),<p><p>Remove the specified number of bytes from the beginning of the Base64 string",
			"trim64(\"QUJDREUxMjAAAA==\", \"2\")" },
		new String[] { "concat64",
			"concat64(<i>binary data1</i>, <i>binary data2</i>),<p><p>Concatinate two base64 strings",
			"concat64(\"QUJDREUxMjAAAA==\", \"QUJDREUxMjAAAA==\")" },
		new String[] { "concat364",
			"concat364(<i>binary data1</i>, <i>binary data2</i>, <i>binary data3</i>),<p><p>Concatinate three base64 strings",
			"concat364(\"QUJDREUxMjAAAA==\", \"QUJDREUxMjAAAA==\", \"QUJDREUxMjAAAA==\")" },
		new String[] { "head64",
			"head64(<i>binary data</i>, <i>length</i>),<p><p>Returns the begining of a base64 string, determined by length",
			"head64(\"QUJDREUxMjAAAA==\", \"5\")" },
		new String[] { "pad64",
			"pad64(<i>binary data</i>, <i>length</i>), <i>pad char</i>,<p><p>Pads the base64 string to the given length with the passed character",
			"pad64(\"QUJDREUxMjAAAA==\", \"5\", \" \")" },
		new String[] { "substring64",
			"substring64(<i>binary data</i>, <i>start position</i>, <i>length</i>),<p><p>Extracts a sub string from the passed string",
			"substring64(\"QUJDREUxMjAAAA==\", \"5\", \"15\")" },
		new String[] { "uuid",
			"uuid(),<p><p>Generates a UUID",
			"uuid()" },
	};

	/**
	 * Drops the first Start decoded bytes and re-encodes the rest; for 10 decoded bytes and Start
	 * 2, bytes 2..9 are copied into an 8-byte array.
	 */
	public static String trim64(String inpBuf, int Start) {
		String tmp;
		byte[] bufo, buf;

		try {
			buf = Base64.decode(inpBuf);
			// A Start at or past the end returns early instead of allocating a zero-length or
			// negative-length output array.
			if (buf.length <= Start) {
				tmp = Base64.encodeBytes(Base64.decode(""));
				return tmp;
			}
			bufo = new byte[buf.length - Start];
			System.arraycopy(buf, Start, bufo, 0, buf.length - Start);
			tmp = Base64.encodeBytes(bufo);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		return tmp;
	}

	public static String concat64(String Buf1, String Buf2) {
		String tmp;

		byte[] buf1, buf2, bufo;
		try {
			buf1 = Base64.decode(Buf1);
			buf2 = Base64.decode(Buf2);

			// The output is exactly the two decoded lengths summed; the second copy starts at
			// offset buf1.length, so buf2 follows buf1 with no gap.
			bufo = new byte[buf1.length + buf2.length];

			System.arraycopy(buf1, 0, bufo, 0, buf1.length);
			System.arraycopy(buf2, 0, bufo, buf1.length, buf2.length);

			tmp = Base64.encodeBytes(bufo);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		return tmp;
	}

	public static String concat364(String Buf1, String Buf2, String Buf3) {
		String tmp;

		byte[] buf1, buf2, buf3, bufo;
		try {
			buf1 = Base64.decode(Buf1);
			buf2 = Base64.decode(Buf2);
			buf3 = Base64.decode(Buf3);

			bufo = new byte[buf1.length + buf2.length + buf3.length];

			System.arraycopy(buf1, 0, bufo, 0, buf1.length);
			System.arraycopy(buf2, 0, bufo, buf1.length, buf2.length);
			System.arraycopy(buf3, 0, bufo, buf1.length + buf2.length, buf3.length);

			tmp = Base64.encodeBytes(bufo);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		return tmp;
	}

	public static String head64(String Buf, int length) {
		String tmp;
		byte[] buf1, bufo;
		try {
			buf1 = Base64.decode(Buf);
			// The result always has exactly length bytes: with 3 decoded bytes and length 5, the 3
			// bytes are copied and the last 2 stay zero.
			bufo = new byte[length];

			if (buf1.length < length) {
				System.arraycopy(buf1, 0, bufo, 0, buf1.length);
			} else {
				System.arraycopy(buf1, 0, bufo, 0, length);
			}
			tmp = Base64.encodeBytes(bufo);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		return tmp;
	}

	public static String pad64(String Buf, int length, String padChar) {
		String tmp;
		byte[] buf1, bufo;

		try {
			buf1 = Base64.decode(Buf);
			bufo = new byte[length];

			// Only the first byte of padChar, in the platform default charset, fills the array
			// before the data is copied over it.
			Arrays.fill(bufo, padChar.getBytes()[0]);

			// Copying at most length bytes truncates longer data, so pad64 both pads and cuts to
			// exactly length bytes; 8 decoded bytes with length 5 keep only the first 5.
			System.arraycopy(buf1, 0, bufo, 0, Math.min(buf1.length, length));
			tmp = Base64.encodeBytes(bufo);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		return tmp;
	}

	public static String substring64(String inpBuf, int Start, int length) {
		String tmp;
		byte[] bufo, buf;

		try {
			buf = Base64.decode(inpBuf);
			if (buf.length <= Start) {
				tmp = Base64.encodeBytes(Base64.decode(""));
				return tmp;
			}
			// As in head64, the result is always length bytes long; for 10 decoded bytes, Start 5
			// and length 15, only min(15, 5) = 5 bytes are copied and 10 zero bytes follow.
			bufo = new byte[length];
			System.arraycopy(buf, Start, bufo, 0, Math.min(length, buf.length - Start));
			tmp = Base64.encodeBytes(bufo);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		return tmp;
	}

	/**
	 * Returns a random UUID in its standard hyphenated text form; it takes no input and involves
	 * no Base64.
	 */
	public static String uuid() {
		return UUID.randomUUID().toString();
	}

}
