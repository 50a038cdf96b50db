/*
 * Lists new car styles in a pull-to-refresh list and opens a purchase or detail screen for the
 * tapped style. onCreate derives pageSize, builds the adapter around the styles list and the
 * screen width, shows loading and requests the styles through AppApi. Error and failure replies,
 * and successful list replies, update the progress bar and end any pull-to-refresh in progress.
 * Pull, retry and reload all go back through loadStyles.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.adapter.NewStyleAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.entity.CarStyle;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新车上市
 */
public class NewStyleActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, OnRefreshListener<ListView>,
		ApiRequestListener, ProgressBarViewClickListener {

	protected PictureUtils pictureUtils;
	protected BitmapDisplayConfig displayConfig;

	private int pageSize;

	private PullToRefreshListView listView;
	private NewStyleAdapter adapter;
	private ProgressBarView progressBarView;
	private TextView titleText;
	private ImageView backButton;

	private List<CarStyle> styles = new ArrayList<CarStyle>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_style);
		// pageSize must be set before any loadStyles call, and initBitmapUtils must run before
		// setViews, which hands pictureUtils to the adapter.
		readPageSizeFromSession();
		initBitmapUtils();
		getViews();
		setListeners();
		setViews();
		progressBarView.showLoading();
		loadStyles();
	}

	protected void initBitmapUtils() {
		pictureUtils = PictureUtils.getInstance(mContext);
		displayConfig=new BitmapDisplayConfig();
		displayConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(
				R.drawable.bg_picture_default_small));
	}

	private void loadStyles() {
		AppApi.getNewStyles(mContext, pageSize, this);
	}

	/**
	 * Parses the session's city id string into pageSize, so "25" gives 25. A non-numeric value, or
	 * null (parseInt throws NumberFormatException for it too), falls back to 10.
	 */
	private void readPageSizeFromSession() {
		try {
			pageSize = Integer.parseInt(mSession.getCityId());
		} catch (NumberFormatException e) {
			pageSize = 10;
		}
	}

	@Override
	public void getViews() {
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		titleText = (TextView) findViewById(R.id.pref_title);
		backButton = (ImageView) findViewById(R.id.back_btn);
		progressBarView = (ProgressBarView) findViewById(R.id.progress_bar);
	}

	@Override
	public void setListeners() {
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		backButton.setOnClickListener(this);
		progressBarView.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		titleText.setText(R.string.title_new_car);
		// The adapter receives the screen width in pixels and the styles list, which is still
		// empty at this point.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		adapter = new NewStyleAdapter(mContext, styles, pictureUtils,metrics.widthPixels);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			RecordUtils.onEvent(this, R.string.event_back_from_car_style);
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		CarStyle carStyle = (CarStyle) adapter.getItemAtPosition(position);
		Intent intent = null;
		// An isBuy of 1 opens ChooseCarStyleActivity with the style, brand, isBuy and source page;
		// any other value opens GoodsDetailActivity with the style and brand ids. Ids are sent as
		// strings, so id 42 becomes "42".
		if (1 == carStyle.getIsBuy()) {
			intent = new Intent(this, ChooseCarStyleActivity.class);
			intent.putExtra("styleId", "" + carStyle.getId());
			intent.putExtra("carBrandId", "" + carStyle.getBrandId());
			intent.putExtra("isBuy", "" + carStyle.getIsBuy());
			intent.putExtra("pageFrom", "NewStyleActivity");
		} else {
			intent = new Intent(this, GoodsDetailActivity.class);
			intent.putExtra("styleId", "" + carStyle.getId());
			intent.putExtra("brandId", "" + carStyle.getBrandId());
		}
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this, mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPageEndAndPause in onPause. The open event is recorded on every resume,
		// not only the first.
		RecordUtils.onPageStartAndResume(this, mContext);
		RecordUtils.onEvent(this, R.string.event_open_new_car_style);
	}

	@Override
	public void onRetryClick() {
		progressBarView.showLoading();
		loadStyles();
	}

	public void onReload() {
		progressBarView.showLoading();
		loadStyles();
	}

	/**
	 * Unlike onRetryClick and onReload, this does not show the loading state first.
	 */
	@Override
	public void onEmptyRetryClick() {
		loadStyles();
	}

	@Override
	public void onRequestError(Action action) {
		// Only request errors show the timeout toast; onRequestFailed just shows the error state.
		ShowMessage.show(mContext, R.string.msg_request_timeout);
		progressBarView.showError();
		listView.onRefreshComplete();
	}

	@Override
	public void onRequestFailed(Action action, Object data) {
		progressBarView.showError();
		listView.onRefreshComplete();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onRequestSuccess(Action action, Object data) {
		// Data that is not a list is ignored, which leaves the progress bar and pull-to-refresh
		// untouched. An empty list shows the empty state without passing the list to the adapter.
		if (data instanceof List<?>) {
			styles = (List<CarStyle>) data;
			if (styles == null || styles.size() == 0) {
				progressBarView.showEmpty();
			} else {
				adapter.setStyles(styles);
				progressBarView.hideLoading();
			}
			listView.onRefreshComplete();
		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadStyles();
	}

}
