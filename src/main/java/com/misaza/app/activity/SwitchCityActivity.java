/*
 * Lets the user pick a service city and then either returns to the caller or opens the main
 * screen. onCreate reads whether the screen came from a switch-city entry, then requests the open
 * and hot city lists through AppApi with this activity as listener. When the lists arrive,
 * handleCityList marks the session's city, and populateLists hands both lists to the
 * SliderListView with this activity as header handler, then starts location. onContentReady builds
 * the header with the current-city row and hot-city grid. A successful location fix triggers a
 * second request that turns coordinates into a city shown in that row, and every city pick ends in
 * selectCity.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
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
import com.misaza.app.entity.City;
import com.misaza.app.entity.SwitchCityResult;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.LocationUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.Tools;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市切换页面：展示开通城市、热门城市，并定位当前所在城市
 */
public class SwitchCityActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, ContentHeaderViewHandler,
		OnContentListItemClickListener, OnSliderItemSelect,
		ApiRequestListener, ProgressBarViewClickListener {

	private ImageView backButton;
	private TextView titleText;
	private SliderListView sliderList;

	/**
	 * The ListView inside the slider; the inflated header is attached to it.
	 */
	private ListView cityListView;
	/**
	 * Inflated once and reused when the city list is reloaded.
	 */
	private View headerView;

	/**
	 * Header row for the current city; its text both shows the locating state and decides what a
	 * tap does in confirmCurrentCity.
	 */
	private TextView cityText;

	/**
	 * Header block whose bottom edge is the scroll offset used when the "*" index entry is
	 * selected.
	 */
	private LinearLayout contentLayout;

	private ScrollGridView hotGrid;

	/**
	 * Null until the first successful list request; handleLocatedCity and findCityByName iterate
	 * it, so they rely on location starting only after populateLists.
	 */
	private List<City> openCities;
	private List<City> hotCities;

	private ProgressBarView progressBar;

	/**
	 * Last city resolved from the located name; it keeps its previous value when a lookup finds
	 * nothing.
	 */
	private City selectedCity;

	/**
	 * Name of the located city; empty until location succeeds, which makes confirmCurrentCity do
	 * nothing.
	 */
	private String currentCityName = "";

	/**
	 * Time of the previous back press, used for the two-press exit on first start.
	 */
	private long lastBackTime = 0L;

	@Override
	public void onRequestFailed(Action action, Object value) {
		// A failure in either location step puts the retry prompt back in the header row; a list
		// failure shows an error on the progress bar and a toast with the server's message when
		// one is attached.
		switch (action) {
			case LOCATION:
			case GET_CITY_BY_LOCATION_JSON:
				RecordUtils.onEvent(this, R.string.failedLongShowCurLocate);
				showLocatingText();
				break;

			case GET_CITIES_JSON:
				progressBar.showError("获取城市列表失败");
				if (value instanceof ResponseErrorMessage) {
					ShowMessage.showToast(this, ((ResponseErrorMessage) value).getMessage());
				}else{
					ShowMessage.showToast(this, "获取城市列表失败");
				}
				break;
		}
	}

	public void onReloadRequested() {
		loadCities();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.common_title_back_iv:
				goBack();
				break;

			case R.id.city_list_item_text:
				// The current-city row needs a network connection before it can re-locate or
				// select.
				if (!AppUtils.isNetworkAvailable(this)) {
					ShowMessage.showToast(this, getString(R.string.network_error));
				} else {
					confirmCurrentCity();
				}
				break;

			default:
				break;
		}
	}

	public void onRefreshRequested() {
		loadCities();
	}

	@Override
	public void onBackPressed() {
		// On first start, two back presses within 2000 ms exit the app. For example, a press at
		// t=0 shows the toast, a press at t=1500 exits, but a press at t=2500 shows the toast
		// again and restarts the window.
		if (mSession.isFirstStart()) {
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				ShowMessage.showToast(this, getString(R.string.to_exit_toast));
				lastBackTime = System.currentTimeMillis();
			} else {
				exitApp();
			}
		} else {
			super.onBackPressed();
		}

	}

	private void exitApp() {
		// Pops every activity tracked by ActivitiesManager, then ends the process with status 1.
		ActivitiesManager.getInstance().popAllActivities();
		System.exit(1);
	}

	@Override
	public void onRetryClick() {
		loadCities();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_city_select_bymyself);
		// Views are bound before listeners, and fromSwitch is read before the request so that
		// selectCity sees it.
		getViews();
		setViews();
		setListeners();
		loadSwitchFlag();
		loadCities();
	}
	/**
     * 是否由切换城市入口打开
     */
	private boolean fromSwitch;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the hot-city grid is handled here; list rows come through onListItemClick.
		IContentItem cityItem = (IContentItem) parent.getItemAtPosition(position);
		switch (parent.getId()) {
		case R.id.switch_city_hot_city_grid:
			RecordUtils.onEvent(this, R.string.eventSwitchRecommond, cityItem.getName());
			selectCity(cityItem);
			break;
		}
	}

	@SuppressLint("NewApi")
	private void selectCity(IContentItem cityItem) {
		// The session is written only when the picked id differs from the stored one. From a
		// switch entry, RESULT_OK is set only for a real change before finishing; otherwise the
		// main screen opens. Items that are not City are only logged.
		if (cityItem != null && cityItem instanceof City) {
			City city = (City) cityItem;
			boolean isSwitchCity = false;
			// 如果是切换城市
			if (!city.getId().equals(mSession.getCityId())) {
				saveSelectedCity(city);
				isSwitchCity = true;
			}

			if (fromSwitch) {
				if (isSwitchCity){
					setResult(RESULT_OK);
				}
				finish();
			} else {
				goToMain();
			}

		} else {
			LogUtils.log("dev-->cityItem为空或者不是City类型");
		}
	}

	/**
	 * 保存选择的城市
	 * 
	 * @param city
	 */
	private void saveSelectedCity(City city) {
		mSession.setCity(city);
	}

	@Override
	public void onContentReady(List<IContentItem> data, int layoutRes) {
		// Order matters here: the header must exist before its child views are looked up, and the
		// grid and slider are filled after the listeners are attached.
		inflateHeader(layoutRes);
		bindHeaderViews();
		bindHeaderClick();
		setupHotGrid();
		setupSlider();
		// Read once the new header has been laid out: before that its height is 0.
		headerView.post(this::adjustHeaderHeight);
	}

	/**
	 * 调整 Header 的高度
	 */
	private void adjustHeaderHeight() {
		// Passes the header's measured height to the slider.
		int height = headerView.getHeight();
		sliderList.setHeaderHeight(height);
	}

	/**
	 * 设置热点 grid 数据
	 */
	private void setupHotGrid() {
		// Copies into a List<IContentItem>, because a List<City> cannot be passed where the
		// adapter expects the interface type.
		List<IContentItem> hotItems = new ArrayList<IContentItem>();
		hotItems.addAll(hotCities);
		hotGrid.setAdapter(new CityListAdapter(this, hotItems));
	}

	@Override
	protected void onResume() {
		RecordUtils.onPageStartAndResume(this, this);
		RecordUtils.onEvent(this, R.string.showCitys);
		super.onResume();
	}

	private void setupSlider() {
		// Builds the index column: "#" and "*" come before the slider's own sections. For example,
		// sections [A, B] give ["#", "*", "A", "B"]; "*" is handled in onSliderItemSelect.
		ArrayList<String> openCitySlider = sliderList.getSections();
		List<String> data = new ArrayList<String>();
		data.add("#");
		data.add("*");
		data.addAll(openCitySlider);
		String[] hotHistorySlider = new String[data.size()];
		hotHistorySlider = data.toArray(hotHistorySlider);
		sliderList.setSliderData(hotHistorySlider);
	}

	private void bindHeaderClick() {
		cityText.setOnClickListener(this);
	}

	private void bindHeaderViews() {
		cityText = (TextView) headerView.findViewById(R.id.city_list_item_text);
		hotGrid = (ScrollGridView) headerView.findViewById(R.id.switch_city_hot_city_grid);
		contentLayout = (LinearLayout) headerView.findViewById(R.id.switch_city_current);
		hotGrid.setOnItemClickListener(this);
	}

	private void inflateHeader(int layoutRes) {
		// The header is inflated only once and added only while the list has no header, so a
		// reload does not stack duplicate headers.
		if (headerView == null) {
			headerView = View.inflate(this, layoutRes, null);
		}
		if (cityListView.getHeaderViewsCount() == 0) {
			cityListView.addHeaderView(headerView);
		}
	}

	/**
	 * 加载开通城市列表和热点城市列表
	 */
	private void loadCities() {
		// The reply arrives as GET_CITIES_JSON in onRequestSuccess, onRequestFailed or
		// onRequestError.
		progressBar.showLoading();
		AppApi.getCities(this, this);
	}

	/**
	 * 是否需要切换城市
	 **/
	private void loadSwitchFlag() {
		Intent intent = getIntent();
		// Defaults to false when the caller did not set the extra.
		fromSwitch = intent.getBooleanExtra("is_switch_city", false);
	}

	/**
	 * 跳转到首页
	 */
	public void goToMain() {
		if (fromSwitch) {
			Intent serviceIntent = new Intent();
			if (fromSwitch) {
			}
			startActivity(serviceIntent);
			finish();
		} else {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onRequestSuccess(Action action, Object value) {
		switch (action) {
		case GET_CITIES_JSON:
			handleCityList(value);
			break;
		case LOCATION:
			// A location fix is chained into a city lookup that uses the longitude and latitude
			// read from the session.
			AppApi.getCityByLocation(this, this, mSession.getLongitude(), mSession.getLatitude());
			break;
		case GET_CITY_BY_LOCATION_JSON:
			RecordUtils.onEvent(this, R.string.succLongShowCurLocate);

			handleLocatedCity(value);
			break;
		}
	}

	@Override
	public void onRequestError(Action action) {
		switch (action) {
		// Only the list request hides the loading view on this path.
		case GET_CITIES_JSON:
			progressBar.hideLoading();
			break;
		}
	}

	private void handleLocatedCity(Object data) {
		// Stores the located city in the session and checks its id against openCities. If the city
		// is not open, a notice is appended and scaled to 0.8 from the end of the name. For
		// example, a 2-character name gives a span from 2 to the full text length.
		if (data instanceof City) {
			City city = (City) data;
			mSession.setLocationCity(city);
			cityText.setBackgroundResource(R.drawable.list_item_bottom_single_selector);
			currentCityName = city.getName();

			cityText.setTextColor(getResources().getColor(R.color.main_color));

			boolean currentCityInOpenCityList = false;

			for (City openCity : openCities) {
				if (openCity.getId().equals(city.getId())) {
					currentCityInOpenCityList = true;
					break;
				}
			}

			if (!currentCityInOpenCityList) {
				String extraMessage = "(当前城市未开通服务，敬请期待)";
				String connectMessage = currentCityName + extraMessage;
				SpannableString noticeSpannableString = new SpannableString(connectMessage);
				noticeSpannableString.setSpan(new RelativeSizeSpan(.8f), currentCityName.length(), connectMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				cityText.setText(noticeSpannableString);
			} else {
				cityText.setText(currentCityName);
			}

			// Left padding of 20 dp and top and bottom padding of 10 dp, converted to pixels.
			int verticalPadding = Tools.dip2px(this, 10);
			int leftPadding = Tools.dip2px(this, 20);
			cityText.setPadding(leftPadding, verticalPadding, 0, verticalPadding);

		}

	}

	/**
	 * 处理请求到的城市列表数据
	 * 
	 * @param value
	 */
	private void handleCityList(Object value) {
		// Marks at most one entry in each list as the user's current city, matched by id; nothing
		// is marked when the session has no city id.
		if (value instanceof SwitchCityResult) {
			SwitchCityResult result = (SwitchCityResult) value;
			openCities = result.getOpenCitys();

			hotCities = result.getHotCitys();
			// 把默认和选择的城市标志显示处理
			City currentCity = mSession.getCity();
			if (currentCity != null && !TextUtils.isEmpty(currentCity.getId())) {
				for (City city : openCities) {
					if (city.getId().equals(currentCity.getId())) {
						city.setUserSwitch(true);
						break;
					}
				}

				for (City city : hotCities) {
					if (city.getId().equals(currentCity.getId())) {
						city.setUserSwitch(true);
						break;
					}
				}
			}

			populateLists();
		}
	}

	/**
	 * 当字母索引表滑动到指定条目的时候做特殊处理
	 */
	@Override
	public void onSliderItemSelect(String item) {
		// 滑到顶部的时候，需要上面的当前城市等隐藏起来
		if ("*".equals(item)) {
			// Scrolls so that the first row's top sits contentLayout's bottom in pixels above the
			// list top, hiding the current-city block. For example, a bottom of 300 gives an
			// offset of -300.
			int contentHeight = contentLayout.getBottom();
			cityListView.setSelectionFromTop(0, -contentHeight);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		IContentItem cityItem = (IContentItem) parent.getItemAtPosition(position);
		// Position 0 is the header view, so a tap on it only changes focus handling; every other
		// position is a city row.
		switch (position) {
			case 0:
				parent.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
				break;
	
			default:
				RecordUtils.onEvent(this, R.string.switchClickCity, cityItem.getName());
				selectCity(cityItem);
				break;
		}
	}

	@Override
	public void getViews() {
		backButton = (ImageView) findViewById(R.id.common_title_back_iv);
		titleText = (TextView) findViewById(R.id.title_text);
		sliderList = (SliderListView) findViewById(R.id.switch_city_sliderlist);
		progressBar = (ProgressBarView) findViewById(R.id.act_sellcar_progressbar);
		// The list is looked up inside the slider view, not the activity layout.
		cityListView = (ListView) sliderList.findViewById(R.id.sliderlist_listview);
	}


	@Override
	public void setViews() {

		// The title shows the city only when the session city has both a name and an id.
		City currentCity = mSession.getCity();
		if (currentCity == null || TextUtils.isEmpty(currentCity.getName())
				|| TextUtils.isEmpty(currentCity.getId())) {
			titleText.setText("选择城市");
		} else {
			titleText.setText(String.format("当前城市-%s", currentCity.getName()));
		}
	}


	@Override
	public void setListeners() {
		sliderList.setOnSliderItemSelectListener(this);
		sliderList.setOnContentListItemClickListener(this);
		backButton.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);

	}

	/**
	 * 加载城市数据过程当中的返回操作
	 */
	public void goBack() {

		// On first start the user cannot leave without choosing; a tip is shown instead.
		if (mSession.isFirstStart()) {
			ShowMessage.showToast(this, this.getString(R.string.switch_city_choose_tip));
		} else {
			RecordUtils.onEvent(this, R.string.switchCancelBtn);
			super.onBackPressed();
		}

	}


	@Override
	protected void onPause() {
		RecordUtils.onPageEndAndPause(this, this);

		super.onPause();
	}


	private void populateLists() {
		progressBar.hideLoading();
		// The header is set only while the slider has no header views. Locating starts only after
		// both lists are stored, since the located city is checked against openCities.
		if (sliderList.getHeaderViews() == 0) {
			sliderList.setContentHeaderView(this, R.layout.switch_city_sliderlist_header);
		}
		List<IContentItem> openCitiesData = new ArrayList<IContentItem>();
		openCitiesData.addAll(openCities);
		List<IContentItem> hotCitiesData = new ArrayList<IContentItem>();
		hotCitiesData.addAll(hotCities);
		sliderList.setContentData(openCitiesData, hotCitiesData);
		startLocation();
	}


	/**
	 * 点击当前城市：未定位成功时重新定位，否则选中定位到的城市
	 */
	public void confirmCurrentCity() {

		// Comparing the plain text works because showLocatingText only adds spans to this same
		// string, and toString drops spans.
		if (cityText.getText().toString().equals(getString(R.string.switch_city_location))) {
			startLocation();
		} else if (!TextUtils.isEmpty(currentCityName)) {
			// A located city that is not in openCities gives null here, so nothing is selected.
			IContentItem cityItem = findCityByName(currentCityName);
			if (null != cityItem && cityItem instanceof City) {
				selectedCity = (City) cityItem;
			}

			if (selectedCity != null) {
				RecordUtils.onEvent(this, R.string.userInputSwitchCity, selectedCity.getName());
				selectCity(selectedCity);
			}

		}

	}

	/**
	 * 根据城市名字找到 City 对象
	 * 
	 * @param name
	 *            城市名字
	 * @return 找到的 City 对象
	 */
	private IContentItem findCityByName(String name) {
		IContentItem cityItem = null;
		// The loop does not stop at a match, so the last city with that name wins; the result is
		// null when none matches.
		for (IContentItem city : openCities) {
			if (city.getName().equals(name)) {
				cityItem = city;
			}

		}
		return cityItem;
	}

	/**
	 * 开始定位
	 */
	public void startLocation() {
		// Shows the locating text first. Without a network it goes straight to the retry prompt;
		// otherwise this activity is the listener for the LOCATION cases handled above.
		cityText.setTextColor(getResources().getColor(R.color.main_color));
		cityText.setText(getString(R.string.switch_city_locating));

		if (!AppUtils.isNetworkAvailable(this)) {
			showLocatingText();
		} else {
			LocationUtils locationUtils = new LocationUtils();
			locationUtils.getLocation(this, this, false, false);
		}

	}

	public void showLocatingText() {
		// cityText exists only once the header has been bound.
		if (cityText != null) {
			cityText.setTextColor(Color.BLACK);
			String locationNotice = getString(R.string.switch_city_location);
			SpannableString spannableString = new SpannableString(locationNotice);
			int color = mContext.getResources().getColor(R.color.main_color);
			// 前 5 个字符保持黑色，其余部分着主题色
			int fromIndex = 5;
			ForegroundColorSpan span = new ForegroundColorSpan(color);
			// The prompt string must have at least 5 characters, or setSpan throws
			// IndexOutOfBoundsException.
			spannableString.setSpan(span, fromIndex, locationNotice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			cityText.setText(spannableString);
		}
	}

}
