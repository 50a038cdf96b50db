/*
 * Reads and writes typed values in a private SharedPreferences file chosen by name. Each put or
 * remove opens its own editor and applies it, so the in-memory values change at once and the file
 * is written in the background.
 */
package com.misaza.api.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one named preferences file.
 */
public class SaveFileData {

	private final SharedPreferences preferences;

	public SaveFileData(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defaultValue) {
		// Each getter returns the given default when the key is absent; a key stored with another
		// type makes the platform throw ClassCastException.
		return preferences.getString(key, defaultValue);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public long getLong(String key, long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	public void putLong(String key, long value) {
		preferences.edit().putLong(key, value).apply();
	}

	public void remove(String key) {
		preferences.edit().remove(key).apply();
	}
}
