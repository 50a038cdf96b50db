/*
 * Shows a booking-success screen with a back button and a go-home button. Back records an event,
 * returns resultCode to the caller and finishes. Home records an event and asks ActivitiesManager
 * to jump to the main activity with 0. onResume and onPause report the page start and end under a
 * page name taken from a string resource.
 */
package com.misaza.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.RecordUtils;

public class SignSucessActivity extends BaseActivity implements OnClickListener {

	private Button homeButton;
	private ImageView backButton;
	/**标题*/
	private TextView titleView;
	/**
	 * Returned as the result when the user leaves through the title-bar back button.
	 */
	public static final int resultCode = 1;

	@Override
	public void getViews() {
		backButton = (ImageView) findViewById(R.id.iv_title_back);
		titleView = (TextView) findViewById(R.id.tv_title_label);
		homeButton = (Button) findViewById(R.id.btn_success_to_home);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			RecordUtils.onEvent(this, R.string.b_back_for_sign_sucess_key);
			setResult(resultCode);
			finish();
			break;
		case R.id.btn_success_to_home:
			RecordUtils.onEvent(this, R.string.b_to_home_for_sign_sucess_key);
			// This branch does not call finish; moving on is left to
			// ActivitiesManager.jumpToMainActivity.
			ActivitiesManager.jumpToMainActivity(this, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_sucess);
		getViews();
		setViews();
		setListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPause(this);
		RecordUtils.onPageEnd(this, getString(R.string.b_sign_sucess_page));
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onResume(this);
		RecordUtils.onPageStart(this, getString(R.string.b_sign_sucess_page));
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText(R.string.b_sign_sucess_title_text);
	}
}
