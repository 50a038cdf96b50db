// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk 2.x, not served; the served 11.x has another API):
// Weibo sign-in and posting can't be had here, so each request answers "not available" through its callback.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

/** Weibo user details: each request fails. */
public class UsersAPI {
    public UsersAPI(Oauth2AccessToken accessToken) {
    }

    public void show(long uid, RequestListener listener) {
        WeiboRequests.notAvailable(listener);
    }
}
