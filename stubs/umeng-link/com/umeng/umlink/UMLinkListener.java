// Stand-in for Umeng U-Link (com.umeng.umsdk:link, not served here). Links are resolved by its server, which
// cannot be had here: nothing is resolved and the listener is never called.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    /** A link resolved to an app path and its parameters. */
    void onLink(String path, HashMap<String, String> params);

    /** The parameters the install came with, and the link it came from. */
    void onInstall(HashMap<String, String> installParams, Uri uri);
}
