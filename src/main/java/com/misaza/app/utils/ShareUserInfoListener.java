/*
 * Receives the Weibo user profile requested after authorization. It copies the token, user name,
 * uid and expiry into the activity's session, then opens the share editor. A JSON parse failure or
 * a request error is only logged, so the editor is not started and the activity stays open.
 */
package com.misaza.app.utils;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.misaza.api.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ShareUserInfoListener implements RequestListener {
    final ShareAuthListener authListener;

    ShareUserInfoListener(ShareAuthListener listener) {
        authListener = listener;
    }

    @Override
    public void onComplete(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            LogUtils.info("启动分享界面WeiboAuthListener+onComplete" + jsonObject);

            authListener.shareActivity.mSession.setSinaAccess(authListener.shareActivity.mAccessToken.getToken());
            // optString yields an empty string when the profile has no name field.
            authListener.shareActivity.mSession.setSinaUserName(jsonObject.optString("name"));
            authListener.shareActivity.mSession.setSinaUserId(authListener.shareActivity.mAccessToken.getUid());
            // The expiry time is stored as its decimal string form.
            authListener.shareActivity.mSession.setSinaExpiresIn(authListener.shareActivity.mAccessToken.getExpiresTime() + "");
            authListener.shareActivity.startWBShareActivity();

        } catch (JSONException e) {
            LogUtils.info("JSONException:" + e.toString());
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        LogUtils.info("失败，不启动：" + e.getMessage());
    }

}
