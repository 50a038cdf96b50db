/*
 * Lets the user pick a used-car brand and then one of its series, and passes the chosen model back
 * to whoever started this screen. onCreate builds the adapters over two shared lists, binds views
 * and listeners, then requests the brands. The brand response refills the brand list and the side
 * letter bar. Tapping a brand opens the right drawer and requests that brand's series, which fill
 * an expandable list that is always expanded. Tapping a series starts the model screen with
 * request code 1, and onActivityResult forwards that screen's model result and closes this one.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.misaza.api.widget.searchView.SliderView;
import com.misaza.app.R;
import com.misaza.app.adapter.BrandAdapter;
import com.misaza.app.adapter.BrandStyleExpandableAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.CarBrand;
import com.misaza.app.entity.CarBrandStyle;
import com.misaza.app.entity.CarStyleMap;
import com.misaza.app.entity.UsedCarBrand;
import com.misaza.app.entity.UsedCarStyle;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class UsedCarChooseBrandActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, ApiRequestListener {

	public static String pageFrom = "page_from";
	public static String fromAppr = "from_appr";

	DrawerLayout drawerLayout;
	ListView brandListView;
	private SliderView sliderView;
	private ExpandableListView styleListView;
	private ProgressBarView brandLoadingView;
	private ProgressBarView styleLoadingView;

	BrandAdapter brandAdapter;
	BrandStyleExpandableAdapter styleAdapter;

	/**
	 * Created once in initAdapters and shared with the adapters; responses clear and refill these
	 * same list objects rather than replacing them.
	 */
	private ArrayList<CarBrand> brands;
	private ArrayList<CarStyleMap> styles;

	/**
	 * Remembered from the last brand tap so that a series retry can request the same brand again.
	 */
	CarBrand selectedBrand;

	/**
	 * One CarStyleMap per map key, which becomes a group header, with that key's series copied
	 * into CarBrandStyle items marked as not new. For example, a map with keys "K1" (3 series) and
	 * "K2" (1 series) gives two groups holding 3 and 1 children, in the map's iteration order.
	 */
	private ArrayList<CarStyleMap> buildStyleMaps(
			Map<String, List<UsedCarStyle>> data) {
		ArrayList<CarStyleMap> styleMaps = new ArrayList<CarStyleMap>();
		for (Entry<String, List<UsedCarStyle>> entry : data.entrySet()) {
			CarStyleMap map = new CarStyleMap();
			map.setBrandName(entry.getKey());
			ArrayList<CarBrandStyle> styleList = new ArrayList<CarBrandStyle>();
			for (UsedCarStyle s : entry.getValue()) {
				CarBrandStyle style = new CarBrandStyle();
				style.setId(s.getSeries_id());
				style.setStyleName(s.getSeries_name());
				style.setIsNew("0");
				styleList.add(style);
			}
			map.setStyleList(styleList);
			styleMaps.add(map);
		}
		return styleMaps;
	}

	@Override
	public void onRequestError(Action action) {
		brandLoadingView.showEmpty();
	}

	private void initAdapters() {
		// Runs before pictureUtils is handed to both adapters; it must stay before getViews and
		// setViews, which rely on the adapters already existing.
		initBitmapUtils();
		brands = new ArrayList<CarBrand>();
		styles = new ArrayList<CarStyleMap>();
		brandAdapter = new BrandAdapter(mContext, pictureUtils, brands);
		styleAdapter = new BrandStyleExpandableAdapter(mContext, pictureUtils,
				styles, true);
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
		switch (action) {
		case GET_USED_CAR_BRAND_JSON:
			// The spinner is hidden before the type check, so a result that is not a map leaves an
			// empty brand list with no spinner.
			brandLoadingView.hideLoading();
			if (result == null || !(result instanceof Map)) {
				return;
			}
			@SuppressWarnings("unchecked")
			ArrayList<CarBrand> usedBrands = buildBrands((Map<String, List<UsedCarBrand>>) result);
			brands.clear();
			brands.addAll(usedBrands);
			brandAdapter.setBrands(brands);
			// index letters for the side slider
			ArrayList<String> letters = brandAdapter.getLetters();
			// The adapter's letters are copied into an array for the slider, e.g. letters [A, B,
			// D] become a three-element array; with no letters, the slider keeps its previous
			// contents.
			if (letters != null && letters.size() > 0) {
				String[] lts = new String[letters.size()];
				for (int i = 0; i < letters.size(); i++)
					lts[i] = letters.get(i);
				sliderView.setDataChanged(lts);
			}
			break;
		case GET_USED_CAR_SERIES_JSON:
			if (result == null || !(result instanceof Map))
				return;
			styleLoadingView.hideLoading();
			@SuppressWarnings("unchecked")
			ArrayList<CarStyleMap> usedStyles = buildStyleMaps((Map<String, List<UsedCarStyle>>) result);
			styles.clear();
			styles.addAll(usedStyles);
			styleAdapter.setStyles(styles);
			// Every group is expanded after each load; StyleGroupClickListener then consumes
			// header taps so no group can collapse.
			for (int i = 0; i < styles.size(); i++) {
				styleListView.expandGroup(i);
			}
			break;
		}
	}

	@Override
	public void onRequestError(Action action, Object result) {
		// A ResponseErrorMessage result supplies the shown text; any other failure uses the
		// loading view's default error.
		switch (action) {
		case GET_USED_CAR_BRAND_JSON:
			if (result instanceof ResponseErrorMessage) {
				brandLoadingView
						.showError(((ResponseErrorMessage) result).getMessage());
			} else {
				brandLoadingView.showError();
			}
			break;
		case GET_USED_CAR_SERIES_JSON:
			if (result instanceof ResponseErrorMessage) {
				styleLoadingView
						.showError(((ResponseErrorMessage) result).getMessage());
			} else {
				styleLoadingView.showError();
			}
			break;
		}
	}

	private void loadBrands(boolean showBar) {
		if (showBar) {
			brandLoadingView.showLoading();
		}
		// The response comes back through onRequestSuccess or onRequestError with
		// GET_USED_CAR_BRAND_JSON.
		AppApi.getUsedCarBrands(this, this);
	}

	private void loadStyles(boolean showBar, String brandId) {
		if (showBar) {
			styleLoadingView.showLoading();
		}
		AppApi.getUsedCarSeries(mContext, brandId, this);
	}

	@Override
	public void getViews() {
		initTitleView();
		drawerLayout = (DrawerLayout) findViewById(R.id.activity_usedcar_chooseBrand_drawerLayout);
		brandListView = (ListView) findViewById(R.id.listView);
		sliderView = (SliderView) findViewById(R.id.activity_usedcar_chooseBrand_slider);
		styleListView = (ExpandableListView) findViewById(R.id.activity_usedcar_chooseBrand_styleListView);
		// Removing the group indicator hides the expand arrow, since groups are kept open at all
		// times.
		styleListView.setGroupIndicator(null);
		brandLoadingView = (ProgressBarView) findViewById(R.id.progressBarView);
		styleLoadingView = (ProgressBarView) findViewById(R.id.activity_usedcar_chooseBrand_styleLoadingView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one StyleChildClickListener uses to start the model screen.
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			// Only the model-chosen result code is forwarded; any other result, such as the user
			// backing out of the model screen, leaves this screen open.
			case AppraisementActivity.REQUEST_CODE_CAR_STYLE:
				// pass the chosen model on to the caller
				this.setResult(AppraisementActivity.REQUEST_CODE_CAR_STYLE, data);
				finish();
				break;
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// While the series drawer is open, back closes it instead of leaving the page.
		if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			drawerLayout.closeDrawers();
		} else {
			RecordUtils.onEvent(this, R.string.event_choose_brand_first_back);
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left_imgv:
			onBackPressed();
			break;
		}
	}

	/**
	 * The order matters: the adapters must exist before setViews attaches them, and the views
	 * before listeners are bound. The brand request runs last because its callbacks touch both.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_used_car_choose_brand);
		initAdapters();
		getViews();
		setListeners();
		setViews();

		loadBrands(true);
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int pos,
			long rowID) {
		// Only brand-list taps act here; the series list's taps arrive through
		// StyleChildClickListener instead.
		switch (listView.getId()) {
		case R.id.listView:
			RecordUtils.onEvent(this, R.string.event_choose_brand_choose_brand);
			drawerLayout.openDrawer(Gravity.RIGHT);
			// The brand comes from the list's own item at that position, and its id drives the
			// series request.
			selectedBrand = (CarBrand) listView.getItemAtPosition(pos);
			loadStyles(true, selectedBrand.getId());
			break;
		}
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
		RecordUtils.onEvent(this, R.string.enter_page_choose_brand);
		RecordUtils
				.onEvent(this, R.string.event_choose_brand_page_enter_times);
	}

	@Override
	public void setListeners() {
		backIV.setOnClickListener(this);
		brandListView.setOnItemClickListener(this);
		styleListView.setOnItemClickListener(this);
		sliderView
				.setOnItemClickListener(new BrandSliderClickListener(this));
		styleListView.setOnGroupClickListener(new StyleGroupClickListener(this));
		styleListView.setOnChildClickListener(new StyleChildClickListener(this));
		brandLoadingView
				.setProgressBarViewClickListener(new BrandLoadingRetryListener(
						this));
		styleLoadingView
				.setProgressBarViewClickListener(new StyleLoadingRetryListener(
						this));
		drawerLayout
				.setDrawerListener(new DrawerStateListener(this));
	}

	@Override
	public void setViews() {
		// Locked closed, so the user cannot swipe the drawer open; the only call that opens it in
		// this code is the openDrawer call in onItemClick.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		titleTV.setText(R.string.activity_choose_brand_title);
		brandListView.setAdapter(brandAdapter);
		styleListView.setAdapter(styleAdapter);
	}

	/**
	 * Flattens the letter-keyed groups into one list in the map's iteration order, keeping each
	 * brand's initial as its pinyin; the adapter derives the slider letters from these. For
	 * example, keys "A" with two brands and "B" with one give three CarBrand items.
	 */
	private ArrayList<CarBrand> buildBrands(Map<String, List<UsedCarBrand>> data) {
		ArrayList<CarBrand> brandList = new ArrayList<CarBrand>();
		Iterator<Entry<String, List<UsedCarBrand>>> it = data.entrySet()
				.iterator();
		while (it.hasNext()) {
			Entry<String, List<UsedCarBrand>> entry = it
					.next();
			List<UsedCarBrand> ubs = entry.getValue();
			for (UsedCarBrand ub : ubs) {
				CarBrand b = new CarBrand();
				b.setId(ub.getBrand_id());
				b.setName(ub.getBrand_name());
				b.setPinyin(ub.getInitial());
				b.setLogo(ub.getBrand_logo());
				brandList.add(b);
			}
		}
		return brandList;
	}

	/** A letter on the side bar scrolls the brand list to the first brand under it. */
	static class BrandSliderClickListener implements SliderView.OnItemClickListener {
		private final UsedCarChooseBrandActivity activity;

		BrandSliderClickListener(UsedCarChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(String item) {
			// The letter is looked up in the adapter's letter-to-position map; a letter with no
			// entry, or a negative position, leaves the list where it is.
			Integer position = activity.brandAdapter.getLetterIndexMap().get(item);
			if (position != null && position >= 0) {
				activity.brandListView.setSelection(position);
			}
		}
	}

	/** Every group stays open: a tap on a group header is taken and does nothing. */
	static class StyleGroupClickListener implements ExpandableListView.OnGroupClickListener {
		private final UsedCarChooseBrandActivity activity;

		StyleGroupClickListener(UsedCarChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			// Returning true marks the click as handled, so the list never runs its default
			// collapse.
			return true;
		}
	}

	/** A series opens its models (request 1); the model chosen there comes back as result 4032. */
	static class StyleChildClickListener implements ExpandableListView.OnChildClickListener {
		private final UsedCarChooseBrandActivity activity;

		StyleChildClickListener(UsedCarChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
			// The child is read from the adapter using group and child positions, matching the
			// groups built by buildStyleMaps.
			CarBrandStyle style = (CarBrandStyle) activity.styleAdapter.getChild(groupPosition, childPosition);
			Intent intent = new Intent(activity, UsedCarChooseCarStyleActivity.class);
			intent.putExtra("styleId", style.getId());
			intent.putExtra("styleName", style.getStyleName());
			// Request code 1 is matched in onActivityResult.
			activity.startActivityForResult(intent, 1);
			return true;
		}
	}

	static class BrandLoadingRetryListener implements ProgressBarViewClickListener {
		private final UsedCarChooseBrandActivity activity;

		BrandLoadingRetryListener(UsedCarChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRetryClick() {
			activity.loadBrands(true);
		}
	}

	static class StyleLoadingRetryListener implements ProgressBarViewClickListener {
		private final UsedCarChooseBrandActivity activity;

		StyleLoadingRetryListener(UsedCarChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRetryClick() {
			// With no brand tapped yet there is nothing to retry, so the tap is ignored.
			if (activity.selectedBrand != null) {
				activity.loadStyles(true, activity.selectedBrand.getId());
			}
		}
	}

	/** The drawer's moves need nothing here: the series load when a brand is tapped. */
	static class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
		private final UsedCarChooseBrandActivity activity;

		DrawerStateListener(UsedCarChooseBrandActivity activity) {
			this.activity = activity;
		}
	}
}
