/*
 * Shows one sold car's details with tabbed extra information and a list of related cars. onCreate
 * creates the adapters, binds views, attaches listeners and then reads the chosen car and related
 * list from the intent. It fills the header and, once the pager is laid out, requests full car
 * info by the car's code. The reply is split across the pager's fragments by their type, and the
 * pager height changes with the selected page. Pull-to-refresh repeats the request, scrolling
 * keeps the header pinned, tapping a related car reopens this screen for it, and selling goes
 * through login when the session has no uid.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.CustomScrollView;
import com.misaza.api.widget.CustomScrollView.OnScrollListener;
import com.misaza.api.widget.ScrollListView;
import com.misaza.api.widget.indicator.lineIndicator.TabPageIndicator;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshCustomScrollView;
import com.misaza.app.R;
import com.misaza.app.adapter.CarModelListAdapter;
import com.misaza.app.adapter.TransactionPageAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.CarInfo;
import com.misaza.app.entity.CheckJ;
import com.misaza.app.entity.GrabData;
import com.misaza.app.entity.SelledCarItem;
import com.misaza.app.fragment.CarDealerGrabFragment;
import com.misaza.app.fragment.CarDealerGrabFragment2;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.Tools;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;

public class TransactionDetailsActivity extends BaseFragmentActivity implements OnPageChangeListener,
		OnClickListener, OnItemClickListener, OnScrollListener,
		OnRefreshListener<CustomScrollView>, ApiRequestListener, ProgressBarViewClickListener {

	/**
	 * Request code for the login screen; its result resumes the sell flow in onActivityResult.
	 */
	private static final int LOGIN_REQUEST_CODE = 10;

	private TextView sellCarButton;
	private TextView carNameText;
	private TextView closingCostText;

	private LinearLayout headerLayout;
	private LinearLayout pinnedLayout;

	private ScrollListView carListView;
	/**
	 * Shows the empty drawable both while loading and on failure; it is set up in initBitmapUtils.
	 */
	private BitmapDisplayConfig imageConfig;
	private CarModelListAdapter carListAdapter;
	private Context context;

	/**
	 * The car passed in the intent; its code becomes carCode, and it is put back into the related
	 * list when another car is opened.
	 */
	private SelledCarItem selectedCar;

	private String carCode;
	/**
	 * The same list object is given to carListAdapter and is changed in onItemClick.
	 */
	private ArrayList<SelledCarItem> sellerCars;

	private ViewPager viewPager;
	private TabPageIndicator tabIndicator;
	private TransactionPageAdapter pageAdapter;

	/**
	 * True until the first successful car-info reply.
	 */
	private boolean firstLoad = true;

	PullToRefreshCustomScrollView pullRefreshView;
	private ProgressBarView progressBar;
	private ImageView carImage;

	@Override
	protected void initBitmapUtils() {
		super.initBitmapUtils();
		imageConfig = new BitmapDisplayConfig();
		imageConfig.setLoadingDrawable(this.getResources().getDrawable(R.drawable.empty));
		imageConfig.setLoadFailedDrawable(this.getResources().getDrawable(R.drawable.empty));
	}

	public void bindViews() {
		initTitleView();

		headerLayout = (LinearLayout) findViewById(R.id.car_details_header_layout);
		pinnedLayout = (LinearLayout) findViewById(R.id.car_details_pinned_layout);
		progressBar = (ProgressBarView) findViewById(R.id.act_sellcar_progressbar);
		pullRefreshView = (PullToRefreshCustomScrollView) findViewById(R.id.car_details_pull_to_refresh);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tab_view_indicator);
		viewPager = (ViewPager) findViewById(R.id.tab_view_pager);
		carImage = (ImageView) findViewById(R.id.car_first_image);
		carNameText = (TextView) findViewById(R.id.car_info_name_text);
		// These two views are looked up inside the header layout.
		closingCostText = (TextView) headerLayout.findViewById(R.id.closing_cost_label_text);
		sellCarButton = (TextView) headerLayout.findViewById(R.id.sell_my_car_button);
		carListView = (ScrollListView) findViewById(R.id.more_same_car_list);
	}

	public void setListeners() {
		progressBar.setProgressBarViewClickListener(this);
		backIV.setOnClickListener(this);
		tabIndicator.setOnPageChangeListener(this);
		pullRefreshView.setOnRefreshListener(this);
		sellCarButton.setOnClickListener(this);
		carListView.setOnItemClickListener(this);
		// The scroll listener goes on the inner CustomScrollView so that onScroll receives its
		// offsets.
		CustomScrollView scrollView = pullRefreshView.getRefreshableView();
		scrollView.setOnScrollListener(this);
		pullRefreshView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
					}
				});
	}

	public void populateAdapters() {
		titleTV.setText(R.string.carInfo);
		viewPager.setAdapter(pageAdapter);
		// The indicator is linked only after the pager has its adapter.
		tabIndicator.setViewPager(viewPager);
		carListView.setAdapter(carListAdapter);
	}

	/**
	 * 请求车源基本信息
	 */
	private void requestCarInfo() {
		// Without a network no request is sent; both the loading view and the pull-to-refresh are
		// stopped so neither keeps spinning.
		if (!AppUtils.isNetworkAvailable(this)) {
			progressBar.hideLoading();
			pullRefreshView.onRefreshComplete();
		} else {
			if (firstLoad) {
				progressBar.hideLoading();
			}
			AppApi.getCarInfo(this, this, carCode);
		}
	}

	private void loadIntentData() {
		Intent data = getIntent();
		// Unchecked cast; a missing extra leaves sellerCars null and the adapter gets null items.
		selectedCar = (SelledCarItem) data.getSerializableExtra("carInfo");
		sellerCars = (ArrayList<SelledCarItem>) data.getSerializableExtra("scList");

		carListAdapter.setItems(sellerCars);

		if (selectedCar != null) {
			String imageUrl = selectedCar.getCarFirstImg();
			String carName = selectedCar.getCarInfo();
			String marketPrice = selectedCar.getSellerClosingCost();

			pictureUtils.display(carImage, imageUrl, imageConfig);
			carNameText.setText(carName);
			closingCostText.setText(marketPrice);

		}
		if (selectedCar != null) {
			carCode = selectedCar.getCarCode();
		}
		// Asked once the pager has laid out its pages, as the answer is bound into their views.
		viewPager.post(this::requestCarInfo);
	}

	private void initAdapters() {
		context = this;
		initBitmapUtils();
		pageAdapter = new TransactionPageAdapter(getSupportFragmentManager(), this);
		// Starts with no items; loadIntentData fills it. initBitmapUtils runs first, so
		// pictureUtils is ready for this adapter.
		carListAdapter = new CarModelListAdapter(context, null, pictureUtils);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_transaction_detail);
		// Adapters must exist before populateAdapters attaches them and loadIntentData fills them.
		initAdapters();
		bindViews();
		setListeners();
		populateAdapters();
		loadIntentData();
	}

	@Override
	public void onRequestError(Action action) {
		progressBar.hideLoading();
		pullRefreshView.onRefreshComplete();
	}

	@Override
	public void onRequestSuccess(Action action, Object value) {
		// Both progress views stop for any successful action; only GET_CAR_INFO_JSON updates the
		// page.
		progressBar.hideLoading();
		pullRefreshView.onRefreshComplete();
		switch (action) {
		case GET_CAR_INFO_JSON:
			firstLoad = false;
			showCarInfo(value);
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onRequestFailed(Action action, Object value) {
		// Only the pull-to-refresh is stopped here, and a toast appears only when a
		// ResponseErrorMessage is attached.
		pullRefreshView.onRefreshComplete();
		showError(value);
		switch (action) {
		case GET_CAR_INFO_JSON:
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("rawtypes")
	private void showError(Object value) {
		if (value instanceof ResponseErrorMessage) {
			ResponseErrorMessage errorMessage = (ResponseErrorMessage) value;
			ShowMessage.showToast(this,errorMessage.getMessage());
		}
	}

	private void showCarInfo(Object value) {
		// Other value types, and a reply that comes after the screen closed, are ignored. Each page
		// gets only the part of CarInfo that matches its fragment type.
		if (value instanceof CarInfo && !isDestroyed()) {
			CarInfo carInfo = (CarInfo) value;
			GrabData grabData = carInfo.getCsq();
			CheckJ evaluation = carInfo.getJcj();
			int count = pageAdapter.getCount();
			for (int i = 0; i < count; i++) {
				Fragment page = pageAdapter.getItem(i);
				if (page instanceof CarDealerGrabFragment) {
					((CarDealerGrabFragment) page).bindGrabData(grabData);
				}else if (page instanceof CarDealerGrabFragment2) {
					((CarDealerGrabFragment2) page).bindEvaluation(evaluation);
				}
			}
		}

	}

	@Override
	public void onScroll(int y) {
		LogUtils.log("scrollY" + y);

		// 头部随滚动下移，但不会高于占位布局的顶部
		int newTopHeader = Math.max(y, pinnedLayout.getTop());
		// The header top is the larger of the scroll offset and the placeholder's top. For
		// example, with the placeholder at 400, y=150 places the header at 400 and y=600 places it
		// at 600, so it follows the scroll once past the placeholder.
		headerLayout.layout(0, newTopHeader, headerLayout.getWidth(), newTopHeader + headerLayout.getHeight());
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onPageSelected(int position) {

		// The pager is 205 dp tall for the grab page and 420 dp for the evaluation page; other
		// page types keep the current height.
		Fragment page = pageAdapter.getItem(position);

		ViewGroup.LayoutParams laparam = viewPager.getLayoutParams();
		if (page instanceof CarDealerGrabFragment) {
			laparam.height = Tools.dip2px(context, 205);
		}else if (page instanceof CarDealerGrabFragment2) {
			RecordUtils.onEvent(this, getString(R.string.evaluationSituation));
			laparam.height = Tools.dip2px(context, 420);
		}
		viewPager.setLayoutParams(laparam);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left_imgv:
			
			RecordUtils.onEvent(this, getString(R.string.backCarInfo));
			finish();
			
			break;
		case R.id.sell_my_car_button:
			// An empty uid sends the user to login first, and the flow continues from
			// onActivityResult.
			if (TextUtils.isEmpty(session.getUid())) {
				startActivityForResult(new Intent(TransactionDetailsActivity.this,
						LoginActivity.class), LOGIN_REQUEST_CODE);
			} else {
				startSellCarFlow();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code except the login screen's RESULT_BACK continues the flow, including a
		// cancelled login.
		if (resultCode != LoginActivity.RESULT_BACK) {
			// Request code 0 from startSellCarFlow also reaches this point but has no case, so it
			// does nothing.
			switch (requestCode) {
			case LOGIN_REQUEST_CODE:
				startSellCarFlow();
				break;
			}
		}
	}

	private void startSellCarFlow() {
		RecordUtils.onEvent(this, getString(R.string.sellCarClicked));

		Intent intent = new Intent(TransactionDetailsActivity.this, SellCarAddSuccessActivity.class);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onRefresh(PullToRefreshBase<CustomScrollView> refreshView) {
		requestCarInfo();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RecordUtils.onEvent(this, getString(R.string.viewSameModelCars));
		// The tapped car leaves the list and the current car joins it before both are passed on.
		// For example, list [A, B] with current C and a tap on A opens A with [B, C].
		SelledCarItem car = (SelledCarItem) parent.getItemAtPosition(position);
		sellerCars.remove(car);
		sellerCars.add(selectedCar);
		Intent carIntent = new Intent(this, TransactionDetailsActivity.class);
		carIntent.putExtra("carInfo", car);
		carIntent.putExtra("scList", sellerCars);
		startActivity(carIntent);
	}

	public void onRefreshRequested() {

	}

	public void onReloadRequested() {

	}

	@Override
	public void onRetryClick() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Records the end of the car-info page along with the pause.
		RecordUtils.onPause(this);
		RecordUtils.onPageEnd(this, getString(R.string.carInfoPageEnd));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records the start of the car-info page along with the resume.
		RecordUtils.onResume(this);
		RecordUtils.onPageStart(this, getString(R.string.carInfoPage));
	}
}
