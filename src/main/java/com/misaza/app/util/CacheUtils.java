/*
 * Stores text values and serialized objects as files in a data-cache folder under the app's cache
 * directory, using the key as the file name. The save, putString, read and getString names all go
 * through put and get. Object entries are stored under the key plus .ser. Every I/O error is
 * printed and swallowed, so a failed write leaves no trace and a failed read gives null.
 * clearCache empties the whole folder at once.
 */
package com.misaza.app.util;

import android.content.Context;

import com.misaza.datalibrary.AppGlobals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps last answers (channels, recommended content, cities, report options) in files under the
 * app's cache folder, one file a key, so a screen can show them before the network answers.
 * A key never written, or a file that can't be read, reads as null.
 */
public final class CacheUtils {
    private static final String DIR = "data-cache";

    private CacheUtils() {
    }

    /**
     * Looks up the application context through AppGlobals and creates the folder on every call, so
     * it exists before any write; the key is used as the file name unchanged.
     */
    private static File file(String key) {
        File dir = new File(AppGlobals.Accessor.getContext().getCacheDir(), DIR);
        dir.mkdirs();
        return new File(dir, key);
    }

    public static void put(String key, String value) {
        try {
            // Files.write truncates an existing file first, so the last value stored for a key
            // replaces the earlier one.
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String get(String key) {
        File f = file(key);
        // A missing file means the key was never stored or was cleared; it gives null without
        // printing anything.
        if (!f.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void save(String key, String value) {
        put(key, value);
    }

    public static String read(String key) {
        return get(key);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static String getString(String key) {
        return get(key);
    }

    public static void putSerializable(String key, Serializable value) {
        // The .ser suffix keeps object entries apart from text entries of the same key: for
        // example, the key cities uses the file cities for text and cities.ser for an object.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key + ".ser")))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Object getSerializable(String key) {
        File f = file(key + ".ser");
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Forgets everything kept here. */
    public static void clearCache(Context context) {
        // Uses the context passed in rather than AppGlobals. listFiles gives null when the folder
        // was never created, and both text and .ser entries are deleted.
        File[] files = new File(context.getCacheDir(), DIR).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
