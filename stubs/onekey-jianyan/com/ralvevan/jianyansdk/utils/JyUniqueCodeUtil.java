// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.utils;

/** Request stamps. */
public class JyUniqueCodeUtil {
    /** The current time, milliseconds since the epoch, as text. */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}
