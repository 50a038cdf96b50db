/*
 * Two-tab web screen in which one WebView loads either the coupon URL or the pack URL, both taken
 * from intent extras, and the tab buttons switch between them. currentTab records which page is
 * shown, and a tab click reloads and restyles only when it names the other tab. The progress bar
 * view is shown when a tab starts loading and hidden by CouponWebViewClient when a page finishes.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.misaza.app.R;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.lang.reflect.Field;

@SuppressLint("NewApi")
public class MyCouponActivity extends BaseActivity implements
		View.OnClickListener ,ProgressBarViewClickListener{
	private Context context;
	private String couponUrl;

	private String packUrl;
	private TextView couponTab;

	private TextView packTab;
	private WebView webView;
	
	ProgressBarView progressBar;

	public static final int TAB_COUPON = 0;
	public static final int TAB_PACK = 1;
	/**
	 * Tab whose URL is loaded; starts as the intent's currentType, default TAB_COUPON.
	 */
	private int currentTab;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903063);
		context = this;
		// Extras must be read before setViews, which loads couponUrl, and selectInitialTab runs
		// last because it clicks the bound tabs.
		readIntentExtras();
		getViews();
		setViews();
		setListeners();
		selectInitialTab();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebSettings(WebSettings ws) {
		// 隐藏webview滚动条
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		ws.setBuiltInZoomControls(true);// 设置显示缩放按钮
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ws.setDisplayZoomControls(false);
		} else {
			setZoomControlGone(webView);
		}
	}

	private void selectInitialTab() {
		// setViews has already loaded the coupon page, so for TAB_COUPON the click finds
		// currentTab equal and changes nothing. For TAB_PACK, currentTab is first forced back to
		// TAB_COUPON so that the pack click passes onClick's check, restyles and loads the pack
		// URL.
		switch (currentTab) {
		case TAB_COUPON:
			couponTab.performClick();
			break;
		case TAB_PACK:
			currentTab = TAB_COUPON;
			packTab.performClick();
			break;
		default:
			break;
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// Without an intent the URLs stay null and currentTab keeps the int default 0, which is
		// TAB_COUPON.
		if (intent != null) {
			couponUrl = intent.getStringExtra("Coupon");
			packUrl = intent.getStringExtra("Pack");
			currentTab = intent.getIntExtra("currentType", TAB_COUPON);
		}
	}

	/**
	 * Only styles the tabs as selected or not; currentTab and loading are handled in onClick, and
	 * any other value changes nothing.
	 */
	protected void selectTab(int tabType) {
		if (tabType == TAB_COUPON) {
			couponTab.setTextColor(getResources().getColor(R.color.white));
			packTab.setTextColor(getResources().getColor(R.color.app_red));
			couponTab.setBackgroundResource(2130837959);
			packTab.setBackgroundResource(2130837963);
		} else if (tabType == TAB_PACK) {
			couponTab.setTextColor(getResources().getColor(R.color.app_red));
			packTab.setTextColor(getResources().getColor(R.color.white));
			couponTab.setBackgroundResource(2130837962);
			packTab.setBackgroundResource(2130837960);
		}
	}

	@Override
	public void getViews() {
		backIV = (ImageView) findViewById(R.id.backIV);
		couponTab = (TextView) findViewById(R.id.coupon_tab);
		packTab = (TextView) findViewById(R.id.popcorn_tab);
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBarView)findViewById(R.id.pv);
	}

	@Override
	public void setViews() {
		WebSettings s = webView.getSettings();
		s.setJavaScriptEnabled(true);
		s.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		s.setSavePassword(false);
		s.setSaveFormData(true);
		configureWebSettings(s);
		webView.setWebViewClient(new CouponWebViewClient(this));
		webView.loadUrl(couponUrl);
	}

	@Override
	public void setListeners() {
		backIV.setOnClickListener(this);
		couponTab.setOnClickListener(this);
		packTab.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
	}


	@Override
	public void onClick(View view) {
		// A tab that is already current does nothing, so repeated taps do not reload the page.
		switch (view.getId()) {
		case R.id.backIV:
			finish();
			break;
		case R.id.coupon_tab: {
			if (currentTab == TAB_PACK) {
				currentTab = TAB_COUPON;
				selectTab(TAB_COUPON);
				progressBar.showLoading();
				webView.loadUrl(couponUrl);
			}
			break;
		}
		case R.id.popcorn_tab: {
			if (currentTab == TAB_COUPON) {
				currentTab = TAB_PACK;
				selectTab(TAB_PACK);
				progressBar.showLoading();
				webView.loadUrl(packUrl);
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Pre-Honeycomb path: reflection replaces WebView's private mZoomButtonsController with a new
	 * one whose zoom controls are GONE. If the field is missing or inaccessible, the exception is
	 * printed and the default buttons stay.
	 */
	public void setZoomControlGone(View view) {
		Field mZoomButtonsController;
		try {
			mZoomButtonsController = WebView.class
					.getDeclaredField("mZoomButtonsController");
			mZoomButtonsController.setAccessible(true);
			ZoomButtonsController mZoomButtonsControllerx = new ZoomButtonsController(
					view);
			mZoomButtonsControllerx.getZoomControls().setVisibility(View.GONE);
			try {
				mZoomButtonsController.set(view, mZoomButtonsControllerx);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Retry, cancel and error-view taps from the progress bar view do nothing here.
	 */
	@Override
	public void onRetryClick() {
		
	}

	public void onCancelClick() {
		
	}

	public void onErrorViewClick() {
		
	}

	/** Keeps the coupon pages in this view; the progress bar goes once a page is loaded. */
	static class CouponWebViewClient extends WebViewClient {
		private final MyCouponActivity activity;

		CouponWebViewClient(MyCouponActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			activity.progressBar.hideLoading();
		}
	}
}
