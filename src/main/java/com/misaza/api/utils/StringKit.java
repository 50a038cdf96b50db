package com.misaza.api.utils;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * Turns cipher bytes into text DesUtils can send or keep, and that text back into the bytes.
 */
public class StringKit {

	public static String encode(byte[] bytes) {
		return Hex.encodeHexString(bytes);
	}

	public static byte[] decode(String text) throws DecoderException {
		return Hex.decodeHex(text.toCharArray());
	}
}
