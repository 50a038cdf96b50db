package com.misaza.app.util;

/** A null string read as empty. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
