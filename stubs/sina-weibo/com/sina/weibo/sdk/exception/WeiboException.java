// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk 2.x, not served; the served 11.x has another API):
// Weibo sign-in and posting can't be had here, so each request answers "not available" through its callback.
package com.sina.weibo.sdk.exception;

/** Why a Weibo request failed. */
public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
