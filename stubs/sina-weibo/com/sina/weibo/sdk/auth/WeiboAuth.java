// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk 2.x, not served; the served 11.x has another API):
// Weibo sign-in and posting can't be had here, so each request answers "not available" through its callback.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's Weibo key, the sign-in's return address and the rights it asks for. */
public class WeiboAuth {
    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
    }
}
