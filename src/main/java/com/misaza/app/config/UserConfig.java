package com.misaza.app.config;

/** The signed-in user's token, as the live screen reads it. */
public final class UserConfig {
    private UserConfig() {
    }

    public static String getToken() {
        return AppPrefs.getToken();
    }
}
