// Stand-in for Umeng U-Link (com.umeng.umsdk:link, not served here). Its server, which resolves short links
// and install parameters, cannot be had here: a full link is read locally into its path and query parameters.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;

public final class MobclickLink {
    private static final String TAG = "MobclickLink";

    private MobclickLink() {
    }

    /** Reports the link's path and query parameters to onLink. */
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(uri.getPath() == null ? "" : uri.getPath(), params);
    }

    /** Would ask the U-Link server for the install parameters and report onInstall; reports onError. */
    public static void getInstallParams(Context context, UMLinkListener listener) {
        Log.w(TAG, "U-Link is not available; no install parameters");
        listener.onError("U-Link is not available");
    }
}
