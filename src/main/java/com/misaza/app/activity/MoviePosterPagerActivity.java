/*
 * Full-screen poster pager: reads image URLs from the launching intent, wraps each in a
 * LaShouImageParcel and shows them in a ViewPager through ImagePagerAdapter, starting at the
 * requested position. A text indicator reads position/total and changes on each page change;
 * tapping an image closes the activity. onCreate reads the intent before building the pager,
 * because the adapter gets the list as filled by then.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.widget.gallery.ImageDetailFragment;
import com.misaza.api.widget.gallery.adapter.ImagePagerAdapter;
import com.misaza.api.widget.gallery.entity.LaShouImageParcel;
import com.misaza.app.R;

import java.util.ArrayList;
import java.util.List;

public class MoviePosterPagerActivity extends FragmentActivity {
	private static final String TAG = MoviePosterPagerActivity.class
			.getSimpleName();
	private ImageView posterView;
	private String urlList; // 由 ; 相连的海报列表
	private int selectedPosition = 0; // 当前第几张图片
	private ViewPager pager; // 分页查看海报
	private TextView pageIndicator; // 页卡指示器
	private ImagePagerAdapter adapter; // 海报适配器
	private List<LaShouImageParcel> imageParcels = new ArrayList<LaShouImageParcel>();
	private BitmapDisplayConfig displayConfig;
	private BitmapDisplayConfig fallbackDisplayConfig;

	/** 初始化各view */
	private void bindViews() {
		pageIndicator = (TextView) findViewById(R.id.pager_indicator);
		pager = (ViewPager) findViewById(R.id.movie_pager);
	}

	/**
	 * Positions are zero-based and position + 1 is summed before the string join, so page 0 of 5
	 * shows 1/5. With no images the text is left as it was.
	 */
	final void updatePageIndicator(int position) {
		if (imageParcels != null && imageParcels.size() > 0) {
			pageIndicator.setText(position + 1 + "/" + imageParcels.size());
		}
	}

	/** 初始化显示的图片部分 */
	private void readIntent() {
		// A urlList extra takes precedence; urlArrayList is read only when urlList is absent, and
		// with neither the list stays empty.
		Intent intent = getIntent();
		urlList = intent.getStringExtra("urlList");
		selectedPosition = intent.getIntExtra("selectedPosition", 0);
		
		LogUtils.debug("selectedPosition  =========================== " + selectedPosition);
		if(urlList != null){
			// split drops trailing empty entries but keeps one between two semicolons, which still
			// becomes a parcel.
			String[] iUrls = urlList.split(";");
			for (String url : iUrls) {
				LaShouImageParcel parcel = new LaShouImageParcel();
				/**
				 * 换用 580 尺寸的海报地址
				 */
				parcel.setUrl(url.replace("cinema/film/" + 100, "cinema/film/" + 580));
				imageParcels.add(parcel);
			}
		}else if(intent.getStringArrayListExtra("urlArrayList") != null && !intent.getStringArrayListExtra("urlArrayList").isEmpty()){
			LogUtils.debug("intent.getStringArrayListExtra   urlList   .isEmpty()" + intent.getStringArrayListExtra("urlArrayList"));
			for(String url : intent.getStringArrayListExtra("urlArrayList")){
			    LaShouImageParcel parcel = new LaShouImageParcel();
			    parcel.setUrl(url);
			    imageParcels.add(parcel);
			}
		}
	}

	private void setPageListener() {
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				updatePageIndicator(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void initPager() {
		// Set here for the starting position, since otherwise the text changes only from
		// onPageSelected.
		updatePageIndicator(selectedPosition);
		adapter = new ImagePagerAdapter(getSupportFragmentManager(), imageParcels);
		adapter.setOnViewPagerClickListener(new ImageDetailFragment.OnViewPagerClickListener() {
			
			@Override
			public void onPagerClick(View v) {
				MoviePosterPagerActivity.this.finish();
			}
		});
		pager.setAdapter(adapter);
		// Skipped for an empty list.
		if (imageParcels != null && imageParcels.size() > 0) {
			pager.setCurrentItem(selectedPosition);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903076);

		readIntent();

		bindViews();

		setPageListener();
		initPager();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
