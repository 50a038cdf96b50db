// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.utils;

import android.os.Build;

/** The device's model and Android release. */
public class JySysMgr {
    public static String getSysModel() {
        return Build.MODEL;
    }

    public static String getSysRelease() {
        return Build.VERSION.RELEASE;
    }
}
