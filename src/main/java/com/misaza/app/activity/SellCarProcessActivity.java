/*
 * Shows a static sell-car process page with a title bar and a submit button. Submit sends a user
 * with an empty uid to login with a toast, and any other user to SellCarAddSuccessActivity. The
 * class implements ApiRequestListener, but its result callbacks only hold empty default switches
 * and nothing here sends a request. onResume and onPause report the page start and end to
 * RecordUtils.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.utils.RecordUtils;

/**
 * The deprecation suppression covers the Resources.getColor(int) call in setViews.
 */
@SuppressWarnings("deprecation")
@SuppressLint("SetJavaScriptEnabled")
public class SellCarProcessActivity extends BaseActivity implements OnClickListener, InitViews, ApiRequestListener {
	/**
	 * Set in onCreate before setViews, which reads the title colour through it.
	 */
	private Context context;
	private TextView titleView;
	private ImageView backButton;
	private Button submitButton;
	private static final String processPageName = "sellcar_process_activity";

	// API request start
	@Override
	public void onRequestStart(Action t) {
		ShowMessage.showToast(this, "onNetworkFailed");
	}

	// API return result
	@Override
	public void onRequestSuccess(Action type, Object result) {
		switch (type) {
		default:
			break;
		}

	}

	// API errors return results
	@SuppressWarnings("unchecked")
	@Override
	public void onRequestFailed(Action type, Object result) {
		switch (type) {
		default:
			break;
		}
	}

	@Override
	public void getViews() {
		titleView = (TextView) findViewById(R.id.tv_title_label);
		backButton = (ImageView) findViewById(R.id.iv_title_back);
		submitButton = (Button) findViewById(R.id.btn_submit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			// The back button records the bottom-bar event before the screen closes.
			RecordUtils.onEvent(SellCarProcessActivity.this, R.string.b_bottombar_key);
			finish();
			break;
		case R.id.btn_submit:
			Intent intent = null;
			// TextUtils.isEmpty treats a null uid the same as an empty one, so either counts as
			// logged out.
			if (TextUtils.isEmpty(mSession.getUid())) {
				intent = new Intent(this, LoginActivity.class);
				ShowMessage.showToast(this, getString(R.string.b_order_login_label));
			} else {
				intent = new Intent(this, SellCarAddSuccessActivity.class);
			}
			// Both branches assign intent, so a screen is always started.
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is fixed before the layout is set.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.sell_car_process_layout);
		context = this;
		getViews();
		setViews();
		setListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPause(this);
		RecordUtils.onPageEnd(this, processPageName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onResume(this);
		RecordUtils.onPageStart(this, processPageName);
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText("卖车流程");
		titleView.setTextColor(context.getResources().getColor(R.color.b_title_text));
		backButton.setVisibility(View.VISIBLE);
	}

}
