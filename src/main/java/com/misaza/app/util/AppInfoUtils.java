package com.misaza.app.util;

import android.content.Context;

import com.misaza.app.utils.AppInfoHelper;

/** The installed app's version name, read from the package manager. */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    public static String getVersionName(Context context) {
        return AppInfoHelper.INSTANCE.getVersionName(context);
    }
}
