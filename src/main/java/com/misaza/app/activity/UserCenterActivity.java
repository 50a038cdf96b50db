/*
 * Shows the signed-in user's nickname and masked phone number and routes taps to nickname editing,
 * password editing or a logout prompt. Session values fill the screen first. A GET_USER_INFO
 * request then runs on each resume, and AppApi reports back through the ApiRequestListener
 * callbacks. A success replaces userProfile and redraws the screen. A failure shows the server's
 * message or a fallback text. Confirming the logout prompt sends the logout request, clears
 * session data and closes the screen.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.dialog.ExitWindows;
import com.misaza.app.entity.Profile;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

/**
 * 用户中心 -- 昵称、手机号、修改密码、注销登录
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener,
		ApiRequestListener, ExitWindows.DialogListener, ProgressBarViewClickListener{

	private TextView tv_head_title;
	private RelativeLayout rl_update_user, rl_update_pwd;
	private ImageView img_back;
	private TextView tv_user_nick, tv_user_contact, tv_logout;

	/**
	 * Latest profile; the click handlers read its nickname, phone and password flag, so between a
	 * reload and its reply they see a freshly constructed Profile.
	 */
	private Profile userProfile;
	private ExitWindows exitWindows;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_profile);
		getViews();
		setListeners();
		setViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so edits made in the nickname or password screens
		// appear once the new reply arrives.
		loadUserInfo();
	}

	private void loadUserInfo() {
		userProfile = new Profile();
		AppApi.getUserInfo(mContext, UserCenterActivity.this);
	}

	@Override
	public void getViews() {
		tv_user_nick = (TextView) findViewById(R.id.tv_user_nick);
		tv_user_contact = (TextView) findViewById(R.id.tv_user_contact);
		rl_update_user = (RelativeLayout) findViewById(R.id.rl_update_user);
		rl_update_pwd = (RelativeLayout) findViewById(R.id.rl_update_pwd);
		tv_logout = (TextView) findViewById(R.id.tv_logout);

		img_back = (ImageView) findViewById(R.id.img_back);
		tv_head_title = (TextView) findViewById(R.id.tv_head_title);
	}

	@Override
	public void setViews() {
		// Cached session values show at once; showUserInfo overwrites them when the server reply
		// lands.
		String phone = mSession.getUserContact();
		tv_head_title.setText(R.string.user_profile);

		tv_user_nick.setText(mSession.getNickName());
		// Keeps the first three characters and everything from index 7, so the contact needs at
		// least seven characters; 01234567890 shows as 012****7890.
		tv_user_contact.setText(phone.substring(0, 3) + "****"
				+ phone.substring(7));

	}

	public void onReloadClick() {
		loadUserInfo();
	}

	@Override
	public void onRetryClick() {
		loadUserInfo();
	}

	public void onRefreshClick() {
		loadUserInfo();
	}

	@Override
	public void setListeners() {
		img_back.setOnClickListener(this);
		rl_update_user.setOnClickListener(this);
		rl_update_pwd.setOnClickListener(this);
		tv_logout.setOnClickListener(this);
	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object msg) {

		// Only GET_USER_INFO is handled; other successful actions, such as logout, change nothing
		// here.
		switch (action) {
		case GET_USER_INFO:
			userProfile = (Profile) msg;

			showUserInfo();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestError(AppApi.Action action) {
		ShowMessage.showToast(mContext, R.string.network_error);
	}

	@Override
	public void onRequestFailed(AppApi.Action action, Object msg) {
		/**
		 * 请求失败后，提示内容
		 */

		boolean flag = false;
		// flag ends true only for a ResponseErrorMessage whose message is empty. A non-empty
		// message is shown here, and a msg of any other type leaves flag false, so no toast
		// appears for it.
		if (msg instanceof ResponseErrorMessage) {
			ResponseErrorMessage message = (ResponseErrorMessage) msg;
			// 服务器错误消息

			if (!TextUtils.isEmpty(message.getMessage())) {
				flag = false;
				ShowMessage.showToast(mContext, message.getMessage());
			} else {
				flag = true;
			}
		}

		// 服务器消息为空时
		switch (action) {
		case GET_USER_INFO:
			if (flag) {
				ShowMessage.showToast(mContext, R.string.user_profile_activity_get_user_info_failed);
			}
			break;
		case POST_LOGOUT_JSON:
			// The hint shows only when the nickname field has no text, since a hint is hidden
			// behind existing text.
			if (TextUtils.isEmpty(tv_user_nick.getText())) {
				tv_user_nick.setHint(R.string.logout_fail);
			}
			break;
		default:
			break;
		}
	}

	public void showUserInfo() {
		// Same masking and length rule as setViews, applied to the server's phone.
		String phone = userProfile.getPhone();
		tv_user_nick.setText(userProfile.getNickName());
		tv_user_contact.setText(phone.substring(0, 3) + "****"
				+ phone.substring(7));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The progress dialog is reached through static calls, so a back press closes it if one is
		// up; otherwise the screen is finished.
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View view) {

		Intent intent = null;
		switch (view.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.rl_update_user:// 修改昵称
			RecordUtils.onEvent(this, R.string.umeng_c_setting_user_nick);
			intent = new Intent(mContext, AlterUserNameActivity.class);
			intent.putExtra("user_nick", userProfile.getNickName());
			startActivity(intent);
			break;
		case R.id.rl_update_pwd:// 修改密码
			RecordUtils.onEvent(this, R.string.umeng_c_setting_user_pwd);
			// A null flag means the profile has not yet said whether a password exists, so a wait
			// message shows instead of opening AlterPasswordActivity without it.
			if (userProfile.getIsHavePass() == null) {
				ShowMessage.showToast(mContext, R.string.alter_password_loadding);
			} else {
				intent = new Intent(mContext, AlterPasswordActivity.class);
				intent.putExtra("phone", userProfile.getPhone());
				intent.putExtra("have_pass", userProfile.getIsHavePass());
				startActivity(intent);
			}
			break;
		case R.id.tv_logout:// 退出登录
			RecordUtils.onEvent(this, R.string.umeng_c_setting_logout);
			exitWindows = new ExitWindows(mContext, tv_logout,
					R.string.logout_message, this);
			break;
		}
	}

	@Override
	public void onConfirm() {
		exitWindows.dismiss();
		// The token is read before clearUserData runs, so the logout request still carries it;
		// reversing these steps would send the cleared value.
		AppApi.postLogout(mContext, mSession.getToken(), this);
		// 清除用户数据
		mSession.clearUserData();
		finish();
	}
}
