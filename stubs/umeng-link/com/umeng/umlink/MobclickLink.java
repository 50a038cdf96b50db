// Stand-in for Umeng U-Link (com.umeng.umsdk:link, not served here). Links are resolved by its server, which
// cannot be had here: nothing is resolved and the listener is never called.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

public final class MobclickLink {
    private static final String TAG = "MobclickLink";

    private MobclickLink() {
    }

    /** Would resolve uri on the U-Link server and report onLink; only logs that this is not available. */
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        Log.w(TAG, "U-Link is not available; " + uri + " is not resolved");
    }

    /** Would ask the U-Link server for the install parameters and report onInstall; only logs. */
    public static void getInstallParams(Context context, UMLinkListener listener) {
        Log.w(TAG, "U-Link is not available; no install parameters");
    }
}
