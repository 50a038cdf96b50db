/*
 * Shows a used-car valuation for the values passed in by the appraisement form. readIntentExtras
 * copies eight string extras, and five of them go to AppApi.getUsedCarEvaluation. Model name,
 * level and original price are only displayed, and setViews also shows the mileage and date right
 * away. The reply lands in onRequestSuccess, which shows either the price in units of 万 or a
 * failure text. Any request error or failure switches the progress bar to its error state, whose
 * retry buttons repeat the request.
 */
package com.misaza.app.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.entity.AppraisementResult;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.HashMap;

public class AppraisementResultActivity extends BaseActivity 
	implements View.OnClickListener, ApiRequestListener, ProgressBarViewClickListener {
	
	private TextView titleView;
	private ImageView backView;
	private TextView evalPriceView;
	private TextView priceView;
	private TextView modelNameView;
	private TextView levelView;
	private TextView mileView;
	private TextView regDateView;
	private ProgressBarView progressBar;
	
	private String zone;
	private String modelId;
	private String regDate;
	private String mile;
	private String mobile;
	private String modelName;
	private String level;
	private String price;
	
	AppraisementResult result;
	
	
	private void readIntentExtras() {
		zone = getIntent().getStringExtra("zone");
		modelId = getIntent().getStringExtra("modelId");
		regDate = getIntent().getStringExtra("regDate");
		mile = getIntent().getStringExtra("mile");
		mobile = getIntent().getStringExtra("mobile");
		modelName = getIntent().getStringExtra("modelName");
		level = getIntent().getStringExtra("level");
		price = getIntent().getStringExtra("price");
	}
	
	/**
	 * Builds a fresh parameter map on every call, so a retry sends the same five values again.
	 */
	private void requestEvaluation() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("zone", zone);
		params.put("modelId", modelId);
		params.put("regDate", regDate);
		params.put("mile", mile);
		params.put("mobile", mobile);
		AppApi.getUsedCarEvaluation(mContext, params, this);
	}

	private void showEvalPrice() {
		String evalPrice = result.getEval_price();
		// Keeps at most two digits after the point. "12.3456" has its point at index 2, so
		// position is min(5, 7) = 5, which gives "12.34". "8.5" gives min(4, 3) = 3 and stays
		// "8.5". "8" has no point and is kept whole.
		int position = evalPrice.indexOf(".") < 0 ? evalPrice.length() : Math.min(evalPrice.indexOf(".") + 3, evalPrice.length());	// keep two decimal places
		String evalPriceTemp = evalPrice.substring(0, position) + "万";
		
		SpannableStringBuilder contentString = new SpannableStringBuilder(evalPriceTemp);
		// Only the last character, the appended 万, gets the normal pixel size; the number keeps
		// the view's own text size.
		contentString.setSpan(new AbsoluteSizeSpan(getResources()
						.getDimensionPixelSize(R.dimen.appraisement_result_price_normal)),
						evalPriceTemp.length() - 1, evalPriceTemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		evalPriceView.setText(contentString);
	}
	
	@Override
	public void onRequestError(Action action) {
		progressBar.showError();
	}

	@Override
	public void onRequestSuccess(Action action, Object response) {
		// A status of "1" means a price was produced. Any other status shows the failure text in
		// the big pixel size.
		result = (AppraisementResult) response;
		// Loading is hidden before either branch, so both the price and the failure text become
		// visible.
		progressBar.hideLoading();
		if ("1".equals(result.getStatus())) {
			showEvalPrice();
		} else {
			// The failure text has no span, so the size is set on the whole view, in pixels taken
			// from a dimension resource.
			evalPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.appraisement_result_price_big));
			evalPriceView.setText(R.string.appraisement_faild);
		}
	}

	@Override
	public void onRequestFailed(Action action, Object response) {
		progressBar.showError();
	}

	@Override
	public void getViews() {
		titleView = (TextView) findViewById(R.id.Title);
		backView = (ImageView) findViewById(R.id.BackView);
		evalPriceView = (TextView) findViewById(R.id.AppraisementResultEvalPriceView);
		priceView = (TextView) findViewById(R.id.AppraisementResultPriceView);
		modelNameView = (TextView) findViewById(R.id.AppraisementResultModeNameView);
		levelView = (TextView) findViewById(R.id.AppraisementResultLevelView);
		mileView = (TextView) findViewById(R.id.AppraisementResultMileView);
		regDateView = (TextView) findViewById(R.id.AppraisementResultDateView);
		progressBar = (ProgressBarView) findViewById(R.id.AppraisementResultProgressBar);
	}

	/**
	 * Both retries show the loading state again before repeating the request, the same order
	 * onCreate uses.
	 */
	@Override
	public void onRetryClick() {
		progressBar.showLoading();
		requestEvaluation();
	}

	@Override
	public void onEmptyRetryClick() {
		progressBar.showLoading();
		requestEvaluation();
	}

	public void onDataEmpty() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.BackView:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appraisement_result_layout);
		readIntentExtras();
		getViews();
		setListeners();
		setViews();
		progressBar.showLoading();
		requestEvaluation();
	}

	@Override
	public void setListeners() {
		backView.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText(R.string.appraisement_result_title);
        
		String registerDateFormat = getString(R.string.appraisement_result_register_date_format);
	    String milesFormat = getString(R.string.appraisement_result_miles_format);
	    String priceFormat = getString(R.string.appraisement_result_original_price_format);
	    String levelFormat = getString(R.string.appraisement_result_level_format);
		
		modelNameView.setText(modelName);
		// An empty or null level shows a fixed placeholder in its place.
		levelView.setText(String.format(levelFormat, TextUtils.isEmpty(level) ? "暂无" : level));
		mileView.setText(String.format(milesFormat, mile));
		regDateView.setText(String.format(registerDateFormat, regDate));
		String priceText = String.format(priceFormat, price);
        SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.chocolate));
        // Colours from index 6 up to, but not including, the final character, so it expects the
        // formatted text to have six characters before the price and one after it.
        builder.setSpan(span, 6, priceText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(builder);
	}

}
