/*
 * Confirms a submitted car-sale request with a message containing the phone number passed in the
 * intent. getViews formats the message and styles the text from the number's last occurrence to
 * the end as a red-on-white link that opens the dialer when tapped. onCreate runs getViews before
 * setListeners and setViews, which use the inherited backIV and titleTV.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.misaza.app.R;

/***
 * 卖车申请单成功提交界面
 * 
 * 
 */
public class SaleCarSuccessActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Callers put the phone number in the intent under this extra key.
	 */
	public static String PHONE_KEY = "phone";

	private TextView phoneTV;

	private String phone;

	private String messageText;

	@Override
	public void getViews() {
		initTitleView();
		phone = getIntent().getStringExtra(PHONE_KEY);
		// 如果电话为空则使用空字符串代替
		phone = TextUtils.isEmpty(phone) ? "" : phone;
		messageText = String.format(getString(R.string.success_message_text),
				phone);
		phoneTV = (TextView) findViewById(R.id.tv_success_message);
		SpannableString ss = new SpannableString(messageText);
		// 电话号码在文本中的位置
		int phoneStart = messageText.lastIndexOf(phone);
		ss.setSpan(new PhoneClickSpan(this, phone), phoneStart, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 设置前景色和背景色
		ss.setSpan(new ForegroundColorSpan(Color.RED), phoneStart, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new BackgroundColorSpan(Color.WHITE), phoneStart, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 将超链接的样式再设置给TextView
		phoneTV.setText(ss);
		// Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
		phoneTV.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_car_success);
		// getViews must run first, because it calls initTitleView before setListeners and setViews
		// touch the title views.
		getViews();
		setListeners();
		setViews();
	}

	@Override
	public void setListeners() {
		backIV.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		titleTV.setText(R.string.title_sale_car_success);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A tap on the back view registered in setListeners closes the screen.
		case R.id.head_left_imgv:
			finish();
			break;
		}
	}

	/** The phone number in the message: a tap opens the dialer on it. */
	static class PhoneClickSpan extends ClickableSpan {
		private final SaleCarSuccessActivity activity;
		private final String phone;

		PhoneClickSpan(SaleCarSuccessActivity activity, String phone) {
			this.activity = activity;
			this.phone = phone;
		}

		@Override
		public void onClick(View widget) {
			// The tel: URI uses the number exactly as passed in, and ACTION_DIAL only fills in the
			// dialer without placing a call.
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
		}
	}
}
