/*
 * Shows one group-buy address: the seller card, place, way and date, with a dial action and a map
 * link. onCreate hides the content, empty view and bottom bar. readIntentExtras then turns the
 * brandId and applyId extras into strings and calls loadDetail. A GROUP_BUY_ADDRESS_JSON success
 * hides loading, and bindDetail fills the views and keeps the detail, place, customer and
 * coordinates that the phone and map clicks need. A failure goes to handleError, and the retry and
 * reload paths all call loadDetail again.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.core.UploadRequestListener;
import com.misaza.app.entity.OfferedAddressDetail;
import com.misaza.app.views.CircleImageView;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OfferedAddressDetailActivity extends BaseActivity implements OnClickListener,UploadRequestListener,ProgressBarViewClickListener {
	/**
	 * The loading and failed images are both bg_call_date; the config is built in getViews and
	 * used for the avatar in bindDetail.
	 */
	private BitmapDisplayConfig displayConfig;

	// top
	private ImageView backButton;
	private TextView titleText;

	// bottom
	private TextView sellNumText;
	private ImageView headerIcon;
	private TextView phoneText;
	private RatingBar ratingBar;
	private TextView activityNumText;
	private TextView nameText;
	private CircleImageView avatarImage;
	private TextView scoreText;
	private View bottomBar;

	private TextView placeText;
	private TextView wayText;
	private View emptyView;
	private LinearLayout mapLayout;
	private RelativeLayout contentLayout;
	private TextView priceText;

	private String brandId;
	private String applyId;
	private ProgressBarView progressBarView;
	private OfferedAddressDetail detail;
	private String longitude;
	private String latitude;
	private String customer;
	private String place;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offered_address_detail);
		initBitmapUtils();
		getViews();
		setViews();
		setListeners();
		// Runs last because it starts the request, whose callbacks use the views found by
		// getViews.
		readIntentExtras();
	}

	@Override
	public void setListeners() {
		phoneText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		mapLayout.setOnClickListener(this);
		progressBarView.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		// Everything except the progress bar stays hidden until bindDetail receives an
		// OfferedAddressDetail.
		emptyView.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
		titleText.setText(R.string.title_offer_address_detail);
	}

	@Override
	public void getViews() {
		this.emptyView = findViewById(R.id.empty_layout);
		this.priceText = (TextView) findViewById(R.id.address_text);
		this.placeText = (TextView) findViewById(R.id.place_text);
		this.wayText = (TextView) findViewById(R.id.way_text);
		this.mapLayout = (LinearLayout) findViewById(R.id.map_layout);
		this.progressBarView = (ProgressBarView) findViewById(R.id.progress_bar_view);
		this.contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		this.backButton = (ImageView) findViewById(R.id.back_btn);
		this.titleText = (TextView) findViewById(R.id.pref_title);
		this.headerIcon = (ImageView) findViewById(R.id.header_icon);
		this.phoneText = (TextView) findViewById(R.id.phone_text);
		this.ratingBar = (RatingBar) findViewById(R.id.rating_bar);
		this.sellNumText = (TextView) findViewById(R.id.sell_num_text);
		this.activityNumText = (TextView) findViewById(R.id.activity_num_text);
		this.nameText = (TextView) findViewById(R.id.name_text);
		this.avatarImage = (CircleImageView) findViewById(R.id.pic_thumb_head);
		this.scoreText = (TextView) findViewById(R.id.score_text);
		this.bottomBar = findViewById(R.id.bottom_bar);
		this.displayConfig = new BitmapDisplayConfig();
		this.displayConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(
				R.drawable.bg_call_date));
		this.displayConfig.setLoadingDrawable(mContext.getResources().getDrawable(
				R.drawable.bg_call_date));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.phone_text:
			// detail is null until the first successful response, so taps before then do nothing.
			if (detail!=null&&!TextUtils.isEmpty(detail.getPhone())) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ detail.getPhone())));
			}
			break;
		case R.id.map_layout:
			// All four values are set only by bindDetail, so the map opens only after a load that
			// returned a non-empty customer, place and both coordinates.
			if (!TextUtils.isEmpty(customer) && !TextUtils.isEmpty(place)
					&& !TextUtils.isEmpty(latitude)
					&& !TextUtils.isEmpty(longitude)) {
				MapActivity.start(this, customer, place, latitude, longitude);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestError(Action action) {
		progressBarView.showError();
	}

	@Override
	public void onRequestSuccess(Action action, Object data) {
		switch (action) {
		case GROUP_BUY_ADDRESS_JSON:
			// Hides loading even when the data is not an OfferedAddressDetail; in that case
			// bindDetail changes nothing and the content stays hidden.
			progressBarView.hideLoading();
			bindDetail(data);
			break;
		default:
			break;
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void bindDetail(Object data) {
		if (data instanceof OfferedAddressDetail) {
			detail = (OfferedAddressDetail) data;
			String pic = detail.getPic();
			String name = detail.getName();
			String score = detail.getScore();
			String sellNum = detail.getSellNum();
			String activityNum = detail.getActivityNum();
			place = detail.getGroupbuyPlace();
			String groupbuyWay = detail.getGroupbuyWay();
			String groupbuyDate = detail.getGroupbuyDate();
			customer = detail.getCustomer();
			latitude = detail.getLatitude();
			longitude = detail.getLongitude();
			String phone = detail.getPhone();
			phoneText.setText(phone);
			// An absent or non-numeric date becomes 0 and is formatted as the epoch day in the
			// device's time zone; any other value is read as milliseconds.
			long date = 0;
			try {
				date = Long.valueOf(groupbuyDate);
			} catch (Exception e) {
			}
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd");
			groupbuyDate = simpleDateFormat.format(new Date(date));
			pictureUtils.display(avatarImage, pic, displayConfig);
			nameText.setText(name);
			// A score that fails to parse becomes 0; "4.5" sets the rating to 4.5 and is passed to
			// format_score as a float.
			float scoreFloat = 0;
			try {
				scoreFloat = Float.valueOf(score);
			} catch (Exception e) {
			}
			ratingBar.setRating(scoreFloat);
			scoreText.setText(String.format(getString(R.string.format_score),
					scoreFloat));
			sellNumText.setText(sellNum);
			activityNumText.setText(activityNum);
			placeText.setText(place);
			wayText.setText(groupbuyWay);
			// priceText is the view found by R.id.address_text, and it receives the formatted
			// date.
			priceText.setText(groupbuyDate);
			contentLayout.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onProgress(long howmuch, long total, boolean isUploading) {

	}

	@Override
	public void onComplete(long howmuch, long total, boolean isUploading) {

	}

	@Override
	public void onRequestFailed(Action action, Object data) {
		switch (action) {
		case GROUP_BUY_ADDRESS_JSON:
			handleError(data);
			break;
		default:
			break;
		}
	}

	private void handleError(Object object) {
		// For a server message, the error state is replaced by the empty view carrying that
		// message, which is also shown as a toast. Other failure objects leave the error state.
		progressBarView.showError();
		if (object instanceof ResponseErrorMessage) {
			String message = ((ResponseErrorMessage) object).getMessage();
			ShowMessage.show(this, message);
			progressBarView.showEmpty(message);
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		try {
			// A missing extra gives the string "-1".
			brandId = String.valueOf(intent.getIntExtra("brandId", -1));
			applyId = String.valueOf(intent.getIntExtra("applyId", -1));
		} catch (Exception e) {
		}
		loadDetail();
	}

	private void loadDetail() {
		// The session's city id is passed as the token argument. Loading is shown here, so every
		// retry path gets it.
		String token = mSession.getCityId();
		progressBarView.showLoading();
		AppApi.getGroupBuyAddress(this, this, token, brandId, applyId);
	}

	@Override
	public void onRetryClick() {
		loadDetail();
	}

	public void onReload() {
		loadDetail();
	}

	@Override
	public void onEmptyRetryClick() {
		loadDetail();
	}

}
