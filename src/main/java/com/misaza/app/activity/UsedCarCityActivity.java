/*
 * Lists the cities that used cars can be filtered by and returns the one the user taps. onCreate
 * reads the current city name for the title, binds views and listeners, then requests the city
 * list. A successful list replaces the adapter, and the side letter bar jumps within it once it
 * exists. A tapped city is returned with the city result code and the screen closes.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.searchView.SliderView;
import com.misaza.app.R;
import com.misaza.app.adapter.UsedCarCityAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.UsedCarCity;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.List;

public class UsedCarCityActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, ApiRequestListener,
		ProgressBarViewClickListener {

	private ImageView backButton;
	private TextView titleView;
	private SliderView sliderView;
	ListView cityListView;
	private ProgressBarView loadingView;
	private String cityName;

	private List<UsedCarCity> cities;
	UsedCarCityAdapter cityAdapter;

	/**
	 * A List result is shown; any other result is treated as a failure and the error view appears.
	 */
	@SuppressWarnings("unchecked")
	private void showCities(Object result) {
		if (result instanceof List) {
			loadingView.hideLoading();
			cities = (List<UsedCarCity>) result;
			// A new adapter is built on every successful load, so the slider listener always reads
			// the current one.
			cityAdapter = new UsedCarCityAdapter(mContext, cities);
			cityListView.setAdapter(cityAdapter);
		} else {
			loadingView.showError();
		}
	}

	private void readIntentExtras() {
		cityName = getIntent().getStringExtra("city_name");
	}

	private void loadCities() {
		loadingView.showLoading();
		AppApi.getUsedCarCities(this, this);
	}

	@Override
	public void onRequestError(Action action) {
		loadingView.showEmpty();
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
		switch (action) {
		case GET_USED_CAR_CITIES_JSON:
			showCities(result);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRetryClick() {
		loadCities();
	}

	/**
	 * Both the error view and a toast are shown; the toast uses the server's message when one is
	 * given, otherwise a fixed text.
	 */
	@Override
	public void onRequestError(Action action, Object result) {
		switch (action) {
		case GET_USED_CAR_CITIES_JSON:
			loadingView.showError("获取城市列表失败");
			if (result instanceof ResponseErrorMessage) {
				ShowMessage.show(UsedCarCityActivity.this,
						((ResponseErrorMessage) result).getMessage());
			} else {
				ShowMessage.show(UsedCarCityActivity.this, "获取城市列表失败");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onEmptyRetryClick() {
		loadCities();
	}

	/**
	 * Dismissing the loading view also starts a new request.
	 */
	public void onLoadingDismissed() {
		loadCities();
	}

	@Override
	public void getViews() {
		backButton = (ImageView) findViewById(R.id.backImageView);
		titleView = (TextView) findViewById(R.id.titleTextView);
		sliderView = (SliderView) findViewById(R.id.activity_usedcar_city_slider);
		cityListView = (ListView) findViewById(R.id.listView);
		loadingView = (ProgressBarView) findViewById(R.id.progressBarView);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backImageView:
			RecordUtils.onEvent(this, R.string.event_choose_city_back);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_used_car_city);
		readIntentExtras();
		getViews();
		setViews();
		setListeners();

		loadCities();
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int pos,
			long rowID) {
		RecordUtils.onEvent(this, R.string.event_choose_city_choose_city);
		// The city comes from the adapter at the tapped position and is returned as "city_id" and
		// "city_name" extras.
		UsedCarCity city = (UsedCarCity) cityAdapter.getItem(pos);
		Intent intent = new Intent();
		intent.putExtra("city_id", city.getCity_id());
		intent.putExtra("city_name", city.getCity_name());
		// REQUEST_CODE_CITY is used as the result code, not a request code, so the caller can tell
		// this result apart.
		setResult(AppraisementActivity.REQUEST_CODE_CITY, intent);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this, mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this, mContext);
		RecordUtils.onEvent(this, R.string.enter_page_choose_city);
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		cityListView.setOnItemClickListener(this);
		sliderView.setOnItemClickListener(new CitySliderClickListener(this));
		loadingView.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		// With a non-empty "city_name" extra the title reads like "当前城市-X"; otherwise a generic
		// choose-city title is shown.
		if (cityName != null && !TextUtils.isEmpty(cityName)) {
			titleView.setText(String.format("当前城市-%s", cityName));
		} else {
			titleView.setText("选择城市");
		}
	}

	/** A letter on the side bar scrolls the list to the first city under it. */
	static class CitySliderClickListener implements SliderView.OnItemClickListener {
		private final UsedCarCityActivity activity;

		CitySliderClickListener(UsedCarCityActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(String item) {
			// Before the first successful load there is no adapter, so letter taps do nothing.
			if (activity.cityAdapter == null) {
				return;
			}
			Integer position = activity.cityAdapter.getLetterIndex().get(item);
			// Letters missing from the adapter's index map leave the list where it is.
			if (position != null) {
				activity.cityListView.setSelection(position);
			}
		}
	}
}
