/*
 * Displays a web page in a WebView, taking the address, the title and the share details from the
 * launching Intent's extras. For URL content, ApiRequestFactory appends session parameters unless
 * unNeedToken is set. This is redone when an activity started with request code 10001 returns
 * while a token exists. The back button and key walk the page history first. After the first step
 * back the close button appears, driven by pendingBack, which goBack and the WebViewClient share.
 * Pages reach native code through the AndroidHandler bridge, whose callPhone opens a confirm
 * dialog that dials the service number.
 */
package com.misaza.app.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestFactory;
import com.misaza.app.core.Session;
import com.misaza.app.utils.ShareWidgetUtils;
import com.misaza.app.views.MultiDialogRound;
import com.misaza.app.views.ProgressBarView;

import java.lang.reflect.Field;

public class WebViewActivity extends BaseActivity implements View.OnClickListener,
		InitViews {

	/**
	 * Values of the type extra; any other value, including the 0 a missing extra gives, loads the
	 * portal page.
	 */
	public static final int TYPE_NATIVE = 1;
	public static final int TYPE_URL = 2;
	ProgressBarView progressBar;
	WebView webView;
	RelativeLayout titleLayout;
	private ImageView backButton;
	TextView closeButton;
	private TextView titleView;
	private ImageView shareButton;

	private int type;
	/**
	 * Address to load; for TYPE_URL it is replaced by the parameterised address, and
	 * onActivityResult reuses it.
	 */
	private String content;
	/**
	 * Caller's title; when it is empty, the chrome client fills the title bar from the page.
	 */
	private String title;
	private String shareTitle;
	private String shareContent;
	private String shareWebUrl;
	private String shareImageUrl;
	MultiDialogRound callDialog;
	/**
	 * 不需要Token
	 */
	private boolean unNeedToken = false;
	/**
	 * 需要分享 加入此字段控制是否需要分享 true需要 false不需要
	 */
	private boolean needShare = false;
	public static final String NEED_SHARE_EXTRA = "needShare";

	/**
	 * Turns on built-in zoom so pinch works, then hides the on-screen zoom buttons, through
	 * settings on Honeycomb and later and by reflection on older releases.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void applyWebSettings(WebSettings webSettings) {
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		// 支持缩放，是下面那个的前提。
		webSettings.setBuiltInZoomControls(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// 隐藏内置的缩放控件
			webSettings.setDisplayZoomControls(false);
		} else {
			setZoomControlGone(webView);
		}
	}

	/**
	 * Set by goBack when a step back is taken while the close button is hidden. The next
	 * onPageFinished clears it and shows the button, so the button appears once the page returned
	 * to has loaded.
	 */
	boolean pendingBack = false;

	/**
	 * 分享
	 */
	private void share() {
		// Image, text and web address are all required, and any one of them being empty only shows
		// a toast; an empty title alone does not stop sharing.
		if (TextUtils.isEmpty(shareImageUrl) || TextUtils.isEmpty(shareContent)
				|| TextUtils.isEmpty(shareWebUrl)) {
			ShowMessage.showToast(mContext, "分享内容缺失");
		} else {
			ShareWidgetUtils shareUtils = new ShareWidgetUtils(this, getWindow()
					.getDecorView());
			// 弹出分享面板
			shareUtils.openShare(shareTitle, shareContent, shareImageUrl,
					shareWebUrl);
		}
	}

	private Handler handler = new Handler();

	/**
	 * Both listeners read callDialog when clicked, so they rely on showCallDialog having built the
	 * dialog first.
	 */
	private View.OnClickListener dialogConfirmListener = new WebViewCallDialogConfirmListener(this);
	private View.OnClickListener dialogCancelListener = new WebViewCallDialogCancelListener(this);

	/**
	 * call phone
	 */

	@JavascriptInterface
	public void showCallDialog() {

		try {

			// The dialog is built on first use and reused after that; any exception while building
			// or showing it is logged rather than thrown.
			if (callDialog == null) {
				callDialog = new MultiDialogRound(this,
						R.style.commonDialogStyle, getString(R.string.sure_to_call),
						getString(R.string.webViewcustomerServerTel),
						getString(R.string.call), getString(R.string.cancel),
						dialogConfirmListener, dialogCancelListener);
			}

			callDialog.show();

		} catch (Exception e) {
			LogUtils.error("callPhone():", e);
		}

	}

	public void goBack() {

		// The flag is set only while the close button is still hidden and history exists, so
		// further steps back after the button appears leave it alone.
		if (closeButton.getVisibility() == View.GONE && webView.canGoBack()) {
			pendingBack = true;
		}

		webView.goBack();

	}

	@Override
	public void getViews() {

		progressBar = (ProgressBarView) findViewById(R.id.progress_bar);
		webView = (WebView) findViewById(R.id.webview);
		titleLayout = (RelativeLayout) findViewById(R.id.head_layout);
		backButton = (ImageView) findViewById(R.id.img_back);
		titleView = (TextView) findViewById(R.id.tv_head_title);
		shareButton = (ImageView) findViewById(R.id.btn_head_share);
		closeButton = (TextView) findViewById(R.id.btn_head_right_menu);
		// 设置WebView属性，能够执行Javascript脚本

		WebSettings webSettings = webView.getSettings();
		// JavaScript must be on for the AndroidHandler bridge registered at the end of this method
		// to be callable.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		// The WebView keeps no passwords or form entries, and with caching off each load fetches
		// fresh content.
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);

		// 修改默认缓存模式，不读取缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webSettings.setAppCacheEnabled(false);
		applyWebSettings(webSettings);

		// 设置WebViewClient
		webView.setWebViewClient(new WebViewActivityClient(this));
		// 启用WebChromeClient
		webView.setWebChromeClient(new WebViewActivityChromeClient(this));
		// Exposes CallJavaScriptInterface to page scripts under the name AndroidHandler, so a page
		// can call AndroidHandler.callPhone().
		webView.addJavascriptInterface(new CallJavaScriptInterface(this), "AndroidHandler");

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 登录页返回
		if (requestCode == 10001) {
			// The page is reloaded with session parameters only when the returning screen left a
			// token in the session; otherwise the current page stays.
			if (!TextUtils.isEmpty(mSession.getToken())) {
				String paramedUrl = ApiRequestFactory.appendSessionParams(content,
						Session.getInstance(mContext));
				webView.loadUrl(paramedUrl);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			// The header back arrow acts like the back key: page history first, then leaving the
			// screen.
			if (webView.canGoBack()) {
				goBack();
			} else {
				finish();
			}
			break;
		case R.id.btn_head_right_menu:
			finish();
			break;
		case R.id.btn_head_share:
			share();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_activity_webview);
		getViews();
		setViews();
		setListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Starts true, so a back press that steps through page history is consumed and does not
		// also close the activity.
		boolean rs = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (webView.canGoBack()) {
				goBack();
			} else {
				rs = super.onKeyDown(keyCode, event);
			}
			break;

		default:
			rs = super.onKeyDown(keyCode, event);
			break;
		}

		return rs;
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		// The share button is not wired here; setViews registers it only when sharing is
		// requested.
		closeButton.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		this.backButton.setImageResource(R.drawable.ic_back);
		this.backButton.setVisibility(View.VISIBLE);
		closeButton.setText(R.string.finish);
		Intent extra = getIntent();
		// Without extras nothing is loaded and the WebView stays empty.
		if (extra != null && extra.getExtras() != null) {
			// getInt returns 0 when the type extra is absent, which falls to the default branch
			// below.
			type = extra.getExtras().getInt("type");
			content = extra.getStringExtra("content");
			unNeedToken = extra.getBooleanExtra("unNeedToken", false);

			title = extra.getStringExtra("title");
			// 是否需要分享
			needShare = extra.getBooleanExtra(NEED_SHARE_EXTRA, false);
			// The share fields and button are set only when needShare is true, so share() can run
			// only with values from this Intent.
			if (needShare) {
				shareTitle = extra.getStringExtra("shareTitle");
				shareContent = extra.getStringExtra("shareContent");
				shareImageUrl = extra.getStringExtra("shareImageUrl");
				shareWebUrl = extra.getStringExtra("shareWebUrl");
				shareButton.setImageResource(R.drawable.ic_share);
				shareButton.setVisibility(View.VISIBLE);
				shareButton.setOnClickListener(this);
			}
			if (!TextUtils.isEmpty(title)) {
				titleView.setText(title);
			}
			if (!TextUtils.isEmpty(content)) {
				switch (type) {
				case TYPE_NATIVE:
					break;
				case TYPE_URL:

					// Session parameters are added by default; unNeedToken loads the address
					// exactly as given.
					if (!unNeedToken) {
						content = ApiRequestFactory.appendSessionParams(content,
								Session.getInstance(mContext));
					}
					webView.loadUrl(content);

					break;

				default:
					webView.loadUrl("http://m.portal.example");
					break;
				}
			} else {
				// An empty or missing content extra also falls back to the portal page.
				webView.loadUrl("http://m.portal.example");
			}

		}
	}

	/**
	 * Puts a controller with hidden zoom controls into the WebView's private
	 * mZoomButtonsController field. If the field is missing or cannot be set, the error is printed
	 * and the default controls stay.
	 */
	public void setZoomControlGone(View view) {
		Field mZoomButtonsController;
		try {
			mZoomButtonsController = WebView.class
					.getDeclaredField("mZoomButtonsController");
			mZoomButtonsController.setAccessible(true);
			ZoomButtonsController mZoomButtonsControllerIns = new ZoomButtonsController(
					view);
			mZoomButtonsControllerIns.getZoomControls().setVisibility(View.GONE);
			try {
				mZoomButtonsController.set(view, mZoomButtonsControllerIns);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (NoSuchFieldException e2) {
			e2.printStackTrace();
		}
	}


	/** Dials the service number the call dialog asks about, and closes the dialog. */
	static class WebViewCallDialogConfirmListener implements View.OnClickListener {
		private final WebViewActivity activity;

		WebViewCallDialogConfirmListener(WebViewActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.callDialog.dismiss();
			// ACTION_DIAL only fills in the dialler; the user still has to place the call.
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + activity.getString(R.string.webViewcustomerServerTel)));
			activity.startActivity(intent);
		}
	}

	/** Closes the call dialog. */
	static class WebViewCallDialogCancelListener implements View.OnClickListener {
		private final WebViewActivity activity;

		WebViewCallDialogCancelListener(WebViewActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.callDialog.dismiss();
		}
	}

	/**
	 * Shows the loading view while a page loads; after a step back the close button shows, so the
	 * user can leave the pages at once. A tel: link opens the dialler.
	 */
	static class WebViewActivityClient extends WebViewClient {
		private final WebViewActivity activity;

		WebViewActivityClient(WebViewActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true keeps the WebView from loading the tel: address itself; every other
			// address loads in place.
			if (url != null && url.startsWith("tel:")) {
				activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
				return true;
			}
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			activity.progressBar.showLoading();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			activity.progressBar.hideLoading();
			// Runs after the page reached by a step back has loaded, so the close button appears
			// when that page finishes rather than at the tap.
			if (activity.pendingBack) {
				activity.pendingBack = false;
				activity.closeButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/** Puts the page's title in the title bar when the caller gave none. */
	static class WebViewActivityChromeClient extends WebChromeClient {
		private final WebViewActivity activity;

		WebViewActivityChromeClient(WebViewActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// A title from the Intent always wins over the page's own.
			if (TextUtils.isEmpty(activity.title) && !TextUtils.isEmpty(title)) {
				activity.titleView.setText(title);
			}
		}
	}

	/**
	 * Bridge object exposed to page scripts as AndroidHandler.
	 */
	public static class CallJavaScriptInterface {

	  final WebViewActivity activity;

	  public CallJavaScriptInterface(WebViewActivity activity) {
	    this.activity = activity;
	  }

	  @JavascriptInterface
	  public void callPhone() {
	    // Bridge methods are called off the UI thread, so the dialog is built and shown on it
	    // through runOnUiThread.
	    activity.runOnUiThread(activity::showCallDialog);
	  }
	}
}
