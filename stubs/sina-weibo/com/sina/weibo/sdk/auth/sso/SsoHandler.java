// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk 2.x, not served; the served 11.x has another API):
// Weibo sign-in and posting can't be had here, so each request answers "not available" through its callback.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/** Signs in through the Weibo app, which isn't here: each sign-in fails, on the main thread. */
public class SsoHandler {
    public SsoHandler(Activity activity, WeiboAuth auth) {
    }

    public void authorize(final WeiboAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException("Weibo sign-in not available"));
            }
        });
    }

    /** No sign-in screen is started here, so no result comes back to it. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
