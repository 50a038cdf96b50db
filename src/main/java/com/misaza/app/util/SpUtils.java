/*
 * Reads and writes the app's default SharedPreferences, mostly through one instance resolved from
 * the application when the class loads. A few methods look the preferences up again from a passed
 * Context. Writes use apply, so they return before the data reaches disk.
 */
package com.misaza.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.misaza.app.MisaZaApplication;

public class SpUtils {

    private final static SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(MisaZaApplication.getInstance());

    /**
     * Clears whichever preferences object is passed; the context argument is not used.
     */
    public static void clear(Context context, SharedPreferences preference) {
        SharedPreferences.Editor editor = preference.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 保存Int
     */
    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = defaultPrefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 保存String
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = defaultPrefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 获取SP存储int数据，不存在时返回-1
     */
    public static int getInt(String key) {
        // Returns -1 for a missing key, which cannot be told apart from a stored -1.
        return defaultPrefs.getInt(key, -1);
    }

    /**
     * 判断Key是否存在
     */
    public static boolean contains2(Context context, String key) {
        // Looks up the default preferences of the given context instead of using defaultPrefs;
        // putLong2 and getLong2 do the same.
        SharedPreferences sPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sPreferences.contains(key);
    }

    /**
     * 获取SP存储string数据
     */
    public static String getString(String key) {
        // A missing key comes back as an empty string.
        return defaultPrefs.getString(key, "");
    }

    /**
     * 获取SP存储boolean
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return defaultPrefs.getBoolean(key, defaultValue);
    }

    /**
     * 保存boolean数据
     */
    public static void putBoolean2(String key, boolean value) {
        defaultPrefs.edit().putBoolean(key, value).apply();
    }

    /**
     * 保存long数据
     */
    public static void putLong2(Context context, String key, long value) {
        SharedPreferences sPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sPreferences.edit().putLong(key, value).apply();
    }

    /**
     * 获取SP存储long数据
     */
    public static long getLong2(Context context, String key, long defaultValue) {
        SharedPreferences sPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sPreferences.getLong(key, defaultValue);
    }
}
