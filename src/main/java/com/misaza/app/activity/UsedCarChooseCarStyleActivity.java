/*
 * Shows one brand series' models in tabs, one per model year, and returns the model the user taps.
 * onCreate reads the series id and name from the intent, builds the page adapter, binds views and
 * listeners, then requests the models. The response is turned into a year list for the adapter,
 * and a model picked in a page comes back through onCarModelSelected, which sets this screen's
 * result and closes it. Retry taps on the loading view request the models again.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;

import com.misaza.api.widget.indicator.lineIndicator.TabPageIndicator;
import com.misaza.app.R;
import com.misaza.app.adapter.ChooseCarStylePageAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.CarModel;
import com.misaza.app.entity.CarModelList;
import com.misaza.app.entity.CarModelListYear;
import com.misaza.app.entity.UsedCarModel;
import com.misaza.app.fragment.ChooseCarStyleFragment.CarModelInterface;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class UsedCarChooseCarStyleActivity extends BaseFragmentActivity
		implements OnClickListener, ApiRequestListener, CarModelInterface,
		ProgressBarViewClickListener {

	Context activityContext;
	private ProgressBarView loadingView;
	private TabPageIndicator tabIndicator;
	private ViewPager viewPager;
	private ChooseCarStylePageAdapter pageAdapter;
	/**
	 * Taken from the "styleId" extra; it is the only input to the model request.
	 */
	private String styleId;
	/**
	 * Taken from the "styleName" extra and used only to build the returned model label.
	 */
	private String styleName;

	private void bindListeners() {
		backIV.setOnClickListener(this);
		loadingView.setProgressBarViewClickListener(this);
		tabIndicator.setOnPageChangeListener(new StylePageChangeListener(this));
	}

	private void setupViews() {
		titleTV.setText(R.string.activity_choose_car_style_title);

		viewPager.setAdapter(pageAdapter);
		tabIndicator.setViewPager(viewPager);
	}

	@Override
	public void onRequestError(Action action) {
		// The single-argument error callback always shows the empty state.
		loadingView.showEmpty();
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
		switch (action) {
		case GET_USED_CAR_MODEL_JSON:
			loadingView.hideLoading();
			if (result == null || !(result instanceof Map))
				return;
			@SuppressWarnings("unchecked")
			ArrayList<CarModelListYear> yearItems = buildYearList((Map<String, List<UsedCarModel>>) result);
			// A map with no keys yields no years, so the empty state is shown instead of empty
			// tabs.
			if (yearItems.size() > 0) {
				pageAdapter.setYears(yearItems);
				// The indicator is told to redraw after the adapter changes so its tabs match the
				// new years.
				tabIndicator.notifyDataSetChanged();
			} else {
				loadingView.showEmpty();
			}
			break;
		}
	}

	private void loadModels(boolean showBar) {
		if (showBar) {
			loadingView.showLoading();
		}
		AppApi.getUsedCarModels(this, styleId, this);
	}

	private void readIntentExtras() {
		activityContext = this;
		styleId = getIntent().getStringExtra("styleId");
		styleName = getIntent().getStringExtra("styleName");
		// Built here, before bindViews and setupViews, because setupViews hands it to the pager;
		// this activity is passed as the adapter's model-selection callback.
		pageAdapter = new ChooseCarStylePageAdapter(
				getSupportFragmentManager(), null, this, true);
	}

	@Override
	public void onRequestError(Action action, Object result) {
		switch (action) {
		case GET_USED_CAR_MODEL_JSON:
			if (result instanceof ResponseErrorMessage) {
				loadingView.showError(((ResponseErrorMessage) result).getMessage());
			} else {
				loadingView.showError();
			}
			break;
		}
	}

	private void bindViews() {
		initTitleView();
		loadingView = (ProgressBarView) findViewById(R.id.progressBarView);
		tabIndicator = (TabPageIndicator) findViewById(R.id.activity_choose_car_style_tabIndicator);
		viewPager = (ViewPager) findViewById(R.id.activity_choose_car_style_viewPager);
		// The layout's tip, progress, indicator and pager below are the new-car style screen's: no room here.
		findViewById(R.id.right_imv).setVisibility(View.GONE);
		findViewById(R.id.progress_bar).setVisibility(View.GONE);
		findViewById(R.id.tabs).setVisibility(View.GONE);
		findViewById(R.id.view_pager).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left_imgv:
			RecordUtils
					.onEvent(this, R.string.event_choose_car_style_first_back);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_car_style);
		readIntentExtras();
		bindViews();
		bindListeners();
		setupViews();
		loadModels(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this, this);
		RecordUtils.onEvent(this, R.string.enter_page_choose_car_style);
	}

	@Override
	public void onCarModelSelected(CarModel item) {
		// The intent is used only as result data, not started; its result code matches the one
		// UsedCarChooseBrandActivity forwards to its caller. The label joins year, "款", series and
		// model, e.g. year "2015", series "S" and model "M" give "2015款 S M".
		Intent intent = new Intent(this, CarDemandActivity.class);
		intent.putExtra("carstyle_id", item.getId());
		intent.putExtra("carstyle_name", item.getYear() + "款 "
				+ styleName + " " + item.getModelName());
		intent.putExtra("carstyle_level", item.getLevel());
		intent.putExtra("carstyle_price", item.getFactoryPrice());
		setResult(AppraisementActivity.REQUEST_CODE_CAR_STYLE, intent);
		finish();
	}

	// one tab per model year, each holding a single model list
	private ArrayList<CarModelListYear> buildYearList(
			Map<String, List<UsedCarModel>> data) {
		// Each map key becomes one year tab holding exactly one model list marked as used-car
		// data. For example, {"2015": [m1, m2]} gives one tab whose single list has two models.
		ArrayList<CarModelListYear> years = new ArrayList<CarModelListYear>();
		for (Entry<String, List<UsedCarModel>> entry : data.entrySet()) {
			CarModelListYear y = new CarModelListYear();
			y.setYear(entry.getKey());
			ArrayList<CarModelList> listSet = new ArrayList<CarModelList>();

			CarModelList modelList = new CarModelList();
			ArrayList<CarModel> models = new ArrayList<CarModel>();
			// The list's car type comes from the first model's discharge standard, so each year's
			// list must hold at least one model.
			modelList.setCarType(entry.getValue().get(0).getDischarge_standard());
			for (UsedCarModel u : entry.getValue()) {
				CarModel m = new CarModel();
				m.setId(u.getModel_id());
				m.setModelName(u.getModel_name());
				m.setFactoryPrice(u.getModel_price());
				m.setLevel(u.getDischarge_standard());
				m.setYear(u.getModel_year());
				models.add(m);
			}
			modelList.setUsedCar(true);
			modelList.setModels(models);
			listSet.add(modelList);
			y.setCarModelList(listSet);
			years.add(y);
		}

		return years;
	}

	@Override
	public void onRetryClick() {
		// Both retry taps repeat the request with the spinner shown.
		loadModels(true);
	}

	public void onLoadingDismissed() {
	}

	@Override
	public void onEmptyRetryClick() {
		loadModels(true);
	}

	/** The indicator hands page changes on here; the pager itself already shows the chosen year. */
	static class StylePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
		private final UsedCarChooseCarStyleActivity activity;

		StylePageChangeListener(UsedCarChooseCarStyleActivity activity) {
			this.activity = activity;
		}
	}
}
