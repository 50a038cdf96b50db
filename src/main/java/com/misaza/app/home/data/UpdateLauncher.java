package com.misaza.app.home.data;

import android.app.DownloadManager;
import android.content.Context;
import android.text.TextUtils;

import com.misaza.app.util.DownloadUtil;

/**
 * Starts a forced upgrade: the new package at url is downloaded as appName.apk, with a
 * notification that stays until it is complete (DownloadUtil installs it when done).
 */
public class UpdateLauncher {

    public static void launch(Context context, String url, String appName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadUtil downloadUtil = new DownloadUtil(context, url);
        downloadUtil.setFileName(appName + ".apk");
        downloadUtil.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadUtil.startDownload();
    }
}
