/*
 * Shows the detail of one signed-up group-buy entry. onCreate sets up image loading and the views,
 * reads four ids from the launching intent and posts a detail request through AppApi. On success,
 * bindDetail stores the SignedDetail and fills the info row, car, rating, address, notice and
 * purchase sections; on failure the progress view shows an empty state with retry. Tapping the
 * info row opens CarRequirementActivity and registers a receiver so that a refresh broadcast
 * reloads the detail. Tapping the rating row opens the comment screen, and a RESULT_OK return
 * reloads and may open a share dialog; both click paths read signedDetail and evaluatedValue from
 * the last load.
 */
package com.misaza.app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.widget.ScrollListView;
import com.misaza.app.R;
import com.misaza.app.adapter.ApplyAddressAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.entity.ApplyAddress;
import com.misaza.app.entity.BuyCarInfo;
import com.misaza.app.entity.CompleteInfo;
import com.misaza.app.entity.Evaluate;
import com.misaza.app.entity.NoticeInfo;
import com.misaza.app.entity.SignedCarStyle;
import com.misaza.app.entity.SignedDetail;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 已报名团购车型详情
 */
public class SignedDetailActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener ,ProgressBarView.ProgressBarViewClickListener{
	/**
	 * Request code for the comment screen; onActivityResult matches it to decide whether to open
	 * the share dialog.
	 */
	private static final int REQUEST_CODE_COMMENT = 1;
	
	private TextView perfectInfoTitleView;
	private TextView carTitleView;
	private TextView carDescView;
	private TextView grpbuyTitleView;
	private TextView grpbuyPriceView;
	private TextView gradeView;
	private TextView evaluateActionView;
	private TextView hintView;
	private View evaluateView;
	private RatingBar ratingBar;
	private View emptyStateView;
	private View noAddressView;
	
	private BitmapDisplayConfig displayConfig;
	
	private ImageView backButton;
	private TextView buyTimeView;
	private TextView buyWayView;
	private TextView phoneView;
	private TextView timeView;
	private TextView preferView;
	private TextView noticeView;
	private TextView titleTextView;
	private ImageView carLogoView;
	private ScrollListView addressListView;
	private LinearLayout applyAddressLayout;
	private LinearLayout perfectInfoLayout;
	private RelativeLayout evaluateLayout;
	private ProgressBarView progressBarView;
	private RefreshSignedDetailReceiver refreshReceiver;
	
	/**
	 * Evaluated flag from the last loaded Evaluate; "1" makes openCommentActivity send comment
	 * type 8 instead of 4. It only changes when a response carries an Evaluate, so a value from an
	 * earlier load can remain.
	 */
	private String evaluatedValue;
	/**
	 * These ids are read by readIntentParams and are -1 when the launching intent lacks the extra;
	 * they are sent unchanged with every detail request.
	 */
	private int brandId;
	private int applyId;
	private int applyCityId;
	private int planId;
	/**
	 * Last successfully bound detail; it stays null until the first success, and onClick checks it
	 * before opening the info screen.
	 */
	private SignedDetail signedDetail;
	private ApplyAddressAdapter addressAdapter;
	
	/**
	 * Action the refresh receiver listens for; a broadcast with it reloads the detail while the
	 * receiver is registered.
	 */
	public static final String ACTION_REFRESH = "com.misaza.app.refresh";
	
	/**
	 * A perfectInfo of 1 hides the row; any other value, including 0, shows it with the title sent
	 * by the server.
	 */
	private void showPerfectInfo(SignedDetail signedDetail){
		int perfectInfo = signedDetail.getPerfectInfo();
		String perfTitle = signedDetail.getPerfectInfoTitle();
		if(1 == perfectInfo){
			perfectInfoLayout.setVisibility(View.GONE);
		}else{
			perfectInfoLayout.setVisibility(View.VISIBLE);						
			perfectInfoTitleView.setText(perfTitle);
		}
	}
	/**
	 * Results that are not a SignedDetail are ignored and leave the screen as it was. The purchase
	 * fields change only when BuyCarInfo is present, and each null or empty value is shown as the
	 * placeholder text instead.
	 */
	private void bindDetail(Object data){
		if(data instanceof SignedDetail){
			this.signedDetail = (SignedDetail)data;
			
			Evaluate evaluate = signedDetail.getEvaluate();
			// evaluatedValue is only overwritten when an Evaluate is present.
			if(evaluate != null){
				evaluatedValue = evaluate.getEvaluated();
			}
			showPerfectInfo(signedDetail);
			showCarStyle(signedDetail);
			showEvaluation(signedDetail);
			showAddress(signedDetail);
			showNotice(signedDetail);
			BuyCarInfo buy = signedDetail.getBuyCarInfo();
			if(buy != null){
				String buyTimeValue = buy.getBuyTimeValue();
				String buyWayValue = buy.getBuyWayValue();
				String phoneValue = buy.getPhoneValue();
				String timeValue = buy.getTimeValue();
				String preferValue = buy.getPreferValue();
				buyTimeView.setText(TextUtils.isEmpty(buyTimeValue) ? "暂无" : buyTimeValue);
				buyWayView.setText(TextUtils.isEmpty(buyWayValue) ? "暂无" : buyWayValue);
				phoneView.setText(TextUtils.isEmpty(phoneValue) ? "暂无" : phoneValue);
				timeView.setText(TextUtils.isEmpty(timeValue) ? "暂无" : timeValue);
				preferView.setText(TextUtils.isEmpty(preferValue) ? "暂无" : preferValue);
			}
		}
	}
	/**
	 * Joins the lines with a newline between entries and none after the last, so ["a","b"] becomes
	 * "a\nb". A null notice or null list leaves the previous text, and an empty list sets empty
	 * text.
	 */
	private void showNotice(SignedDetail signedDetail){
		NoticeInfo noticeInfo = signedDetail.getNotice();
		if(noticeInfo != null){
			List<String> noticeContents = noticeInfo.getContent();
			if(noticeContents != null){
				StringBuilder builder = new StringBuilder();
				for(int i=0;i<noticeContents.size();i++){
					if(i == noticeContents.size() - 1){
						builder.append(noticeContents.get(i));
					}else{
						builder.append(noticeContents.get(i) + "\n");
					}
				}
				noticeView.setText(builder.toString());
			}
		}
	}
	/**
	 * A null or empty list shows the no-address view. The adapter is given the list in both cases,
	 * null included, so stale rows are replaced.
	 */
	private void showAddress(SignedDetail signedDetail){
		List<ApplyAddress> addresses = signedDetail.getApplyAddress();
		if(addresses == null || addresses.size() == 0){
			applyAddressLayout.setVisibility(View.GONE);
			noAddressView.setVisibility(View.VISIBLE);
		}else{
			noAddressView.setVisibility(View.GONE);
			applyAddressLayout.setVisibility(View.VISIBLE);
			
		}
		addressAdapter.setAddresses(addresses);
	}
	
	/**
	 * Besides reading the ids, this starts the first load, so it must run after getViews has found
	 * progressBarView.
	 */
	private void readIntentParams(){
		Intent intent = getIntent();
		brandId = intent.getIntExtra("brandId", -1);
		applyId = intent.getIntExtra("applyId", -1);
		applyCityId = intent.getIntExtra("applyCityId", -1);
		planId = intent.getIntExtra("planId", -1);
		loadData();
	}
	
	/**
	 * An evalEnable of 0 hides both rating views, 1 fills them, and any other value leaves them as
	 * they were. With 1 and no Evaluate, only the action text and the grade label are hidden.
	 */
	private void showEvaluation(SignedDetail signedDetail){
		Evaluate evaluate = signedDetail.getEvaluate();
		int type = signedDetail.getEvalEnable();
		if(0 == type){
			evaluateLayout.setVisibility(View.GONE);
			evaluateView.setVisibility(View.GONE);
		}else if(1 == type){
			if(evaluate == null){
				evaluateActionView.setVisibility(View.GONE);
				gradeView.setVisibility(View.GONE);
			}else{
				String evaluated = evaluate.getEvaluated();
				int grade = evaluate.getGrade();
				// The grade is an int, so "##.#" never prints a decimal: 4 becomes "4", shown as
				// "4分", and the rating bar gets 4.0 parsed back from the same string.
				DecimalFormat df = new DecimalFormat("##.#");
				String gradeStr = df.format(grade);
				// A grade of 0 leaves the label blank while the bar still shows 0.
				gradeView.setText(grade == 0 ? "" : gradeStr + "分");
				evaluateActionView.setText(
						"1".equals(evaluated) ? "" : "去评价");
				evaluateActionView.setTextColor(getResources().getColor(R.color.new_red));
				ratingBar.setRating(Float.valueOf(gradeStr));
			}
		}
	}
	
	/**
	 * Offline, the error view is shown and no request is sent. Otherwise the loading view is shown
	 * and the request carries the session uid parsed as an int, which throws NumberFormatException
	 * for a non-numeric uid. The method is package-visible so the receiver can call it.
	 */
	final void loadData(){
		if(!AppUtils.isNetworkAvailable(SignedDetailActivity.this)){
			progressBarView.showError();
		}else{
			progressBarView.showLoading();
			AppApi.postSignedDetail(SignedDetailActivity.this, 
					SignedDetailActivity.this, applyId, 
					brandId,
					Integer.valueOf(mSession.getUid()),
					planId,
					applyCityId);
		}
	}
	
	/**
	 * With no car style, the section keeps its previous content; the logo goes through
	 * pictureUtils with the default_bg placeholder set up in initBitmapUtils.
	 */
	private void showCarStyle(SignedDetail signedDetail){
		SignedCarStyle style = signedDetail.getCarStyle();
		if(style != null){
			String logoUrl = style.getLogoUrl();
			String title = style.getTitle();
			String desc = style.getDesc();
			String grpbuyTitle = style.getGrpbuyPriceTitle();
			String grpbuyPrice = style.getGrpbuyPriceValue();
			pictureUtils.display(carLogoView,logoUrl,displayConfig);
			carTitleView.setText(title);
			carDescView.setText(desc);
			grpbuyPriceView.setText(grpbuyPrice);
			grpbuyTitleView.setText(grpbuyTitle);
		}
	}
	
	
	
	/**
	 * Runs on every tap of the info row. The receiver object is created once and reused, and
	 * onDestroy unregisters it.
	 */
	private void registerRefreshReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_REFRESH);
		if(refreshReceiver == null){
			refreshReceiver = new RefreshSignedDetailReceiver(this);
		}	
		registerReceiver(refreshReceiver, intentFilter);
	}
	
	/**
	 * The apply id is sent as the order number string with order type 2 and the plan id. The
	 * result comes back to onActivityResult under REQUEST_CODE_COMMENT.
	 */
	private void openCommentActivity(){
		Intent intent = new Intent(this, CommentUsedCarActivity.class);
		
		intent.putExtra("orderNo", applyId + "");
		intent.putExtra("extra_order_type", 2);	
		intent.putExtra("extra_comment_type", "1".equals(evaluatedValue) ? 8 : 4);
		intent.putExtra("extra_plan_id", planId);
		startActivityForResult(intent, REQUEST_CODE_COMMENT);
	}
	
	public void onRetry(AppApi.Action action) {
		loadData();
	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object result) {
		// The loading view is hidden before the switch, whatever the action.
		progressBarView.hideLoading();
		switch(action){
		case POST_SIGNED_DETAIL_JSON:
			// Focus is given to the title and taken from the address list before the list is
			// filled.
			titleTextView.setFocusable(true);
			titleTextView.setFocusableInTouchMode(true);
			addressListView.setFocusable(false);
			addressListView.setFocusableInTouchMode(false);		
			bindDetail(result);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFailed(AppApi.Action action, Object result) {
		switch(action){
		case POST_SIGNED_DETAIL_JSON:
			// A failed detail request shows the empty state with the string hint; its retry calls
			// onEmptyRetryClick, which reloads.
			progressBarView.showEmpty(getString(R.string.empty_hint));
			break;
			default:
				break;
		}
	}

	@Override
	public void onRetryClick() {
		this.loadData();
	}

	public void onErrorRetryClick() {
		loadData();
	}

	@Override
	public void onEmptyRetryClick() {
		loadData();
	}

	/**
	 * All lookups must finish before setViews and setListeners, which use these fields.
	 */
	@Override
	public void getViews() {
		evaluateView = findViewById(R.id.evaluate_view);
		emptyStateView = findViewById(R.id.empty_layout);
		noAddressView = findViewById(R.id.addresses_empty_view);
		hintView = (TextView)findViewById(R.id.hint);
		applyAddressLayout = (LinearLayout)findViewById(R.id.apply_address_layout);
		perfectInfoTitleView = (TextView)findViewById(R.id.perfect_info_title);
		titleTextView = (TextView)findViewById(R.id.title);
		backButton = (ImageView)findViewById(R.id.back_button);
		progressBarView = (ProgressBarView)findViewById(R.id.progress_bar_view);
		perfectInfoLayout = (LinearLayout)findViewById(R.id.perfection_info_layout);
		carLogoView = (ImageView)findViewById(R.id.car_logo);
		carTitleView = (TextView)findViewById(R.id.car_title);
		carDescView = (TextView)findViewById(R.id.car_desc);
		grpbuyTitleView = (TextView)findViewById(R.id.grpbuy_title);
		grpbuyPriceView = (TextView)findViewById(R.id.grpbuy_price);
		ratingBar = (RatingBar)findViewById(R.id.score_bar);
		gradeView = (TextView)findViewById(R.id.score_label);
		evaluateActionView = (TextView)findViewById(R.id.score_desc);
		evaluateLayout = (RelativeLayout)findViewById(R.id.evaluate_layout);
		addressListView = (ScrollListView)findViewById(R.id.list_apply_address);
		noticeView = (TextView)findViewById(R.id.notice);
		buyTimeView = (TextView)findViewById(R.id.buy_time);
		buyWayView = (TextView)findViewById(R.id.buy_way);
		phoneView = (TextView)findViewById(R.id.phone);
		timeView = (TextView)findViewById(R.id.time);
		preferView = (TextView)findViewById(R.id.prefer);
	}

	@Override
	protected void initBitmapUtils() {
		// Runs before getViews in onCreate, so displayConfig exists before any logo is requested.
		// The same default_bg drawable shows while loading and after a failure.
		pictureUtils = PictureUtils.getInstance(this);
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(getApplicationContext().getResources().getDrawable(R.drawable.default_bg));
		displayConfig.setLoadFailedDrawable(getApplicationContext().getResources().getDrawable(R.drawable.default_bg));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK reloads the detail whatever the request code; only the comment request
		// with result data also opens the share dialog.
		if(resultCode == Activity.RESULT_OK){
			loadData();
			switch(requestCode){
			case REQUEST_CODE_COMMENT:
				if(data != null){
					String tips = data.getStringExtra("tips");
					ShareDialogActivity.start(this, 
							data.getStringExtra("price"),
							tips, 
							data.getStringExtra("lookUrl"), 
							data.getStringExtra("giftUrl"));
				}
				break;
				
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_button:
			finish();
			break;
		case R.id.perfection_info_layout:
			// Ids and price are passed as strings, with operation 2 and a source tag for the
			// requirement screen. Without a loaded detail nothing opens, yet the receiver below is
			// still registered.
			if(signedDetail != null){
				CompleteInfo perfect = signedDetail.getPerfInfo();
				Intent intent = new Intent(this, CarRequirementActivity.class);
				intent.putExtra("styleId",perfect.getStyleId());
				intent.putExtra("sk", perfect.getSk());
				intent.putExtra("brandId", perfect.getBrandId() + "");
				intent.putExtra("applyId", perfect.getApplyId() + "");
				intent.putExtra("styleName", perfect.getStyleName() + "");
				intent.putExtra("price", perfect.getFactoryPric() + "");
				intent.putExtra("special", true);
				intent.putExtra("extra_from", "extra_from_signed_detail");
				intent.putExtra("operation", 2);
				startActivity(intent);
			}
			// Registered here so that an ACTION_REFRESH broadcast reloads this screen.
			registerRefreshReceiver();
			break;
		case R.id.evaluate_layout:
			RecordUtils.onEvent(this, getString(R.string.rcd_signed_detail_comment));
			openCommentActivity();
			break;
		}
	}

	/**
	 * Order matters: setViews needs the views from getViews, and readIntentParams starts the load,
	 * so it comes after listeners and views are ready.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signed_detail);
		
		initBitmapUtils();
		
		getViews();
		setViews();
		setListeners();
		
		readIntentParams();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver only exists once the info row has been tapped; it is set back to null after
		// unregistering.
		if(refreshReceiver != null){
			unregisterReceiver(refreshReceiver);
			refreshReceiver = null;
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		evaluateLayout.setOnClickListener(this);
		progressBarView.setProgressBarViewClickListener(this);
		perfectInfoLayout.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		titleTextView.setText(R.string.title_signed_detail);
		addressAdapter = new ApplyAddressAdapter(this);
		addressListView.setAdapter(addressAdapter);
		
		// Hidden at start; errors and empty results are shown through progressBarView instead.
		emptyStateView.setVisibility(View.GONE);
	}

	/**
	 * Static class holding the activity it reloads; it is registered in registerRefreshReceiver
	 * and unregistered in onDestroy.
	 */
	public static class RefreshSignedDetailReceiver extends BroadcastReceiver
	{
	  final SignedDetailActivity activity;

	  public RefreshSignedDetailReceiver(SignedDetailActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public void onReceive(Context context, Intent intent)
	  {
	    // The literal matches ACTION_REFRESH, and other actions are ignored.
	    if ("com.misaza.app.refresh".equals(intent.getAction()))
	      this.activity.loadData();
	  }
	}
}
