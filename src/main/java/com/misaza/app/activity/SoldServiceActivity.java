/*
 * Shows maintenance or beauty service pages in a WebView, switched by two tabs. onCreate sets up
 * the views and requests SoldServiceInfo through AppApi. On success, the URL for the selected tab
 * (maintenance by default) gets the session parameters appended and is loaded into the WebView.
 * Switching tabs restyles both tabs and loads the other URL from the stored info, or fetches the
 * info again if none is stored. The progress view shows loading while fetching, is hidden by the
 * web client when a page finishes, and shows an error after a failed request or page, and every
 * retry handler refetches the info.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.core.ApiRequestFactory;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.entity.SoldServiceInfo;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

public class SoldServiceActivity extends BaseActivity implements 
View.OnClickListener,ApiRequestListener,ProgressBarView.ProgressBarViewClickListener{
	
	/**
	 * Values of selectedTab; loadContent uses them to pick which URL to load.
	 */
	public static final int TAB_BEAUTY = 0;
	
	public static final int TAB_MAINTENANCE = 1;
		
	private WebView webView;

	private TextView maintenanceTab;
	private TextView beautyTab;
	
	private ImageView backButton;
	
	ProgressBarView progressBarView;
	
	/**
	 * Starts on maintenance, so the first page shown is the maintenance one.
	 */
	private int selectedTab = TAB_MAINTENANCE;
	
	/**
	 * Null until the first successful request; while it is null, loadContent fetches it instead of
	 * loading a page.
	 */
	private SoldServiceInfo soldServiceInfo;
	
	/**
	 * A result that is not a SoldServiceInfo is ignored, and the loading view stays up.
	 */
	private void bindSoldService(Object data){
		if(data instanceof SoldServiceInfo){
			soldServiceInfo = (SoldServiceInfo)data;
			loadContent();
		}
	}
	
	private void loadSoldService(){
		progressBarView.showLoading();
		AppApi.getSoldService(this, this);
	}
	
	/**
	 * Puts both tabs in the unselected look; the click handler then highlights the tapped one.
	 */
	private void resetTabStyles(){
		maintenanceTab.setBackgroundResource(R.drawable.transparent_left);
		beautyTab.setBackgroundResource(R.drawable.transparent_right);
		beautyTab.setTextColor(getResources().getColor(R.color.dark));
		maintenanceTab.setTextColor(getResources().getColor(R.color.dark));
	}
	
	/**
	 * With stored info, the selected tab's URL plus the session parameters is loaded; the loading
	 * view is hidden later by onPageFinished.
	 */
	private void loadContent(){
		String url = "";
		if(soldServiceInfo == null){
			loadSoldService();
		}else{
			switch(selectedTab){
			case TAB_BEAUTY:
				url = soldServiceInfo.getBeauty();
				break;
			case TAB_MAINTENANCE:
				url = soldServiceInfo.getMaintenance();
				break;
			}
			String newUrl = ApiRequestFactory.appendSessionParams(url,mSession);				
			webView.loadUrl(newUrl);
		}
	}
	
	@Override
	public void onRequestError(AppApi.Action action) {
		progressBarView.showError();
	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object result) {
		
		switch(action){
		case GET_SOLD_SERVICE:
			bindSoldService(result);
			break;
		}
		
	}

	@Override
	public void onRetryClick() {
		loadSoldService();
	}

	@Override
	public void onRequestFailed(AppApi.Action action, Object result) {
		switch(action){
		case GET_SOLD_SERVICE:
			progressBarView.showError();
			break;
		}
	}

	public void onErrorRetryClick() {
		loadSoldService();
	}

	@Override
	public void onEmptyRetryClick() {
		loadSoldService();
	}

	@Override
	public void getViews() {
		maintenanceTab = (TextView)findViewById(R.id.left_tab);
		beautyTab = (TextView)findViewById(R.id.right_tab);
		webView = (WebView)findViewById(R.id.sold_service);
		progressBarView = (ProgressBarView)findViewById(R.id.progress_bar_view);
		backButton = (ImageView)findViewById(R.id.back_button);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_button:
			finish();
			break;
		// Restyling runs on every tap, but the page reloads only when the tab actually changes.
		case R.id.left_tab:
			resetTabStyles();
			maintenanceTab.setBackgroundResource(R.drawable.dark_left);
			maintenanceTab.setTextColor(getResources().getColor(R.color.white));
			if(selectedTab != TAB_MAINTENANCE){
				selectedTab = TAB_MAINTENANCE;
				loadContent();
			}
			break;
		case R.id.right_tab:
			resetTabStyles();
			beautyTab.setBackgroundResource(R.drawable.dark_right);
			beautyTab.setTextColor(getResources().getColor(R.color.white));
			if(selectedTab != TAB_BEAUTY){
				selectedTab = TAB_BEAUTY;
				loadContent();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sold_service);
		getViews();
		setViews();
		setListeners();
		loadSoldService();
	}
	
	@Override
	public void setListeners() {
		maintenanceTab.setOnClickListener(this);
		beautyTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		progressBarView.setProgressBarViewClickListener(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void setViews() {
		WebSettings settings = webView.getSettings();
		// JavaScript is switched on for the service pages.
		settings.setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setHorizontalScrollbarOverlay(false);	
		webView.setWebViewClient(new SoldServiceWebViewClient(this));
	}

	/** Keeps the service pages in the screen's WebView; the loading view goes when a page is shown. */
	static class SoldServiceWebViewClient extends WebViewClient {
		private final SoldServiceActivity activity;

		SoldServiceWebViewClient(SoldServiceActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links load in this same WebView, and returning true stops the system from opening
			// them elsewhere.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			activity.progressBarView.hideLoading();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			activity.progressBarView.showError();
		}
	}
}
