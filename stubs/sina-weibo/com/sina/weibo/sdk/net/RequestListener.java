// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk 2.x, not served; the served 11.x has another API):
// Weibo sign-in and posting can't be had here, so each request answers "not available" through its callback.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

/** Told how a Weibo request ended: its answer, or why it failed. */
public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException exception);
}
