/*
 * Shows the user's red-packet lists in a two-page pager with count tabs, plus a second title-bar
 * tab that swaps in a WebView with the red-packet pool page. onCreate reads the start page from
 * the intent, binds the views and configures the WebView. It then builds the pager and attaches
 * listeners last. Clicking the right title tab requests the pool page URL. onRequestSuccess
 * appends the session token and loads that URL, and RedbaoWebViewClient hides the progress bar
 * once the page finishes. List pages report back through a RefreshCountListener, which requests
 * pool data again, and a count response rewrites both tab labels.
 */
package com.misaza.app.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.indicator.lineIndicator.UnderlinePageIndicator;
import com.misaza.app.R;
import com.misaza.app.adapter.RebaoPageAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.fragment.RebaoListFragment.RefreshCountListener;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity is its own page listener, click listener, API callback and progress-bar retry
 * listener, so every reply and click lands in the methods below.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyRedbaoActivity extends BaseFragmentActivity implements OnPageChangeListener,
		OnClickListener, InitViews, ApiRequestListener, ProgressBarViewClickListener, RefreshCountListener {

	public static final int TAB_LEFT = 1;
	public static final int TAB_RIGHT = 2;
	/**
	 * currentTab and updateTabStyle use only TAB_DEFAULT and TAB_SELECTED; TAB_SELECTED has the
	 * same value, 1, as TAB_LEFT.
	 */
	public static final int TAB_DEFAULT = 0;
	public static final int TAB_SELECTED = 1;

	private static final String HELP_URL = "http://api.example/h5/howTo?";

	private ImageView backButton;
	private TextView helpText;
	private TextView tabLeftText;
	private TextView tabRightText;
	private RelativeLayout webContainer;
	private WebView webView;
	/**
	 * Read directly by RedbaoWebViewClient, which hides its loading state when a page finishes.
	 */
	ProgressBarView progressBarView;
	private ViewPager viewPager;

	/**
	 * 0 (TAB_DEFAULT) means the lists are showing and 1 (TAB_SELECTED) means the web container is
	 * showing; as an int field it starts at 0.
	 */
	private int currentTab;

	private UnderlinePageIndicator pageIndicator;
	private RebaoPageAdapter pagerAdapter;

	/**
	 * One instance is handed to the pager adapter and also used by this activity's own
	 * refreshCount, so both paths end in loadPoolData.
	 */
	private RefreshCountListener refreshCountListener = new RedbaoRefreshCountListener(
			this);
	/** 我的红包 */
	private LinearLayout listLayout;
	TextView allCountText;
	private TextView allAmountText;
	/** 可提现红包 */
	private LinearLayout withdrawLayout;
	TextView withdrawCountText;
	private TextView withdrawAmountText;

	/** 当前页签位置 */
	private int initialPosition;

	/**
	 * Runs last in onCreate, so every view referenced here must already have been found by
	 * getViews.
	 */
	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		helpText.setOnClickListener(this);
		tabLeftText.setOnClickListener(this);
		tabRightText.setOnClickListener(this);
		pageIndicator.setOnPageChangeListener(this);
		progressBarView.setProgressBarViewClickListener(this);
	}

	/**
	 * Hides the WebView scroll bars and keeps built-in zoom while hiding the on-screen zoom
	 * buttons. From HONEYCOMB on, setDisplayZoomControls(false) does this; below it, the
	 * reflective setZoomControlGone does.
	 */
	private void configureWebSettings(WebSettings settings) {
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		settings.setBuiltInZoomControls(true);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			settings.setDisplayZoomControls(false);
		} else {
			setZoomControlGone(webView);
		}
	}

	/**
	 * Shows the help label and sets up the WebView with JavaScript on, medium default zoom,
	 * passwords not saved and form data saved. The client installed here is what later hides the
	 * progress bar after a load.
	 */
	@Override
	public void setViews() {
		helpText.setVisibility(View.VISIBLE);
		helpText.setText("帮助");
		helpText.setTextColor(getResources().getColor(
				R.color.titlebar_text_color));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setSavePassword(false);
		settings.setSaveFormData(true);
		configureWebSettings(settings);
		webView.setWebViewClient(new RedbaoWebViewClient(this));
	}

	/**
	 * 初始化TAB图标
	 */
	private void initTabIcons() {
		// The loading and failed images of the inherited display config both get the same drawable
		// resource id; onCreate runs this right after initBitmapUtils.
		config.setLoadingDrawable(getResources().getDrawable(
				2130837615));
		config.setLoadFailedDrawable(getResources().getDrawable(
				2130837615));
	}

	/**
	 * setViews, initTabsAndPager and setListeners all dereference these fields, so this must run
	 * before them and after setContentView.
	 */
	@Override
	public void getViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		helpText = (TextView) findViewById(R.id.help_text);
		tabLeftText = (TextView) findViewById(R.id.tab_left);
		tabRightText = (TextView) findViewById(R.id.tab_right);
		webContainer = (RelativeLayout) findViewById(R.id.web_container);
		webView = (WebView) findViewById(R.id.web_view);
		progressBarView = (ProgressBarView) findViewById(R.id.progress_bar);
		pageIndicator = (UnderlinePageIndicator) findViewById(R.id.page_indicator);
		viewPager = (ViewPager) findViewById(R.id.pager);
		// 红包
		listLayout = (LinearLayout) findViewById(R.id.list_layout);
		allCountText = (TextView) findViewById(R.id.all_count);
		allAmountText = (TextView) findViewById(R.id.all_amount);
		// 可提现红包
		withdrawLayout = (LinearLayout) findViewById(R.id.withdraw_layout);
		withdrawCountText = (TextView) findViewById(R.id.withdraw_count);
		withdrawAmountText = (TextView) findViewById(R.id.withdraw_price);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_redbao);
		initBitmapUtils();
		initTabIcons();
		readPositionFromIntent();
		getViews();
		setViews();
		initTabsAndPager();
		setListeners();
	}

	/**
	 * 读取初始页签位置
	 */
	private void readPositionFromIntent() {
		// A missing extra means page 0, the all-packets tab.
		initialPosition = getIntent().getIntExtra("position", 0);
	}

	/**
	 * ViewPagerIndicator 初始化
	 */
	public void initTabsAndPager() {
		// Both lists follow page order: index 0 is the all-packets tab and index 1 the
		// withdrawable tab, matching the cases in onPageSelected.
		ArrayList<TextView> tabTexts = new ArrayList<TextView>();
		tabTexts.add(allCountText);
		tabTexts.add(withdrawCountText);
		ArrayList<View> tabContainers = new ArrayList<View>();
		tabContainers.add(listLayout);
		tabContainers.add(withdrawLayout);
		// Colors start with the first tab highlighted; onPageSelected recolors both tabs when the
		// selection changes.
		allCountText.setTextColor(getResources().getColor(R.color.stylecolor));
		allAmountText
				.setTextColor(getResources().getColor(R.color.stylecolor));
		withdrawCountText.setTextColor(getResources().getColor(
				R.color.tab_unselected));
		withdrawAmountText.setTextColor(getResources().getColor(
				R.color.tab_unselected));

		pageIndicator.setFades(false);
		pageIndicator.setSelectedColor(getResources().getColor(
				R.color.stylecolor));
		pageIndicator.setSelectedTabColor(getResources().getColor(
				R.color.stylecolor));
		pageIndicator.setTabDefaultColor(getResources().getColor(
				R.color.tab_unselected));
		pageIndicator.setTabViews(tabTexts);
		pageIndicator.setTabViews2(tabContainers);

		// The page titles come from a resource array and go to the adapter together with
		// refreshCountListener.
		String[] TITLES = getResources().getStringArray(R.array.rebao_titles);
		pagerAdapter = new RebaoPageAdapter(getSupportFragmentManager(),
				refreshCountListener, TITLES);
		viewPager.setAdapter(pagerAdapter);
		pageIndicator.setViewPager(viewPager);
		// Selects the page read from the intent, after the pager has been attached to the
		// indicator.
		pageIndicator.setCurrentItem(initialPosition);
	}

	private void loadPoolData() {
		// The cityId extra falls back to 2419 when absent; the reply comes back to this activity's
		// ApiRequestListener methods.
		AppApi.getRedbaoPool(this, this, getIntent().getIntExtra("cityId", 2419));
	}

	/**
	 * TAB_DEFAULT gives the left tab the selected background and the right tab the unselected one;
	 * TAB_SELECTED swaps them. Any other value changes nothing.
	 */
	protected void updateTabStyle(int tabFrom) {
		if (tabFrom == TAB_DEFAULT) {
			tabLeftText.setTextColor(getResources().getColor(
					R.color.titlebar_text_other));
			tabRightText.setTextColor(getResources().getColor(
					R.color.titlebar_text_color));
			tabLeftText
					.setBackgroundResource(R.drawable.shape_tab_left_selected);
			tabRightText
					.setBackgroundResource(R.drawable.shape_tab_right_unslected);
		} else if (tabFrom == TAB_SELECTED) {
			tabLeftText.setTextColor(getResources().getColor(
					R.color.titlebar_text_color));
			tabRightText.setTextColor(getResources().getColor(
					R.color.titlebar_text_other));
			tabLeftText
					.setBackgroundResource(R.drawable.shape_tab_left_unslected);
			tabRightText
					.setBackgroundResource(R.drawable.shape_tab_right_selected);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		// Opens the help page in WebViewActivity with type TYPE_URL and HELP_URL as content.
		case R.id.help_text:
			intent = new Intent();
			intent.putExtra("type", WebViewActivity.TYPE_URL);
			intent.putExtra("content", HELP_URL);
			intent.putExtra("title", getText(R.string.title_redbao_help));
			intent.setClass(this, WebViewActivity.class);
			startActivity(intent);
			break;
		case R.id.tab_left:
			// Acts only when leaving the web tab: it hides the web container, brings back the help
			// label and puts the progress bar into its loading state.
			if (currentTab != TAB_DEFAULT) {
				if (currentTab == TAB_SELECTED) {
					currentTab = TAB_DEFAULT;
					updateTabStyle(TAB_DEFAULT);
					progressBarView.showLoading();
					webContainer.setVisibility(View.GONE);
					helpText.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.tab_right:
			// Acts only on a switch from TAB_DEFAULT, so repeat clicks while the web tab is active
			// do not request the URL again.
			if (currentTab != TAB_SELECTED) {
				if (currentTab == TAB_DEFAULT) {
					RecordUtils
							.onEvent(this, R.string.event_my_redbao_external);
					currentTab = TAB_SELECTED;
					updateTabStyle(TAB_SELECTED);
					webContainer.setVisibility(View.VISIBLE);
					helpText.setVisibility(View.GONE);
					// 加载红包池数据
					loadRedbaoData(false);
				}
			}
			break;
		}
	}

	/**
	 * 加载红包页面
	 */
	private void loadRedbaoData(boolean isShow) {
		// Every caller in this class passes false, so this method never changes the progress bar
		// itself.
		if (isShow) {
			progressBarView.showLoading();
		}
		AppApi.getRedWapUrl(this, this);
	}

	/**
	 * 设置隐藏WEBVIEW ZOOM控件
	 */
	@SuppressWarnings("unchecked")
	public void setZoomControlGone(View webView) {
		Class classType;
		Field field;
		try {
			classType = WebView.class;
			// Replaces WebView's private mZoomButtonsController with a fresh controller whose zoom
			// buttons are GONE. If the field is absent or cannot be set, the exception is printed
			// and the default controls stay.
			field = classType.getDeclaredField("mZoomButtonsController");
			field.setAccessible(true);
			ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
					webView);
			mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
			try {
				field.set(webView, mZoomButtonsController);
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

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	/** 滑动监听 **/
	public void onPageSelected(int currentIndex) {
		// Index 1 also records the withdraw-tab event; any other index recolors nothing.
		switch (currentIndex) {
		case 0:
			allCountText.setTextColor(getResources().getColor(
					R.color.stylecolor));
			allAmountText.setTextColor(getResources().getColor(
					R.color.stylecolor));
			withdrawCountText.setTextColor(getResources().getColor(
					R.color.tab_unselected));
			withdrawAmountText.setTextColor(getResources().getColor(
					R.color.tab_unselected));
			break;
		case 1:
			RecordUtils.onEvent(this, R.string.event_has_withdraw);
			withdrawCountText.setTextColor(getResources().getColor(
					R.color.stylecolor));
			withdrawAmountText.setTextColor(getResources().getColor(
					R.color.stylecolor));
			allCountText.setTextColor(getResources().getColor(
					R.color.tab_unselected));
			allAmountText.setTextColor(getResources().getColor(
					R.color.tab_unselected));
			break;
		}
		// After every selection, initialPosition holds the last page selected.
		this.initialPosition = currentIndex;
	}

	@Override
	public void onRequestError(Action action) {
		// Any erroring action, whether the URL or the counts request, ends in the progress bar's
		// error state.
		progressBarView.showError();
	}

	@Override
	public void onRequestSuccess(Action action, Object object) {
		switch (action) {
		// 红包池
		case GET_RED_WAP_URL_JSON:
			if (object instanceof HashMap<?, ?>) {
				HashMap<Object, Object> hash = (HashMap<Object, Object>) object;
				String redUrl = (String) hash.get("redUrl");
				// Both the URL and the session token must be non-empty, or nothing loads and the
				// progress bar keeps its current state. For example, a URL ending in ?a=1 with
				// token t becomes ?a=1&identify=t.
				if (!TextUtils.isEmpty(redUrl)
						&& !TextUtils.isEmpty(session.getToken())) {
					redUrl += "&identify=" + session.getToken();
					webView.loadUrl(redUrl);
				}
			}
			break;
		// 红包总数
		case GET_RED_ENVELOPE_COUNT_JSON:
			if (object instanceof HashMap<?, ?>) {
				HashMap<Object, Object> hash = (HashMap<Object, Object>) object;
				String total_all = (String) hash.get("total_all");
				String total_ok = (String) hash.get("total_ok");
				// String concatenation shows a missing key as (null) in the label.
				allCountText.setText("全部红包" + "(" + total_all + ")");
				withdrawCountText.setText("可提现红包" + "(" + total_ok + ")");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFailed(Action action, Object object) {
		switch (action) {
		// 加载网页
		case GET_RED_WAP_URL_JSON:
			progressBarView.showError();
			break;
		// 红包总数
		case GET_RED_ENVELOPE_COUNT_JSON:
			// A ResponseErrorMessage is shown as sent; any other failure object gets the generic
			// error string.
			if (object instanceof ResponseErrorMessage) {
				ShowMessage.show(this,
						((ResponseErrorMessage) object).getMessage());
			} else {
				ShowMessage.show(this, getString(R.string.error_msg));
			}
			break;
		default:
			break;
		}
	}

	/** A list page the system re-created has no listener of its own and tells the screen. */
	@Override
	public void refreshCount() {
		// Follows the same path as the adapter's listener and ends in loadPoolData.
		refreshCountListener.refreshCount();
	}

	@Override
	public void onRetryClick() {
		loadRedbaoData(false);
	}

	public void onReload() {
		loadRedbaoData(false);
	}

	@Override
	public void onEmptyRetryClick() {
		loadRedbaoData(false);
	}

	/** Keeps the red-packet pool page in this view; the progress bar goes once it is loaded. */
	static class RedbaoWebViewClient extends WebViewClient {
		private final MyRedbaoActivity activity;

		RedbaoWebViewClient(MyRedbaoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs for every page this WebView finishes loading, not only the first pool page.
			activity.progressBarView.hideLoading();
		}
	}

	/** A list page loaded: the counts in the tabs are asked for again. */
	static class RedbaoRefreshCountListener implements RefreshCountListener {
		private final MyRedbaoActivity activity;

		RedbaoRefreshCountListener(MyRedbaoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void refreshCount() {
			// Calls the outer activity's private loadPoolData, which reuses the intent's cityId.
			activity.loadPoolData();
		}
	}

}
