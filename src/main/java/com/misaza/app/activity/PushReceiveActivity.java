/*
 * Shows a web page opened from a push notification. onCreate stores the push extras on the
 * application when the launch carries push_flag, binds the title, progress bar and WebView, reads
 * url, needSign, pushType and title from the intent, and loads the page, appending session
 * parameters unless needSign is false. The WebView runs JavaScript with file access off;
 * ReceiveWebViewClient shows the progress bar while a page loads and BackClickListener closes the
 * screen.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.MisaZaApplication;
import com.misaza.app.core.ApiRequestFactory;
import com.misaza.app.utils.PushTypeUtils.PushType;
import com.misaza.app.utils.RecordUtils;

public class PushReceiveActivity extends BaseActivity {

	private WebView webView;
	private ImageView backButton;
	private TextView titleView;
	ProgressBar progressBar;

	private String defaultUrl = "";
	private String url = "";
	private PushType pushType;
	private String pageTitle;
	private boolean needSign = true;

	private String pushId;
	private String pushContentText;
	private String pushSubtitle;
	private String pushImageUrl;
	private String pushCategory;

	private int pendingFlag;

	/**
	 * 记录推送的相关信息
	 * 
	 */
	private void applyPushExtras() {
		// Only a launch with push_flag true hands its whole extras Bundle to the application.
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getBooleanExtra("push_flag", false)) {// 推送进入
			Bundle bundle = getIntent().getExtras();
			((MisaZaApplication)getApplication()).setExtras(bundle);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_activity_detail);

		applyPushExtras();

		// The order matters: readIntent sets titleView, so views are bound first, and loadPage
		// reads the url and needSign set by readIntent.
		bindViews();
		readIntent();
		loadPage();

	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.title);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		webView = (WebView) findViewById(R.id.web_view);
		// File access is turned off and JavaScript on before any page loads.
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setJavaScriptEnabled(true);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(PushReceiveActivity.this));
		webView.setWebViewClient(new ReceiveWebViewClient(PushReceiveActivity.this));
	}

	@Override
	public void setListeners() {
		
	}

	@Override
	public void setViews() {
		
	}

	private void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("url");
			// Defaults to true, so the url gets session parameters unless the caller passes false.
			needSign = intent.getBooleanExtra("needSign", true);
			pushType = (PushType) intent.getSerializableExtra("pushType");
			pageTitle = intent.getStringExtra("title");
			titleView.setText(pageTitle);
		}
	}

	private void loadPage() {
		if (needSign) {
			// Replaces the url field with the version carrying mSession's parameters, which is
			// what loadUrl then opens.
			url = ApiRequestFactory.appendSessionParams(url, mSession);
		}
		webView.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onPause() {
		super.onPause();
		RecordUtils.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		RecordUtils.onResume(this);
	}

	@Override
	public void getViews() {
		
	}

	/** The back button closes the pushed page. */
	static class BackClickListener implements View.OnClickListener {
		private final PushReceiveActivity activity;

		BackClickListener(PushReceiveActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Closes the activity directly, skipping the WebView's page history.
			activity.finish();
		}
	}

	/** Keeps the pushed page's links in this view and shows the progress bar while one loads. */
	static class ReceiveWebViewClient extends WebViewClient {
		private final PushReceiveActivity activity;

		ReceiveWebViewClient(PushReceiveActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Runs for every page start in this view, including links followed inside it, and
			// onPageFinished hides the bar again.
			activity.progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
