package com.misaza.app.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.misaza.api.utils.ShowMessage;
import com.misaza.app.activity.BaseActivity;
import com.misaza.app.activity.ShareEditActivity;
import com.tencent.weibo.sdk.android.api.util.Util;

/**
 * Shares the "text" and "picUrl" extras to Tencent Weibo: with the Tencent Weibo account's kept
 * token it opens the share editor on Tencent Weibo (flag 1) and hands its result back; without
 * one it says the account is not signed in and gives ShareToSina.SHARE_SINA_FAIL back.
 */
public class ShareToTenXunWeibo extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (TextUtils.isEmpty(Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN"))) {
			ShowMessage.show(this, "腾讯微博未登录");
			setResult(ShareToSina.SHARE_SINA_FAIL);
			finish();
			return;
		}
		Intent shareEditIntent = new Intent(this, ShareEditActivity.class);
		shareEditIntent.putExtra("flag", 1);
		shareEditIntent.putExtra("text", getIntent().getStringExtra("text"));
		shareEditIntent.putExtra("picUrl", getIntent().getStringExtra("picUrl"));
		startActivityForResult(shareEditIntent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		setResult(resultCode);
		finish();
	}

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
