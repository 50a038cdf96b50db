/*
 * Handles the Weibo SSO authorization result for a ShareToSina activity. On success it parses and
 * stores the access token, then requests the user's profile with a ShareUserInfoListener, which
 * completes the flow by opening the share editor. A failed authorization shows a toast, while an
 * exception or a cancel sets SHARE_SINA_FAIL and closes the activity.
 */
package com.misaza.app.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.misaza.api.widget.shareWidget.AccessTokenKeeper;
import com.misaza.app.R;

class ShareAuthListener implements WeiboAuthListener {
    final ShareToSina shareActivity;

    ShareAuthListener(ShareToSina shareToSina) {
        shareActivity = shareToSina;
    }


    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        shareActivity.mAccessToken = Oauth2AccessToken.parseAccessToken(values);
        // With an invalid session, the failure is toasted with any returned code appended, and no
        // result is set and the activity is not finished.
        if (shareActivity.mAccessToken.isSessionValid()) {
            // 保存 Token
            AccessTokenKeeper.writeAccessToken(shareActivity.mContext, shareActivity.mAccessToken);

            // The uid must be numeric, since Long.parseLong throws NumberFormatException on
            // anything else.
            new UsersAPI(shareActivity.mAccessToken).show(Long.parseLong(shareActivity.mAccessToken.getUid()), new ShareUserInfoListener(this));

        } else {
            String code = values.getString("code");
            String message =  shareActivity.getString(R.string.weibosdk_demo_toast_auth_failed);
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            Toast.makeText( shareActivity.mContext, message, Toast.LENGTH_LONG).show();

        }
    }
    @Override
    public void onWeiboException(WeiboException wb) {
        Toast.makeText( shareActivity.mContext,
                "Auth exception : " + wb.getMessage(), Toast.LENGTH_LONG).show();
        shareActivity.setResult(  ShareToSina.SHARE_SINA_FAIL);
        shareActivity.finish();
    }

    @Override
    public void onCancel() {
        // Cancelling reports the same SHARE_SINA_FAIL code as an exception does, not
        // SHARE_SINA_CANCEL.
        shareActivity.setResult( ShareToSina.SHARE_SINA_FAIL);
        shareActivity.finish();
    }

}
