package com.misaza.app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes outgoing values (phone numbers, codes, statistics payloads) as Base64 of their UTF-8
 * bytes, without line breaks. encode and base64 are the same operation; a null value stays null.
 */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String base64(String text) {
        return encode(text);
    }
}
