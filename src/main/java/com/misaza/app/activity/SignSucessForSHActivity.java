/*
 * Shows a booking-success screen with a bargain picture from the SignSucessInfo passed in the
 * extras; tapping the picture opens the bargain address in WebViewActivity. Leaving through the
 * title-bar back button or the system back runs exitFlow and then finishes. When the screen was
 * opened from the signed detail, exitFlow pops two flow screens and broadcasts a refresh.
 * Otherwise it opens OrderPageActivity with type 1 and pops five flow screens.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.SignSucessInfo;
import com.misaza.app.utils.ActivitiesManager;

public class SignSucessForSHActivity extends BaseActivity implements OnClickListener {
	/** 预约成功信息 **/
	private SignSucessInfo signInfo;
	private ImageView bargainImageView;
	private ImageView backButton;
	/**标题*/
	private TextView titleView;
	/**是否从签约单中进入的这个页面**/
	private String fromSource;

	private void readIntentExtras() {
		Intent intent = getIntent();
		// The sucessInfo extra must be present: setViews and openBargainWebView both read it
		// directly.
		signInfo = (SignSucessInfo) intent.getSerializableExtra("sucessInfo");
		fromSource = intent.getStringExtra("extra_from");
	}

	/**退出该流程，进行必要的操作*/
	private void exitFlow() {
		// A null fromSource or any other value takes the else branch.
		if ("extra_from_signed_detail".equals(fromSource)) {
			ActivitiesManager.getInstance().popSpecialActivity(CarRequirementActivity.class);
			ActivitiesManager.getInstance().popSpecialActivity(CompleteInfoActivity.class);
			Intent intent = new Intent();
			// Screens that listen for this action are told to refresh.
			intent.setAction("com.misaza.app.refresh");
			sendBroadcast(intent);
		} else {
			// The order page is started first, and then the screens of the booking flow are
			// removed through ActivitiesManager.
			Intent intent= new Intent(this, OrderPageActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			ActivitiesManager.getInstance().popSpecialActivity(GoodsDetailActivity.class);
			ActivitiesManager.getInstance().popSpecialActivity(CarRequirementActivity.class);
			ActivitiesManager.getInstance().popSpecialActivity(CompleteInfoActivity.class);
			ActivitiesManager.getInstance().popSpecialActivity(ChooseCarStyleActivity.class);
			ActivitiesManager.getInstance().popSpecialActivity(ChooseBrandActivity.class);
		}
	}

	/**打开砍价的页面*/
	private void openBargainWebView() {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("type", WebViewActivity.TYPE_URL);
		intent.putExtra("content", signInfo.getBarginUrl());
		intent.putExtra("title", signInfo.getTitle());
		startActivity(intent);
	}

	@Override
	public void getViews() {
		bargainImageView = (ImageView) findViewById(R.id.iv_success_sh_bargain);
		backButton = (ImageView) findViewById(R.id.iv_title_back);
		titleView = (TextView) findViewById(R.id.tv_title_label);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The system back runs the same exit steps as the title-bar back button.
		exitFlow();
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			exitFlow();
			finish();
			break;
		case R.id.iv_success_sh_bargain:
			openBargainWebView();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_sucess_for_sh);
		// Runs before setViews, which displays the picture through pictureUtils.
		initBitmapUtils();
		readIntentExtras();
		getViews();
		setViews();
		setListeners();
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		bargainImageView.setOnClickListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setViews() {
		titleView.setText(R.string.b_sign_sucess_title_text);
		// Full width and wrapped height replace the layout params from the XML; LinearLayout
		// params suit a LinearLayout parent.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bargainImageView.setLayoutParams(layoutParams);
		pictureUtils.display(bargainImageView, signInfo.getPicUrl());
	}

}
