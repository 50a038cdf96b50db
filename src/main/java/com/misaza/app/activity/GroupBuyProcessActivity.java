/*
 * Shows a group-buy process screen with a title from a string resource and a back control that
 * closes it. getViews must run first because setViews and setListeners use the views it finds.
 */
package com.misaza.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;

public class GroupBuyProcessActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView backIV;

	private TextView titleTV;

	@Override
	public void getViews() {
		// The view with this id is cast to ImageView, so it must be an ImageView in this layout.
		backIV = (ImageView) findViewById(R.id.backlayout);
		titleTV = (TextView) findViewById(R.id.title_text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backlayout:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_group_buy_process);

		getViews();
		setViews();
		setListeners();
	}

	@Override
	public void setListeners() {
		backIV.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		titleTV.setText(R.string.title_group_buy_process);
	}

}
