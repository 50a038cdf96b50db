package com.misaza.app.util;

/** Compares dotted version names such as 4.5.18. */
public final class VersionUtils {
    private VersionUtils() {
    }

    /** True when remote names a later version than local; parts that are not numbers count as 0. */
    public static boolean isNewVersion(String remote, String local) {
        String[] r = remote == null ? new String[0] : remote.trim().split("\\.");
        String[] l = local == null ? new String[0] : local.trim().split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = i < r.length ? number(r[i]) : 0;
            int b = i < l.length ? number(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
