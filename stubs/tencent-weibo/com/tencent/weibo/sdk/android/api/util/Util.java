// Stand-in for the Tencent Weibo SDK (com.tencent.weibo.sdk.android, no Maven artifact): posting to Tencent
// Weibo can't be had here, so each post answers "not available" through its callback.
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;

/** The values the SDK keeps, such as the signed-in account's "ACCESS_TOKEN"; "" when none is kept. */
public class Util {
    public static String getSharePersistent(Context context, String key) {
        return context.getSharedPreferences("ANDROID_SDK", Context.MODE_PRIVATE).getString(key, "");
    }
}
