package com.misaza.app.utils;

/** Checks of values the server sends. */
public class Validation {

	/** True when the text holds no number other than zero (none, blank or "0", "0.00"). */
	public static boolean isIntegerEmpty(String value) {
		if (value == null || value.trim().isEmpty()) {
			return true;
		}
		try {
			return Double.parseDouble(value.trim()) == 0;
		} catch (NumberFormatException e) {
			return true;
		}
	}
}
