/*
 * Lets the user pick a city in one of three modes read from the launching Intent (0, 1 or 2),
 * loads the matching city list and returns the chosen City to the caller. Take-car mode requests
 * its own list and fills the slider list with no hot-city header. The other two modes request all
 * cities plus hot cities; once onContentReady is called through the ContentHeaderViewHandler this
 * class implements, the header with a hot-city grid is added, bound and measured. The letter index
 * on the side is rebuilt from the list's sections after data arrives. A tap in the list or the hot
 * grid ends the screen with RESULT_OK and the city, while the back button ends it with
 * RESULT_CANCELED.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.ScrollGridView;
import com.misaza.api.widget.searchView.ContentHeaderViewHandler;
import com.misaza.api.widget.searchView.IContentItem;
import com.misaza.api.widget.searchView.SliderListView;
import com.misaza.api.widget.searchView.SliderListView.OnContentListItemClickListener;
import com.misaza.api.widget.searchView.SliderListView.OnSliderItemSelect;
import com.misaza.app.R;
import com.misaza.app.adapter.CityListAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.AllCityResult;
import com.misaza.app.entity.City;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

//选择城市：0 开户城市，1 提车城市，2 上牌城市
public class AskPriceChooseCityActivity extends BaseActivity implements OnClickListener, OnItemClickListener,
		ContentHeaderViewHandler, OnContentListItemClickListener, OnSliderItemSelect, ApiRequestListener,
		ProgressBarViewClickListener {
	/**
	 * Extra key under which the picked City goes back to the caller.
	 */
	public static final String EXTRA_SELECTED_CITY = "extra_selected_city";
	/**
	 * Extra key for the mode; readModeFromIntent reads the same string written out as a literal.
	 */
	public static final String EXTRA_ALL_TAKE_OR_REGISTER = "extra_all_take_or_register";
	public static final int MODE_OPEN_ACCOUNT = 0;
	public static final int MODE_TAKE_CAR = 1;
	public static final int MODE_REGISTER = 2;

	private ImageView backButton;
	private TextView titleTV;
	private SliderListView sliderListView;
	private ListView contentListView;
	private ScrollGridView hotCityGrid;
	private View headerView;
	private List<City> cities;
	private List<City> hotCities;
	private ProgressBarView progressBar;
	/**
	 * Holds one of the MODE_ values, which decides the title, which request is sent and whether
	 * "*" leads the index. A value outside 0 to 2 keeps the layout's title and sends no request.
	 */
	private int chooseMode;

	/**
	 * Inflates the header only once and adds it only while the list has no header, so repeated
	 * calls reuse one view and never stack duplicate headers.
	 */
	private void addHeaderLayout(int layoutRes) {
		if (headerView == null) {
			headerView = View.inflate(this, layoutRes, null);
		}

		if (contentListView.getHeaderViewsCount() == 0) {
			contentListView.addHeaderView(headerView);
		}
	}

	/**
	 * Puts the city into the Intent that started this screen, so the caller gets its own extras
	 * back along with EXTRA_SELECTED_CITY.
	 */
	private void finishWithCity(City city) {
		Intent data = getIntent();
		data.putExtra(EXTRA_SELECTED_CITY, city);
		setResult(RESULT_OK, data);
		finish();
	}

	private void readModeFromIntent() {
		// A missing extra falls back to open-account mode (0).
		chooseMode = getIntent().getIntExtra("extra_all_take_or_register", MODE_OPEN_ACCOUNT);
	}

	/**
	 * Any other mode value sends nothing and leaves the progress view as it was.
	 */
	private void loadCityList() {
		if (chooseMode == MODE_TAKE_CAR) {
			progressBar.showLoading();
			AppApi.getTakeCarCities(this, this);
		}
		else if (chooseMode == MODE_REGISTER || chooseMode == MODE_OPEN_ACCOUNT) {
			progressBar.showLoading();
			AppApi.getAllCities(this, this);
		}
	}

	/**
	 * Used for the all-cities result; a null or empty list shows the empty view and leaves the
	 * list untouched.
	 */
	private void showCityList() {
		if (cities != null && cities.size() > 0) {
			progressBar.hideLoading();

			// The content header is set only once. onContentReady, which fills the hot-city grid,
			// is part of the header handling this class implements.
			if (sliderListView.getHeaderViews() == 0) {
				sliderListView.setContentHeaderView(this, R.layout.header_all_city);
			}

			List<IContentItem> cityItems = new ArrayList<IContentItem>();
			cityItems.addAll(cities);

			List<IContentItem> hotCityItems = new ArrayList<IContentItem>();
			// Relies on hotCities having been set from the same response, since addAll of a null
			// list throws a NullPointerException.
			hotCityItems.addAll(hotCities);
			sliderListView.setContentData(cityItems, hotCityItems);
		}
		else {
			progressBar.showEmpty();
		}
	}

	/**
	 * Hides the all_city_hot_city_rl view in the header, then finds the hot-city grid and routes
	 * its taps to onItemClick. Requires headerView to be inflated first, which addHeaderLayout
	 * does.
	 */
	private void bindHeaderGrid() {
		headerView.findViewById(R.id.all_city_hot_city_rl).setVisibility(View.GONE);
		hotCityGrid = (ScrollGridView) headerView.findViewById(R.id.all_city_hot_city_grid);
		hotCityGrid.setOnItemClickListener(this);
	}

	private void setupHeaderExtras() {}

	/**
	 * Wraps hotCities as IContentItem so the shared CityListAdapter can show them in the grid.
	 */
	private void bindHotCityAdapter() {
		List<IContentItem> hotCityItems = new ArrayList<IContentItem>();
		hotCityItems.addAll(hotCities);
		hotCityGrid.setAdapter(new CityListAdapter(this, hotCityItems));
	}

	/**
	 * "*" leads the index only in the modes that show the hot-city header. onSliderItemSelect maps
	 * it back to the top of the list.
	 */
	private void updateSliderSections() {
		ArrayList<String> firstLetters = sliderListView.getSections();
		List<String> sectionTitles = new ArrayList<String>();
		// Example: sections B, C, H become "*", B, C, H in modes 0 and 2, and stay B, C, H in mode
		// 1.
		if (chooseMode == MODE_REGISTER || chooseMode == MODE_OPEN_ACCOUNT) {
			sectionTitles.add("*");
		}

		sectionTitles.addAll(firstLetters);
		sliderListView.setSliderData(sectionTitles.toArray(new String[sectionTitles.size()]));
	}

	/**
	 * Hands the header's pixel height to the slider list; the height reads as 0 before layout,
	 * which is why onContentReady posts this call.
	 */
	private void updateHeaderHeight() {
		int currentHeaderHeight = headerView.getHeight();
		sliderListView.setHeaderHeight(currentHeaderHeight);
	}

	@Override
	public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position with no City item returns nothing; the list instead lets its descendants take
		// focus.
		City city = (City) parent.getItemAtPosition(position);
		if (city != null) {
			finishWithCity(city);
		}
		else {
			parent.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}
	}

	@Override
	public void onRequestError(Action action) {
		// Both city requests share one error path: the error view plus a network toast.
		switch (action) {
		case GET_TAKE_CAR_CITIES_JSON:
		case GET_ALL_CITIES_JSON:
			progressBar.showError();
			ShowMessage.showToast(this, "网络异常，请检查后重试");
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
		switch (action) {
		case GET_TAKE_CAR_CITIES_JSON:
			// The take-car response is a plain list of cities; any other type is ignored and the
			// loading view stays on.
			if (result instanceof List) {
				cities = (List<City>) result;
				if (cities != null && cities.size() > 0) {
					progressBar.hideLoading();

					List<IContentItem> cityItems = new ArrayList<IContentItem>();
					cityItems.addAll(cities);
					// No hot-city list is passed, and because this path sets no header, the index
					// is rebuilt here directly.
					sliderListView.setContentData(cityItems, null);

					updateSliderSections();
				}
				else {
					progressBar.showEmpty();
				}
			}
			break;
		case GET_ALL_CITIES_JSON:
			// The all-cities response carries both the full list and the hot cities; both are
			// stored before showCityList reads them.
			if (result instanceof AllCityResult) {
				AllCityResult cityResult = (AllCityResult) result;
				cities = cityResult.getAllCitys();
				hotCities = cityResult.getHotCitys();

				showCityList();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onSliderItemSelect(String sectionTitle) {
		// Only "*" is handled here, by scrolling to position 0 where the hot-city header sits.
		if ("*".equals(sectionTitle)) {
			contentListView.setSelection(0);
		}
	}

	@Override
	public void onContentReady(List<IContentItem> cityItems, int headerId) {
		// Order matters: the header must exist before the grid is looked up in it, and the grid
		// before its adapter is set.
		addHeaderLayout(headerId);
		bindHeaderGrid();
		setupHeaderExtras();
		bindHotCityAdapter();
		updateSliderSections();
		// Read once the new header has been laid out: before that its height is 0.
		headerView.post(this::updateHeaderHeight);
	}

	@Override
	public void onRetryClick() {
		loadCityList();
	}

	@Override
	public void onRequestFailed(Action action, Object result) {
		switch (action) {
		case GET_TAKE_CAR_CITIES_JSON:
		case GET_ALL_CITIES_JSON:
			progressBar.showError();

			// Prefers the server's message; a missing or empty one falls back to a generic toast.
			if (result instanceof ResponseErrorMessage) {
				String errorMsg = ((ResponseErrorMessage) result).getMessage();
				if (!TextUtils.isEmpty(errorMsg)) {
					ShowMessage.showToast(this, errorMsg);
				}
				else {
					ShowMessage.showToast(this, "获取城市列表失败");
				}
			}
			else {
				ShowMessage.showToast(this, "获取城市列表失败");
			}
			break;
		default:
			break;
		}
	}

	public void onReloadRequested() {
		loadCityList();
	}

	public void onPullRefresh() {}

	@Override
	public void getViews() {
		backButton = (ImageView) findViewById(R.id.head_left_imgv);
		titleTV = (TextView) findViewById(R.id.tv_center);
		sliderListView = (SliderListView) findViewById(R.id.all_city_content);
		// The ListView is taken from inside the slider list, so the header added later goes into
		// the list the slider shows.
		contentListView = (ListView) sliderListView.findViewById(R.id.sliderlist_listview);
		progressBar = (ProgressBarView) findViewById(R.id.main_page_progressbar);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_left_imgv:
			// RESULT_CANCELED tells the caller that no city was picked.
			setResult(RESULT_CANCELED);
			finish();
			break;
		default:break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_city);

		// Must run before setViews and loadCityList, which both branch on chooseMode.
		readModeFromIntent();
		getViews();
		setViews();
		setListeners();
		loadCityList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		// A tap in the hot-city grid is logged with the city name before the city is returned.
		// Taps in the main list come through onListItemClick instead.
		case R.id.all_city_hot_city_grid:
			City city = (City) parent.getItemAtPosition(position);
			if (city != null) {
				RecordUtils.onEvent(AskPriceChooseCityActivity.this, R.string.askPricePage_chooseCity_onClickCity,
						city.getName());
				finishWithCity(city);
			}
			else {
				parent.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			}
			break;
		default: break;
		}
	}

	@Override
	public void setListeners() {
		sliderListView.setOnSliderItemSelectListener(this);
		sliderListView.setOnContentListItemClickListener(this);
		backButton.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		// The title follows the mode; any other value leaves the layout's own text.
		if (chooseMode == MODE_OPEN_ACCOUNT) {
			titleTV.setText("选择开户城市");
		}
		else if (chooseMode == MODE_TAKE_CAR) {
			titleTV.setText("选择提车城市");
		}
		else if (chooseMode == MODE_REGISTER) {
			titleTV.setText("选择上牌城市");
		}
	}
}
