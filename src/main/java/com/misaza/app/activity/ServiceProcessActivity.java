/*
 * Shows a service-process menu with three rows: one opens SellCarProcessActivity, one opens
 * SoldServiceActivity, and one opens a web page in WebViewActivity. The web address is processUrl
 * followed by the session's city id, version code and device id as query parameters. onCreate
 * binds the views, sets the title and then registers this screen as the click listener for the
 * back button and the three rows.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.app.R;

public class ServiceProcessActivity extends BaseActivity implements OnClickListener {
	/**
	 * Passed as the "type" extra to WebViewActivity.
	 */
	public final static int webViewType = WebViewActivity.TYPE_URL;
	/**
	 * This value ends with "?", so openProcessWebView appends its first parameter directly without
	 * a separator.
	 */
	private static String processUrl = "http://umapi.carsale.example/h5/process?";
	private View leftDivider;
	private View rightDivider;
	private TextView titleView;
	private ImageView backButton;
	private RelativeLayout processWebLayout;
	private RelativeLayout soldServiceLayout;
	private RelativeLayout sellCarProcessLayout;

	private void openSellCarProcess() {
		Intent intent = new Intent(this, SellCarProcessActivity.class);
		startActivity(intent);
	}

	// Open the process web page
	private void openProcessWebView() {
		String cityId = mSession.getCityId();
		int versionCode = mSession.getVersionCode();
		// For example, city "10", version code 5 and device "abc" give the base address followed
		// by cityId=10&versioncode=5&deviceId=abc. The values are appended without URL encoding.
		String content = processUrl + "cityId=" + cityId + "&versioncode=" + versionCode + "&deviceId=" + mSession.getDeviceId();
		Intent intent = new Intent();
		// The "type" extra tells WebViewActivity to treat "content" as an address; the title comes
		// from a string resource.
		intent.putExtra("type", webViewType);
		intent.putExtra("content", content);
		intent.putExtra("title", getText(R.string.b_webview_label));
		intent.setClass(this, WebViewActivity.class);
		startActivity(intent);
	}

	@Override
	public void getViews() {
		backButton = (ImageView) findViewById(R.id.iv_title_back);
		titleView = (TextView) findViewById(R.id.tv_title_label);
		processWebLayout = (RelativeLayout) findViewById(R.id.r_service_process_web);
		soldServiceLayout = (RelativeLayout) findViewById(R.id.r_service_process_sold);
		sellCarProcessLayout = (RelativeLayout) findViewById(R.id.r_service_process_flow);
		leftDivider = findViewById(R.id.left_divider_line);
		rightDivider = findViewById(R.id.left_divider_line);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			finish();
			break;
		case R.id.r_service_process_flow:
			openSellCarProcess();
			break;
		case R.id.r_service_process_sold:
			Intent intent = new Intent(this, SoldServiceActivity.class);
			startActivity(intent);
			break;
		case R.id.r_service_process_web:
			openProcessWebView();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_process);
		getViews();
		setViews();
		setListeners();
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		processWebLayout.setOnClickListener(this);
		soldServiceLayout.setOnClickListener(this);
		sellCarProcessLayout.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText(R.string.b_service_flow_title);
	}
}
