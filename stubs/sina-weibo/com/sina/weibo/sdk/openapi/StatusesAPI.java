// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk 2.x, not served; the served 11.x has another API):
// Weibo sign-in and posting can't be had here, so each request answers "not available" through its callback.
package com.sina.weibo.sdk.openapi;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

/** Posting to Weibo: each post fails. */
public class StatusesAPI {
    public StatusesAPI(Oauth2AccessToken accessToken) {
    }

    public void update(String content, String latitude, String longitude, RequestListener listener) {
        WeiboRequests.notAvailable(listener);
    }

    public void upload(String content, Bitmap picture, String latitude, String longitude, RequestListener listener) {
        WeiboRequests.notAvailable(listener);
    }
}
