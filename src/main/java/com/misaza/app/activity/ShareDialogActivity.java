/*
 * Shows a dialog-style screen with a price and a tip that a caller passes in through start(). Its
 * three controls work as follows: close finishes the screen, share records an event and finishes,
 * and coupon records an event, opens MyCouponActivity on the coupon tab and finishes. start writes
 * four extras and readExtras reads the same keys in onCreate before setViews shows them, so the
 * key names in the two methods must match.
 */
package com.misaza.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.utils.RecordUtils;

public class ShareDialogActivity extends BaseActivity implements OnClickListener {
	private static final int shareType = 2;
	private Button shareButton;
	private Button couponButton;

	private String price;
	private String tips;
	private TextView priceView;
	private TextView tipsView;
	private ImageView closeButton;

	private String lookUrl;
	private String giftUrl;

	private void readExtras() {
		Intent intent = getIntent();
		// A missing extra comes back null, and TextView.setText shows null as empty text.
		price = intent.getStringExtra("price");
		tips = intent.getStringExtra("tips");
		lookUrl = intent.getStringExtra("lookUrl");
		giftUrl = intent.getStringExtra("giftUrl");
	}

	@Override
	public void getViews() {
		closeButton = (ImageView) findViewById(R.id.iv_share_dialog_close);
		shareButton = (Button) findViewById(R.id.btn_share_dialog_share);
		couponButton = (Button) findViewById(R.id.btn_share_dialog_coupon);
		priceView = (TextView) findViewById(R.id.tv_share_dialog_price);
		tipsView = (TextView) findViewById(R.id.tv_share_dialog_tip);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_share_dialog_share:
			// This button only records the share event and closes the dialog.
			RecordUtils.onEvent(this, getString(R.string.b_share_for_share_dialog_key));
			finish();
			break;
		case R.id.btn_share_dialog_coupon:
			RecordUtils.onEvent(this, getString(R.string.b_coupon_for_share_dialog_key));
			Intent intent = new Intent(mContext, MyCouponActivity.class);
			// Extra names change on the way: lookUrl is sent as "Coupon" and giftUrl as "Pack",
			// opening on the coupon tab.
			intent.putExtra("Coupon", lookUrl);
			intent.putExtra("Pack", giftUrl);
			// The coupon tab is chosen through the currentType extra.
			intent.putExtra("currentType", MyCouponActivity.TAB_COUPON);
			startActivity(intent);
			finish();
			break;
		case R.id.iv_share_dialog_close:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_dialog);
		readExtras();
		getViews();
		setViews();
		setListeners();
	}

	@Override
	public void setListeners() {
		closeButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		couponButton.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		priceView.setText(price);
		tipsView.setText(tips);
	}

	/**
	 * Callers should start the dialog through this method so the extra keys match readExtras.
	 * lookUrl and giftUrl are used only by the coupon button.
	 */
	public static void start(Activity activity, String price, String tips, String lookUrl, String giftUrl) {
		Intent intent = new Intent(activity, ShareDialogActivity.class);
		intent.putExtra("price", price);
		intent.putExtra("tips", tips);
		intent.putExtra("lookUrl", lookUrl);
		intent.putExtra("giftUrl", giftUrl);
		activity.startActivity(intent);
	}
}
