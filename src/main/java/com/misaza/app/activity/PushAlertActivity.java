/*
 * Handles an opened push notification: reads title, content, type, running flag and custom content
 * from the intent, parses the parameters into jsonMap through PushTypeUtils, and hands them to
 * PushTypeUtils.doPushAction. The screen closes at once unless the push type needs login while the
 * user is logged out, or the type is ACTIVITY_URL; it then stays to receive onActivityResult from
 * the login or target screen, where handlePushAction runs the action again. loggedIn is refreshed
 * from mSession on resume and on every result.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.utils.PushTypeUtils;
import com.misaza.app.utils.PushTypeUtils.PushType;
import com.misaza.app.views.LashouDialog;

import java.util.HashMap;

@SuppressLint("NewApi")
public class PushAlertActivity extends BaseActivity implements View.OnClickListener,
		InitViews {

	/**
	 * True when the session has a non-empty uid; refreshed on resume and on each activity result.
	 */
	private boolean loggedIn = false;
	
	LashouDialog alertDialog;

	// 《服务器下发push参数
	private String url = "";
	private String title, content;
	private PushType pushType = null;
	private boolean isRunning = false;
	private String customContentString = "";

	private HashMap<String, String> jsonMap = null;

	// 服务器下发push参数》

	@Override
	public void getViews() {

	}

	// 显示跳转模式进度框
	private void showJumpingProgress(String message) {
		ShowProgressDialog.show(PushAlertActivity.this, "正在跳转", "请稍等...");
	}

	// 获取push相关数据
	private void initPushData() {
		// 判断是否为登录状态
		loggedIn = isLoggedIn();
		Intent intent = getIntent();

		if (intent != null) {
			// 获取内容中的所有解析后的信息
			title = intent.getStringExtra("title");
			content = intent.getStringExtra("content");
			pushType = (PushType) intent.getSerializableExtra("pushType");
			isRunning = intent.getBooleanExtra("isRunning", false);
			customContentString = intent
					.getStringExtra("customContentString");
			// A null parse result becomes an empty map, so the url and id lookups below return
			// null and do not throw.
			jsonMap = PushTypeUtils.getPushParm(customContentString, content);
			if (jsonMap == null) {
				jsonMap = new HashMap<String, String>();
			}
			url = jsonMap.get("url");
			String id = jsonMap.get("id");
			LogUtils.debug("devlog--isRunning" + isRunning);
			// Runs inside onCreate before setViews and may finish the screen at once.
			executePush();
		} else {
			finish();
		}

	}

	public void showAlertDialog(Context context, String title1, String content1) {
		// Checks the fields title and content, not the parameters; if either is empty the screen
		// closes and no dialog is shown.
		if(TextUtils.isEmpty(title) || TextUtils.isEmpty(content)){
			finish();
			return;
		}
		alertDialog = new LashouDialog(PushAlertActivity.this, R.style.lashoo_dialog, title, content, "确定", new DialogClickListener(this));
		// Not cancelable, so only its button, DialogClickListener, closes it, and that also closes
		// the screen.
		alertDialog.setCancelable(false);
		alertDialog.show();

	}

	public void handlePushAction(boolean isFromLogin) {
		// The action runs unless the url is empty, the user is logged out, the type needs login
		// and the call comes from a login result, i.e. the user came back from login still logged
		// out; then the main page opens when the app was not running and the screen closes.
		if ((TextUtils.isEmpty(url) && loggedIn)
				|| (!TextUtils.isEmpty(url))
				|| ((TextUtils.isEmpty(url) && !loggedIn && !pushType
						.getNeedLogin()))
				|| (TextUtils.isEmpty(url) && !loggedIn && !isFromLogin && pushType
						.getNeedLogin())) {
			PushTypeUtils.doPushAction(this, this, title, jsonMap, pushType,
					loggedIn, isRunning, false);
			// After the action the screen closes, unless the type needs login and the user is
			// still logged out.
			if ((!pushType.getNeedLogin())
					|| (pushType.getNeedLogin() && loggedIn)) {
				finish();
			}

		} else {
			if (!isRunning) {
				PushTypeUtils.startMainClearTopActivity(PushAlertActivity.this);
			}
			finish();
		}

	}

	public boolean isLoggedIn() {
		return !TextUtils.isEmpty(mSession.getUid());
	}

	@Override
	public void setListeners() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touches outside the window do not close this screen.
		setFinishOnTouchOutside(false);
		 setContentView(R.layout.activity_pushalert);
		getViews();
		initPushData();
		setViews();
		setListeners();
	}

	public void executePush() {
		// Passes true as the last argument, where handlePushAction passes false.
		PushTypeUtils.doPushAction(this, this, title, jsonMap, pushType,
				loggedIn, isRunning, true);
		// E.g. a type that needs login with a logged-out user keeps the screen open for the login
		// result, and ACTIVITY_URL keeps it open whatever the login state.
		if (((pushType.getNeedLogin() && loggedIn) || !pushType.getNeedLogin())
				&& pushType != PushType.ACTIVITY_URL) {
			finish();
			LogUtils.debug("devlog--关闭pushalert");
		} else {
			LogUtils.debug("devlog--不关闭pushalert");
		}
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void setViews() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Picks up a login made in another screen before the result arrives.
		loggedIn = isLoggedIn();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Backing out of the login screen ends the flow, starting the main page first when the app
		// was not running.
		if (resultCode == LoginActivity.RESULT_BACK) {
			if (!isRunning) {
				PushTypeUtils.startMainActivity(PushAlertActivity.this,
						isRunning);
			}
			finish();
		} else {
			loggedIn = isLoggedIn();
			switch (requestCode) {
			case 10000:
				// Clearing the url makes handlePushAction always run the action here: with
				// isFromLogin false, its clauses cover both logged-in and logged-out users.
				url = "";
				handlePushAction(false);
				break;

			case 10001:
			case 10002:
			case 10003:
			case 10004:
			case 10005:
			case 10006:
			case 10007:
			case 10008:
			case 10009:
			case 10010:
			case 10011:
				// These results retry with isFromLogin true, so the action is skipped only while
				// the url is empty, the user is logged out and the type needs login.
				handlePushAction(true);
				break;

			default:
				// Other request codes never close the screen; they only open the main page when
				// the app was not running.
				LogUtils.debug("pushAlertActivity：isrunning" + isRunning);
				if (!isRunning) {
					PushTypeUtils.startMainClearTopActivity(PushAlertActivity.this);
				}
				break;
			}
		}
	}

	/** The alert's button: closes the alert and the screen. */
	static class DialogClickListener implements View.OnClickListener {
		private final PushAlertActivity activity;

		DialogClickListener(PushAlertActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.alertDialog.dismiss();
			activity.finish();
		}
	}
}
