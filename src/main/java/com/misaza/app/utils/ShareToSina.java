/*
 * Activity with no layout of its own that shares text, a picture URL and a web URL from its
 * launching intent to Sina Weibo. onCreate reads those extras and any stored access token. With a
 * non-empty token it goes straight to ShareEditActivity; otherwise it runs SSO authorization
 * through ShareAuthListener, whose follow-up profile callback opens the editor once the token is
 * saved. The editor's result code is copied into this activity's result before it finishes.
 */
package com.misaza.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.misaza.api.widget.shareWidget.AccessTokenKeeper;
import com.misaza.app.activity.BaseActivity;
import com.misaza.app.activity.ShareEditActivity;

public class ShareToSina extends BaseActivity {
    private static final String TAG = "ShareToSina";

    private String mGoodsId;

    private WeiboAuth mWeiboAuth;

    private SsoHandler mSsoHandler;

    /**
     * Package-visible so that ShareAuthListener and ShareUserInfoListener can replace and read it
     * during authorization.
     */
    Oauth2AccessToken mAccessToken;

    Context mContext;
    private String mShareImageUrl;
    private String mShareContent;
    private String mShareWebUrl;

    /**
     * Result codes for the caller; SHARE_SINA_FAIL is the one ShareAuthListener sets on an
     * exception or a cancel.
     */
    public static final int SHARE_SINA_SUCCESS = 200001;
    public static final int SHARE_SINA_FAIL = 200002;
    public static final int SHARE_SINA_CANCEL = 200003;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeiboAuth = new WeiboAuth(this, "YOUR_WEIBO_APP_KEY", "http://m.carapp.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mContext = this;
        mAccessToken = AccessTokenKeeper.readAccessToken( mContext);

        mShareImageUrl = getIntent().getStringExtra("picUrl") ;
        mShareContent = getIntent().getStringExtra("text") ;
        mShareWebUrl = getIntent().getStringExtra("webUrl") ;

        shareToSinaWeibo();

    }

    private void applyWeiboAuth() {
        mSsoHandler = new SsoHandler((Activity) mContext,mWeiboAuth );
        mSsoHandler.authorize(new ShareAuthListener(this));
    }

    public void shareToSinaWeibo() {

        // Only the presence of a token string is tested here, so any stored non-empty token skips
        // authorization.
        if (mAccessToken == null || TextUtils.isEmpty(mAccessToken.getToken())) {
            applyWeiboAuth();
        } else {
            startWBShareActivity();

        }

    }
    final void startWBShareActivity() {

        Intent shareEditIntent = new Intent();
        shareEditIntent.setClass(mContext, ShareEditActivity.class);
        shareEditIntent.putExtra("flag", 0);
        shareEditIntent.putExtra("text", mShareContent);
        shareEditIntent.putExtra("picUrl", mShareImageUrl);
        shareEditIntent.putExtra("webUrl", mShareWebUrl);
        // Request code 1 marks the editor, so onActivityResult knows to finish when it returns.
        startActivityForResult(shareEditIntent, 1);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        if (mSsoHandler != null) {
            // Activity results are forwarded to the SsoHandler so it can complete an SSO login
            // that returned through this activity.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Whatever code arrives becomes this activity's result, but only the editor's return with
        // request code 1 finishes it. An SSO result leaves the activity open so the profile
        // request can continue.
        setResult(resultCode);
        if (requestCode == 1) {
            finish();

        }
    }




    /**
     * Left empty because this activity sets no layout; the other view hooks below are empty for
     * the same reason.
     */
    @Override
    public void getViews() {

    }

    @Override
    public void setViews() {

    }

    @Override
    public void setListeners() {

    }


}
