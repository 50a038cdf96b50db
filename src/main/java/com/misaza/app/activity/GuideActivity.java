/*
 * Shows a swipeable guide of pictures, then sends the user on to the city-switch screen. onCreate
 * inflates the layout before getViews, setViews and setListeners run. getViews finds the views and
 * builds the pager adapter, setViews attaches that adapter, and setListeners wires the enter
 * button. Each step uses what an earlier one created. Both the enter button and back open
 * SwitchCityActivity and close this screen. Only the button also records that the first start is
 * over.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;

import com.misaza.api.core.InitViews;
import com.misaza.app.R;
import com.misaza.app.core.Session;
import com.misaza.app.fragment.GuideFragment;
import com.umeng.analytics.MobclickAgent;

public class GuideActivity extends BaseFragmentActivity implements
		View.OnClickListener, InitViews {

	private static final String TAG = "GuideActivity";

	/**
	 * Page count and order come from this array: two entries give two pages, at positions 0 and 1.
	 */
	int[] guideImageIds = { R.drawable.guide1, R.drawable.guide2 };

	ViewPager viewPager;
	private GuidePagerAdapter adapter;
	Button enterButton;

	Animation fadeAnimation;
	
	private Uri intentUri;

	private String uriPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_guide);

		getViews();
		setViews();
		setListeners();
	}

	@Override
	public void getViews() {
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);

		adapter = new GuidePagerAdapter(this, getSupportFragmentManager());

		enterButton = (Button) findViewById(R.id.switch_enter_btn);
		// activity_guide.xml is the program's guide too, where this button stays hidden.
		enterButton.setVisibility(View.VISIBLE);
		// Fades from 10% to full opacity over 500 ms.
		fadeAnimation = new AlphaAnimation(0.1f, 1.0f);
		fadeAnimation.setDuration(500);
		
		// The "uri" extra is optional; uriPath stays null when the intent carries none.
		intentUri = (Uri) getIntent().getParcelableExtra("uri");
		if (intentUri != null) {
			uriPath = intentUri.getPath();
		}
	}

	private void goToSwitchCity() {
		startActivity(new Intent(this, SwitchCityActivity.class));
		finish();
	}

	@Override
	public void setListeners() {
		enterButton.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		viewPager.setAdapter(adapter);
		viewPager.invalidate();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		goToSwitchCity();
		super.onBackPressed();
	}

	/**
	 * The empty body skips the superclass call, so nothing is written to outState.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.switch_enter_btn:
			goToSwitchCity();
			// finish() only schedules closing, so this line still runs and the flag is stored
			// after the next screen has been started.
			Session.getInstance(this).setFirstStart(false);// 存储用户第一次登录
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call below so the analytics library sees when this screen is in
		// front.
		MobclickAgent.onResume(GuideActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(GuideActivity.this);
	}

	/** One guide page a picture of guideImageIds. */
	static class GuidePagerAdapter extends FragmentPagerAdapter {
		private final GuideActivity activity;

		GuidePagerAdapter(GuideActivity activity, FragmentManager fragmentManager) {
			super(fragmentManager);
			this.activity = activity;
		}

		@Override
		public Fragment getItem(int position) {
			// A new fragment is built whenever the pager asks for a page; each one gets its
			// position and the whole id array.
			return new GuideFragment(position, activity.guideImageIds);
		}

		@Override
		public int getCount() {
			return activity.guideImageIds.length;
		}
	}
}
