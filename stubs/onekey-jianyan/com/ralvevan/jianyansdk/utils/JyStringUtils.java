// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.utils;

/** Text helpers. */
public class JyStringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
