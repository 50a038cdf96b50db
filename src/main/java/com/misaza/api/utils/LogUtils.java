/*
 * Writes to Android's log under the shared static tag. Debug and info output is gated by the
 * static isDebug flag, while every error variant always logs. The short and older-named methods
 * only forward to these.
 */
package com.misaza.api.utils;

import android.util.Log;

/**
 * Debug log under one tag; debug, info and log lines are written only while isDebug is set.
 */
public class LogUtils {

	public static String tag = "misaza";
	public static boolean isDebug = true;

	public static void debug(String message) {
		if (isDebug) {
			// String.valueOf turns a null message into the text null instead of passing null to
			// Log.
			Log.d(tag, String.valueOf(message));
		}
	}

	public static void info(String message) {
		if (isDebug) {
			Log.i(tag, String.valueOf(message));
		}
	}

	public static void log(String message) {
		debug(message);
	}

	public static void e(String message) {
		error(message);
	}

	public static void debug(String message, Throwable throwable) {
		if (isDebug) {
			Log.d(tag, String.valueOf(message), throwable);
		}
	}

	public static void error(String message) {
		Log.e(tag, String.valueOf(message));
	}

	public static void error(String message, Throwable throwable) {
		Log.e(tag, String.valueOf(message), throwable);
	}

	public static void logError(String message) {
		error(message);
	}

	public static void logException(String message, Throwable throwable) {
		error(message, throwable);
	}
}
