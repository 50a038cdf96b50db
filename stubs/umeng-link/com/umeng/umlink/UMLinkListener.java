// Stand-in for Umeng U-Link (com.umeng.umsdk:link, not served here): the listener MobclickLink reports to.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    /** A link resolved to an app path and its parameters. */
    void onLink(String path, HashMap<String, String> params);

    /** The parameters the install came with, and the link it came from. */
    void onInstall(HashMap<String, String> installParams, Uri uri);

    /** A link or install lookup that could not be answered, with the reason. */
    void onError(String error);
}
