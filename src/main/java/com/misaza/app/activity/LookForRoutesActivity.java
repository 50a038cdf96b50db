/*
 * Shows public-transit, driving and walking routes from the user's position to a shop whose name
 * and coordinates arrive as string extras, with one page per mode in a pager. Each search clears
 * that mode's lists, locks paging, starts a 10-second timer and sends an async query to the map
 * library's RouteSearch. The matching callback either fills the path lists and adapter or calls
 * the mode's error handler. A done flag tells the timer task whether the reply has arrived. A
 * failed bus search moves the user to the walking or driving page, a list row opens
 * LookForRoutesMapActivity, and the page buttons hand the shop's location to an installed map app.
 */
package com.misaza.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.BusRouteQuery;
import com.amap.api.services.route.RouteSearch.DriveRouteQuery;
import com.amap.api.services.route.RouteSearch.FromAndTo;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.RouteSearch.WalkRouteQuery;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.misaza.app.util.DensityUtil;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.adapter.AppItemAdapter;
import com.misaza.app.adapter.LookForRoutesContentListAdapter;
import com.misaza.app.adapter.ViewPagerAdapter;
import com.misaza.app.bean.APP;
import com.misaza.app.bean.LSBusPathPlan;
import com.misaza.app.bean.LSDrivePathPlan;
import com.misaza.app.bean.LSWalkPathPlan;
import com.misaza.app.entity.AddressEntity;
import com.misaza.app.utils.LookForMapsUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.MapUtils;
import com.misaza.app.views.CustomViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance acts as the pager's page listener, the click handler for the header and page
 * buttons, the row listener for all three lists and the receiver of every route-search reply, so
 * each handler switches on view ids or page positions to tell its sources apart.
 */
public class LookForRoutesActivity extends BaseActivity implements
		OnPageChangeListener, View.OnClickListener,
		AdapterView.OnItemClickListener, OnRouteSearchListener {

	// =================================常量=================================

	/** 公交 */
	private static final int ROUTE_BUS_INDEX = 1;
	/** 驾车 */
	private static final int ROUTE_DRIVE_INDEX = 2;
	/** 步行 */
	private static final int ROUTE_WALK_INDEX = 3;
	/** 请求选择地址 */
	private static final int REQUEST_SELECT_ADDRESS = 17;
	/** 公交界面 */
	private static final int TAB_BUS = 1;
	/** 驾驶界面 */
	private static final int TAB_DRIVE = 2;
	/** 步行界面 */
	private static final int TAB_WALK = 3;
	/** 未使用 */
	private static final int TAB_FOUR = 4;
	/** 未使用 */
	private static final int TAB_FIVE = 5;
	/** 路线查询超时时间 */
	private static final int ROUTE_SEARCH_TIMEOUT_MS = 10000;
	/** 传递的额外的纬度信息 */
	public static final String EXTRA_LAT = "extra_lat";
	/** 传递的额外的经度信息 */
	public static final String EXTRA_LONG = "extra_long";
	/** 传递的商家名称 */
	public static final String EXTRA_SHOP_NAME = "extra_shop_name";
	/** 日志标签 */
	private static final String TAG = LookForRoutesActivity.class
			.getSimpleName();
	// ===============================控件===========================
	/** 公交路线列表 */
	private ListView busPathList;
	/** 驾车路线对应ListView */
	ListView drivePathList;
	/** 步行路线对应ListView */
	ListView walkPathList;
	/** 公交Tab处有个小加载 */
	private ProgressBar busProgress;
	/** 驾车Tab处有个小加载 */
	private ProgressBar driveProgress;
	/** 步行Tab处有个小加载 */
	private ProgressBar walkProgress;
	/** 公交Show信息 */
	private TextView busStatusText;
	/** 驾车Show信息 */
	private TextView driveStatusText;
	/** 步行Show信息 */
	private TextView walkStatusText;
	/** 公交Page结果 */
	private View busResultLayout;
	/** 驾车Page结果 */
	private View driveResultLayout;
	/** 步行Page结果 */
	private View walkResultLayout;
	/** 公交提示 */
	private View busHintLayout;
	/** 公交导航Button */
	private Button busRetryButton;
	/** 驾车导航Button */
	private Button driveRetryButton;
	/** 步行导航Button */
	private Button walkRetryButton;
	/** 切换Button */
	private ImageView swapButton;
	/** 起点 */
	private View startAddressLayout;
	/** 终点 */
	private View endAddressLayout;
	/** 公交标签 */
	private ImageView busTabIcon;
	/** 驾车标签 */
	private ImageView driveTabIcon;
	/** 步行标签 */
	private ImageView walkTabIcon;
	/** 公交查询结果 */
	public BusRouteResult busRouteResult;
	/** 商店名称 */
	private String shopName;
	/** 起点名称 */
	private String startName;
	/** 终点名称 */
	private String endName;
	// ===========================控件==============================
	/** 起点TextView */
	private TextView startAddressText;
	/** 终点TextView */
	private TextView endAddressText;
	/** 起点和终点位置交换 */
	private boolean isSwapped;
	/** 地图应用选择Dialog */
	AlertDialog appChooseDialog;
	/** 公交查询转圈圈是否完成 */
	boolean busSearchDone;
	/** 驾车查询转圈圈是否完成 */
	boolean driveSearchDone;
	/** 步行查询转圈圈是否完成 */
	boolean walkSearchDone;
	/** 延时Handler */
	Handler timeoutHandler;
	/** 公交Timer */
	private Timer busTimer;
	/** 公交查询转圈圈TimerTask */
	private TimerTask busTimeoutTask;
	/** 驾车Timer */
	private Timer driveTimer;
	/** 驾车查询转圈圈TimerTask */
	private TimerTask driveTimeoutTask;
	/** 步行Timer */
	private Timer walkTimer;
	/** 步行查询转圈圈TimerTask */
	private TimerTask walkTimeoutTask;
	/** 是否暂停标记 */
	private boolean isPaused;
	/** 路径规划分装类 */
	private RouteSearch routeSearch;
	/** 终点地址信息类 */
	private LatLonPoint endPoint;
	/** 起点地址信息类 */
	private LatLonPoint startPoint;
	/** 我的位置 */
	private LatLonPoint myLocation;
	/** 目标商家位置 */
	private LatLonPoint targetPoint;
	/** 公交Adapter */
	private LookForRoutesContentListAdapter busAdapter;
	/** 驾车Adapter */
	private LookForRoutesContentListAdapter driveAdapter;
	/** 步行Adapter */
	private LookForRoutesContentListAdapter walkAdapter;
	/** 公交路线 */
	private ArrayList<BusPath> busPaths;
	/** 驾车路线 */
	private ArrayList<DrivePath> drivePaths;
	/** 步行路线 */
	private ArrayList<WalkPath> walkPaths;
	/** 公交路线规划 */
	private ArrayList<LSBusPathPlan> busPathPlans;
	/** 驾车路线路线图路线 */
	ArrayList<LSDrivePathPlan> drivePathPlans;
	/** 步行路线图路线 */
	ArrayList<LSWalkPathPlan> walkPathPlans;
	// ============================控件==================================
	/** 返回键 */
	private ImageView backButton;
	/** 可移动的ViewPager的自定义 */
	private CustomViewPager viewPager;
	/** 各路线的View集合 */
	private ArrayList<View> pageViews;
	/** 公交路线View */
	private View busPage;
	/** 驾车路线View */
	private View drivePage;
	// ======================控件============================
	/** 步行路线View */
	private View walkPage;
	/** 当前路线 */
	private int currentTab = TAB_BUS;
	/** app包名集合 */
	ArrayList<String> appPackageNames = new ArrayList<String>();

	/**
	 * 从Intent中获取传递的数据
	 */
	private void initFromIntent() {
		// Must run before getViews, because initPages builds the three adapters over the plan
		// lists created here.
		Intent intent = getIntent();
		// -1 marks a missing coordinate: the search methods reject any negative latitude or
		// longitude, so shop extras that are absent or unparsable end in a toast instead of a
		// query.
		double lat = -1;
		double lng = -1;
		String latStr = intent.getStringExtra(EXTRA_LAT);
		String lngStr = intent.getStringExtra(EXTRA_LONG);
		// Both values are parsed in one try, so if the latitude parses and the longitude does not,
		// lat keeps its parsed value while lng stays -1, and the guard still rejects the point.
		try {
			lat = Double.valueOf(latStr);
			lng = Double.valueOf(lngStr);
		} catch (Exception e) {
			LogUtils.logError(e.toString());
		}
		// A missing shop-name extra leaves shopName null, and the + "" on the next line then turns
		// endName into the text "null".
		shopName = intent.getStringExtra(EXTRA_SHOP_NAME);
		startName = "我的位置";
		endName = shopName + "";
		// 默认坐标，会话中有位置时使用会话中的位置
		double myLat = 39.944868;
		double myLng = 116.528860;
		// A failed parse is swallowed without logging, so whichever of myLat and myLng was already
		// assigned keeps its value.
		try {
			myLat = Double.valueOf(mSession.getLatitude());
			myLng = Double.valueOf(mSession.getLongitude());
		} catch (Exception e) {
		}
		// startPoint and endPoint are the fields that swaps and address picks reassign; myLocation
		// and targetPoint are never reassigned later and are sent to the map screen as the
		// original pair.
		myLocation = new LatLonPoint(myLat, myLng);
		startPoint = myLocation.copy();

		targetPoint = new LatLonPoint(lat, lng);
		endPoint = targetPoint.copy();
		// One RouteSearch serves all three modes, and every reply returns through this activity's
		// onBus/onDrive/onWalkRouteSearched.
		routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(this);
		busPathPlans = new ArrayList<LSBusPathPlan>();
		drivePathPlans = new ArrayList<LSDrivePathPlan>();
		walkPathPlans = new ArrayList<LSWalkPathPlan>();
		busPaths = new ArrayList<BusPath>();
		drivePaths = new ArrayList<DrivePath>();
		walkPaths = new ArrayList<WalkPath>();
		// Delivers the delayed page switch that showBusSearchError posts after a bus failure.
		timeoutHandler = new DelayedSwitchHandler(this);
	}

	/**
	 * 选择路线
	 *
	 * @param newTab
	 */
	private void selectTab(int newTab) {
		// Selecting the tab that is already current does nothing. currentTab starts as TAB_BUS, so
		// onCreate starts the first bus search itself. currentTab is updated before
		// setCurrentItem, so the onPageSelected call that setCurrentItem can trigger comes back
		// here with an equal tab and returns at once.
		if (newTab != currentTab) {
			currentTab = newTab;
			switch (newTab) {
			case TAB_BUS:
				busTabIcon.setImageResource(R.drawable.icon_bus_focused);
				driveTabIcon.setImageResource(R.drawable.icon_drive);
				walkTabIcon.setImageResource(R.drawable.icon_walk);
				viewPager.setCurrentItem(0);
				// A mode is queried only when it has no plans yet. reSearchCurrentRoute empties
				// every list, so after a swap or an address change each other tab queries again
				// the first time it is opened.
				if (busPathPlans == null || busPathPlans.size() == 0) {
					searchBusRoute(startPoint, endPoint, mSession.getCityName());
				}
				break;
			case TAB_DRIVE:
				busTabIcon.setImageResource(R.drawable.icon_bus);
				driveTabIcon.setImageResource(R.drawable.icon_drive_selected);
				walkTabIcon.setImageResource(R.drawable.icon_walk);
				viewPager.setCurrentItem(1);
				if (drivePathPlans == null || drivePathPlans.size() == 0) {
					searchDriveRoute(startPoint, endPoint);
				}
				break;
			case TAB_WALK:
				busTabIcon.setImageResource(R.drawable.icon_bus);
				driveTabIcon.setImageResource(R.drawable.icon_drive);
				walkTabIcon.setImageResource(R.drawable.icon_walk_selected);
				viewPager.setCurrentItem(2);
				if (walkPathPlans == null || walkPathPlans.size() == 0) {
					searchWalkRoute(startPoint, endPoint);
				}
				break;
			}
		}
	}

	/**
	 * 查看路线图 类型与路线
	 *
	 * @param newTab
	 * @param index
	 */
	private void openRouteMap(int newTab, int index) {
		// Sends every path list, the chosen mode and row, and both the current and the original
		// points to the map screen, so that screen can draw any of the three modes. newTab is one
		// of the ROUTE_*_INDEX values and index is the list position, 0 when opened from an error
		// handler.
		RecordUtils.onEvent(this, R.string.view_look_for_routes_btn_map);
		Intent intent = new Intent(LookForRoutesActivity.this,
				LookForRoutesMapActivity.class);
		intent.putExtra("extra_bus_paths", busPaths);
		intent.putExtra("extra_drive_paths", drivePaths);
		intent.putExtra("extra_walk_paths", walkPaths);
		intent.putExtra("extra_bus_path_plans",
				busPathPlans);
		intent.putExtra("extra_drive_path_plans",
				drivePathPlans);
		intent.putExtra("extra_walk_path_plans",
				walkPathPlans);
		intent.putExtra("extra_route_type", newTab);
		intent.putExtra("extra_route_position", index);
		intent.putExtra("extra_start_point",
				startPoint);
		intent.putExtra("extra_end_point", endPoint);
		intent.putExtra("extra_target_point",
				targetPoint);
		intent.putExtra("extra_my_location",
				myLocation);
		intent.putExtra("extra_start_name", startName);
		intent.putExtra("extra_target_name", shopName);
		startActivity(intent);
	}

	/**
	 * Entry point for other screens. lat and lng travel as strings and are parsed in
	 * initFromIntent, so passing null or non-numeric text leads to the -1 fallback there.
	 */
	public static void start(Context context, String shopName, String lat,
			String lng) {
		Intent intent = new Intent(context, LookForRoutesActivity.class);
		intent.putExtra(EXTRA_SHOP_NAME, shopName);
		intent.putExtra(EXTRA_LAT, lat);
		intent.putExtra(EXTRA_LONG, lng);
		context.startActivity(intent);
	}

	/**
	 * 查询驾车路线
	 *
	 * @param startPoint
	 * @param endPoint
	 */
	private void searchDriveRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
		// Rejects negative coordinates on both the current end and the original target. After a
		// swap, endPoint holds the user's side, so both checks are needed to cover the shop.
		if (endPoint.getLatitude() < 0 || endPoint.getLongitude() < 0
				|| targetPoint.getLatitude() < 0
				|| targetPoint.getLongitude() < 0) {
			ShowMessage.showToast(this, "暂无法获取该商家路线，请稍后再试~");
			return;
		}
		// Old results are dropped before the query, so an empty list marks this mode as "not
		// loaded" for selectTab while the request is pending.
		drivePathPlans.clear();
		drivePaths.clear();
		// Swiping stays locked until the callback or an error handler calls setCanScroll(true).
		// Together with the spinner check in onClick, this keeps the user from starting a second
		// search from the UI.
		viewPager.setCanScroll(false);
		// The timer starts before the async call, so the 10-second limit also covers a request
		// that never answers.
		startDriveTimeout();
		driveResultLayout.setVisibility(View.INVISIBLE);
		driveStatusText.setVisibility(View.GONE);
		driveProgress.setVisibility(View.VISIBLE);
		driveRetryButton.setVisibility(View.INVISIBLE);
		FromAndTo fromAndTo = new FromAndTo(startPoint, endPoint);
		DriveRouteQuery query = new DriveRouteQuery(fromAndTo, 0, null, null, "");
		routeSearch.calculateDriveRouteAsyn(query);
	}

	/**
	 * 查询公交路线
	 *
	 * @param startPoint
	 * @param endPoint
	 * @param city
	 */
	private void searchBusRoute(LatLonPoint startPoint, LatLonPoint endPoint,
			String city) {
		// Same coordinate guard as searchDriveRoute; no timer is started when it fails, so nothing
		// later reports a timeout.
		if (endPoint.getLatitude() < 0 || endPoint.getLongitude() < 0
				|| targetPoint.getLatitude() < 0
				|| targetPoint.getLongitude() < 0) {
			ShowMessage.showToast(this, "暂无法获取该商家路线，请稍后再试~");
			return;
		}
		busPathPlans.clear();
		busPaths.clear();
		// Same lock, timer and spinner steps as the driving search, with the bus hint layout
		// hidden as well.
		viewPager.setCanScroll(false);
		startBusTimeout();
		busRetryButton.setVisibility(View.GONE);
		busStatusText.setVisibility(View.GONE);
		busHintLayout.setVisibility(View.INVISIBLE);
		busResultLayout.setVisibility(View.INVISIBLE);
		busProgress.setVisibility(View.VISIBLE);
		FromAndTo fromAndTo = new FromAndTo(startPoint, endPoint);
		// The bus query uses the default mode and is limited to the session's city name; the night
		// flag stays 0.
		BusRouteQuery query = new BusRouteQuery(fromAndTo, RouteSearch.BusDefault, city, 0);
		routeSearch.calculateBusRouteAsyn(query);
	}

	/**
	 * 地图导航
	 *
	 * @param point
	 * @param name
	 */
	private void navigateWithMapApp(LatLonPoint point, String name) {
		// Package names are rebuilt on every call so that the default-map check below sees only
		// apps that are installed now.
		ArrayList<APP> apps = LookForMapsUtils.getAllApps(this);
		appPackageNames.clear();
		for (APP app : apps) {
			appPackageNames.add(app.getPackageName());
		}
		// With no map app installed there is nothing to hand off to, so a toast is shown and no
		// dialog opens.
		if (apps.size() == 0) {
			ShowMessage.showToast(this,
					getResources().getString(R.string.look_for_routes_no_map_app));
			return;
		}
		// 如果上次选择记住了，就不显示选择框了；
		String packageName = mSession.getDefaultMap();
		if (appPackageNames.contains(packageName)) {
			LookForMapsUtils.toMap(this, packageName, point, name);
			return;
		}
		// A single installed app is opened directly without asking.
		if (apps.size() == 1) {
			LookForMapsUtils.toMap(this, appPackageNames.get(0), point, name);
			return;
		}
		
		// The chooser is built from dialog_app_choose. Its list shows the apps in the order
		// getAllApps returned them, and AppChooseItemListener relies on that order to map a tapped
		// position back to a package.
		View layout = LayoutInflater.from(this).inflate(
				R.layout.dialog_app_choose, null);
		CheckBox checkBox = (CheckBox) layout
				.findViewById(R.id.app_choose_checkbox);
		ListView listView = (ListView) layout.findViewById(R.id.app_choose_lv);
		listView.setAdapter(new AppItemAdapter(this, apps));
		appChooseDialog = new AlertDialog.Builder(this).setTitle("请选择")
				.create();
		appChooseDialog.setCanceledOnTouchOutside(true);
		appChooseDialog.show();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		appChooseDialog.setContentView(layout, layoutParams);
		// The listener gets the same apps list as the adapter, so position n in the list is
		// apps.get(n).
		listView.setOnItemClickListener(new AppChooseItemListener(this, apps,
				checkBox, point, name));
		appChooseDialog.show();
	}

	/**
	 * 公交查询失败或超时
	 * 
	 * @param timeout
	 */
	private void showBusSearchError(boolean timeout) {
		// Scrolling is restored even while paused, so a pending bus search never leaves the pager
		// locked.
		viewPager.setCanScroll(true);
		if (!isPaused) {
			busRetryButton.setVisibility(View.INVISIBLE);
			busResultLayout.setVisibility(View.GONE);
			busStatusText.setVisibility(View.VISIBLE);
			busProgress.setVisibility(View.INVISIBLE);
			busHintLayout.setVisibility(View.INVISIBLE);
			// The distance picks both the message and the fallback. For example, 800 is under the
			// 1000 threshold, so a non-timeout failure shows the bus-or-walk message and opens the
			// walking tab, while 1500 shows the plain bus message and opens driving.
			float distance = MapUtils.getDistance(startPoint, endPoint);
			if (timeout) {
				ShowMessage
						.showToast(this, getResources()
								.getString(R.string.look_for_routes_search_fail));
			} else if (distance < 1000) {
				ShowMessage
						.showToast(this,
								getString(R.string.look_for_routes_search_bus_walk_fail));
			} else {
				ShowMessage
						.showToast(this, getString(R.string.look_for_routes_search_bus_fail));
			}
			// selectTab starts the fallback mode's search right away.
			if (distance < 1000) {
				selectTab(TAB_WALK);
				// The page switch is sent again 500 ms later through DelayedSwitchHandler: message
				// 2 means walking and message 3 means driving.
				timeoutHandler.sendEmptyMessageDelayed(2, 500);
			} else {
				selectTab(TAB_DRIVE);
				timeoutHandler.sendEmptyMessageDelayed(3, 500);
			}
		}
	}

	/**
	 * 开始公交查询超时计时
	 */
	private void startBusTimeout() {
		// The done flag is reset first, so a reply to an earlier query cannot stop this timeout
		// from firing. On the first call both timer fields are still null; the resulting exception
		// is caught and printed, and a new timer is created either way.
		busSearchDone = false;
		try {
			busTimer.cancel();
			busTimeoutTask.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
		busTimer = new Timer();
		busTimeoutTask = new BusTimeoutTask(this);
		// Fires once after ROUTE_SEARCH_TIMEOUT_MS (10000 ms). BusTimeoutTask shows an error only
		// if busSearchDone is still false by then.
		busTimer.schedule(busTimeoutTask, ROUTE_SEARCH_TIMEOUT_MS);
	}

	/**
	 * 查询步行路线
	 *
	 * @param startPoint
	 * @param endPoint
	 */
	private void searchWalkRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
		if (endPoint.getLatitude() < 0 || endPoint.getLongitude() < 0
				|| targetPoint.getLatitude() < 0
				|| targetPoint.getLongitude() < 0) {
			ShowMessage.showToast(this, "暂无法获取该商家路线，请稍后再试~");
			return;
		}
		// Same clear, lock and timer steps as the driving search, followed by the walking query.
		walkPathPlans.clear();
		walkPaths.clear();
		viewPager.setCanScroll(false);
		startWalkTimeout();
		walkStatusText.setVisibility(View.GONE);
		walkResultLayout.setVisibility(View.INVISIBLE);
		walkProgress.setVisibility(View.VISIBLE);
		walkRetryButton.setVisibility(View.INVISIBLE);
		FromAndTo fromAndTo = new FromAndTo(startPoint, endPoint);
		WalkRouteQuery query = new WalkRouteQuery(fromAndTo, 0);
		routeSearch.calculateWalkRouteAsyn(query);
	}

	/**
	 * 驾车查询失败或超时
	 * 
	 * @param timeout
	 */
	final void showDriveSearchError(boolean timeout) {
		// Handles both a timeout (timeout true) and a reply that is empty or failed (timeout
		// false). Only the toast differs between the two.
		viewPager.setCanScroll(true);
		if (!isPaused) {
			if (timeout) {
				ShowMessage
						.showToast(this, getResources()
								.getString(R.string.look_for_routes_search_fail));
			} else {
				ShowMessage.showToast(this,
						getString(R.string.look_for_routes_search_no_data));
			}
			driveStatusText.setVisibility(View.VISIBLE);
			driveResultLayout.setVisibility(View.GONE);
			driveProgress.setVisibility(View.INVISIBLE);
			driveRetryButton.setVisibility(View.VISIBLE);
			// Even with no driving path, the map screen is opened with the driving type at row 0,
			// receiving whatever lists are currently filled.
			openRouteMap(ROUTE_DRIVE_INDEX, 0);
		}
	}

	/**
	 * 开始驾车查询超时计时
	 */
	private void startDriveTimeout() {
		driveSearchDone = false;
		try {
			driveTimer.cancel();
			driveTimeoutTask.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
		driveTimer = new Timer();
		driveTimeoutTask = new DriveTimeoutTask(this);
		driveTimer.schedule(driveTimeoutTask, ROUTE_SEARCH_TIMEOUT_MS);
	}

	/**
	 * 步行路线失败或超时
	 * 
	 * @param timeout
	 */
	final void showWalkSearchError(boolean timeout) {
		// Mirrors showDriveSearchError for the walking page and then opens the map screen with the
		// walking type at row 0.
		viewPager.setCanScroll(true);
		if (!isPaused) {
			if (timeout) {
				ShowMessage
						.showToast(this, getResources()
								.getString(R.string.look_for_routes_search_fail));
			} else {
				ShowMessage.showToast(this,
						getString(R.string.look_for_routes_search_no_data));
			}
			walkResultLayout.setVisibility(View.GONE);
			walkStatusText.setVisibility(View.VISIBLE);
			walkProgress.setVisibility(View.INVISIBLE);
			walkRetryButton.setVisibility(View.VISIBLE);
			ShowMessage.showToast(this, getResources().getString(R.string.look_for_routes_search_no_data));
			openRouteMap(ROUTE_WALK_INDEX, 0);
		}
	}

	/**
	 * 开始步行查询超时计时
	 */
	private void startWalkTimeout() {
		// Same reset and timer steps as startBusTimeout, guarded by walkSearchDone.
		walkSearchDone = false;
		try {
			walkTimer.cancel();
			walkTimeoutTask.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
		walkTimer = new Timer();
		walkTimeoutTask = new WalkTimeoutTask(this);
		walkTimer.schedule(walkTimeoutTask, ROUTE_SEARCH_TIMEOUT_MS);
	}

	/**
	 * 初始化路线界面
	 */
	private void initPages() {
		// Pages are added as bus, drive, walk, and that order defines pager positions 0, 1 and 2.
		// selectTab, reSearchCurrentRoute and onPageSelected all depend on it.
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(this);
		busPage = inflater.inflate(R.layout.page_look_for_routes_bus, null);
		drivePage = inflater.inflate(R.layout.page_look_for_routes_drive, null);
		walkPage = inflater.inflate(R.layout.page_look_for_routes_walk,
				null);
		busPage.setOnClickListener(this);
		drivePage.setOnClickListener(this);
		walkPage.setOnClickListener(this);
		pageViews.add(busPage);
		pageViews.add(drivePage);
		pageViews.add(walkPage);
		busProgress = (ProgressBar) busPage
				.findViewById(R.id.look_for_routes_bus_progress);
		driveProgress = (ProgressBar) drivePage
				.findViewById(R.id.look_for_routes_drive_progress);
		walkProgress = (ProgressBar) walkPage
				.findViewById(R.id.look_for_routes_walk_progress);
		busStatusText = (TextView) busPage
				.findViewById(R.id.look_for_routes_bus_status);
		driveStatusText = (TextView) drivePage
				.findViewById(R.id.look_for_routes_drive_status);
		walkStatusText = (TextView) walkPage
				.findViewById(R.id.look_for_routes_walk_status);
		busResultLayout = busPage
				.findViewById(R.id.look_for_routes_bus_result);
		driveResultLayout = drivePage
				.findViewById(R.id.look_for_routes_drive_result);
		walkResultLayout = walkPage
				.findViewById(R.id.look_for_routes_walk_result);
		busHintLayout = busPage.findViewById(R.id.look_for_routes_bus_hint);
		busPathList = (ListView) busPage
				.findViewById(R.id.look_for_routes_bus_list);
		drivePathList = (ListView) drivePage
				.findViewById(R.id.look_for_routes_drive_list);
		walkPathList = (ListView) walkPage
				.findViewById(R.id.look_for_routes_walk_list);

		// Each adapter wraps the plan list created in initFromIntent. The driving callback
		// refreshes its adapter in place, while the bus and walking callbacks replace theirs.
		busAdapter = new LookForRoutesContentListAdapter(this,
				busPathPlans);
		driveAdapter = new LookForRoutesContentListAdapter(this,
				drivePathPlans);
		walkAdapter = new LookForRoutesContentListAdapter(this,
				walkPathPlans);
		// These three buttons are wired to onClick, which opens external map navigation to the
		// shop for all three.
		busRetryButton = (Button) busPage
				.findViewById(R.id.look_for_routes_bus_hint_btn);
		driveRetryButton = (Button) drivePage
				.findViewById(R.id.look_for_routes_drive_retry);
		walkRetryButton = (Button) walkPage
				.findViewById(R.id.look_for_routes_walk_retry);

		busRetryButton.setOnClickListener(this);
		driveRetryButton.setOnClickListener(this);
		walkRetryButton.setOnClickListener(this);
		busPathList.setAdapter(busAdapter);
		drivePathList.setAdapter(driveAdapter);
		walkPathList.setAdapter(walkAdapter);
		busPathList.setOnItemClickListener(this);
		drivePathList.setOnItemClickListener(this);
		walkPathList.setOnItemClickListener(this);
	}

	/**
	 * 根据当前页面重新搜索路线
	 */
	private void reSearchCurrentRoute() {
		// Every mode is cleared, not only the current one, because their results were computed for
		// the old start and end points.
		busPathPlans.clear();
		busPaths.clear();
		drivePathPlans.clear();
		drivePaths.clear();
		walkPathPlans.clear();
		walkPaths.clear();
		// Only the visible page is queried now; the others query when next selected, since their
		// lists are now empty.
		switch (viewPager.getCurrentItem()) {
		case 0:
			searchBusRoute(startPoint, endPoint, mSession.getCityName());
			break;
		case 1:
			searchDriveRoute(startPoint, endPoint);
			break;
		case 2:
			searchWalkRoute(startPoint, endPoint);
			break;
		}
	}

	/**
	 * 开始点和终点变换
	 */
	private void swapStartAndEnd() {
		// isSwapped records which side holds the user's position: false means the start, true
		// means the end. onClick and onActivityResult use it to decide which side the address
		// picker edits.
		isSwapped = !isSwapped;
		LatLonPoint tmpPoint = startPoint;
		startPoint = endPoint;
		endPoint = tmpPoint;
		String tmpName = startName;
		startName = endName;
		endName = tmpName;
		startAddressText.setText("" + startName);
		endAddressText.setText("" + endName);
		// The previous replies become stale: their start no longer equals startPoint, so the
		// callbacks ignore them.
		reSearchCurrentRoute();
	}

	/**
	 * 选择地址
	 */
	private void chooseAddress() {
		// The result comes back through onActivityResult under REQUEST_SELECT_ADDRESS.
		RecordUtils.onEvent(this, R.string.view_look_for_routes_btn_address);
		Intent intent = new Intent(this, ModifyAddressActivity.class);
		intent.putExtra("extra_from",
				LookForRoutesActivity.class.getName());
		startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
	}

	@Override
	public void getViews() {
		// Called from onCreate after initFromIntent. initPages must run before the pager adapter
		// is set, because it fills pageViews.
		backButton = (ImageView) findViewById(R.id.look_for_routes_back);
		swapButton = (ImageView) findViewById(R.id.look_for_routes_swap);
		startAddressLayout = findViewById(R.id.look_for_routes_start_address_layout);
		endAddressLayout = findViewById(R.id.look_for_routes_end_address_layout);
		busTabIcon = (ImageView) findViewById(R.id.look_for_routes_bus_icon);
		driveTabIcon = (ImageView) findViewById(R.id.look_for_routes_drive_icon);
		walkTabIcon = (ImageView) findViewById(R.id.look_for_routes_walk_icon);
		startAddressText = (TextView) findViewById(R.id.look_for_routes_my_address);
		endAddressText = (TextView) findViewById(R.id.look_for_routes_to_address);
		initPages();
		viewPager = (CustomViewPager) findViewById(R.id.look_for_routes_view_pager);
		// Leaves a 6 dp gap between pages, converted to pixels for this screen.
		viewPager.setPageMargin(DensityUtil.dip2px(this, 6));
		viewPager.setAdapter(new ViewPagerAdapter(this, pageViews));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or empty results change nothing, and super is still called.
		if (data != null && resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_SELECT_ADDRESS:
				AddressEntity addressEntity = (AddressEntity) data
						.getSerializableExtra("extra_select_address");
				// The picked address replaces the user's side: the end point when swapped, the
				// start point otherwise. The shop side is never replaced here.
				if (isSwapped) {
					endPoint = new LatLonPoint(Double.valueOf(addressEntity
							.getLat()), Double.valueOf(addressEntity.getLng()));
					endName = addressEntity.getAddress();
					endAddressText.setText(endName);
				} else {
					startPoint = new LatLonPoint(Double.valueOf(addressEntity
							.getLat()), Double.valueOf(addressEntity.getLng()));
					startName = addressEntity.getAddress();
					startAddressText.setText(startName);
				}
				// The new point takes effect through a fresh query for the visible mode.
				reSearchCurrentRoute();
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {
		// A null reply is replaced by an empty result, so the start-position checks below handle
		// it as "no start" and report an error instead of throwing.
		if (result == null) {
			result = new BusRouteResult();
		}
		// A reply whose start differs from the current startPoint is ignored, leaving the current
		// query and its timeout untouched. One example is a reply to a query sent before a swap or
		// an address change. This check runs before rCode is examined.
		if (result.getStartPos() != null
				&& !result.getStartPos().equals(startPoint)) {
			return;
		}
		// The reply has been accepted, so the flag is set before any error handling;
		// BusTimeoutTask then stays silent even if this reply leads to an error.
		busSearchDone = true;
		// A result with no start position, including the empty result made from null, counts as a
		// failure rather than a stale reply.
		if (result.getStartPos() == null) {
			showBusSearchError(false);
			return;
		}
		// rCode 0 is the success code; any other code goes to the same error path as an empty
		// result.
		if (rCode == 0) {
			if (result == null || result.getPaths() == null
					|| result.getPaths().size() <= 0) {
				showBusSearchError(false);
				return;
			}
			// busPaths and busPathPlans are refilled in step, so index n in both refers to the
			// same path, and the row position later passed to the map screen indexes both.
			busPathPlans.clear();
			busRouteResult = result;
			if (busPaths != null) {
				busPaths.clear();
			}
			for (BusPath path : result.getPaths()) {
				busPaths.add(path);
				LSBusPathPlan busPathPlan = new LSBusPathPlan(path);
				busPathPlans.add(busPathPlan);
			}
			// A new adapter is set over the refilled list before the result layout is shown.
			busAdapter = new LookForRoutesContentListAdapter(this, busPathPlans);
			busPathList.setAdapter(busAdapter);
			busResultLayout.setVisibility(View.VISIBLE);
			busProgress.setVisibility(View.INVISIBLE);
			busRetryButton.setVisibility(View.GONE);
			busStatusText.setVisibility(View.GONE);
			busHintLayout.setVisibility(View.INVISIBLE);
			// Paging is re-enabled only after the results are shown.
			viewPager.setCanScroll(true);
		} else {
			showBusSearchError(false);
		}
	}

	@Override
	public void onClick(View v) {
		// Header views and the buttons inside the pages all share this handler.
		switch (v.getId()) {
		case R.id.look_for_routes_swap:
			RecordUtils.onEvent(this, R.string.view_look_for_routes_btn_swap);
			swapStartAndEnd();
			break;
		// The bus hint button and the two retry buttons all start external navigation to the
		// original shop point, whatever swap or address change the user has made.
		case R.id.look_for_routes_bus_hint_btn:
			navigateWithMapApp(targetPoint, shopName);
			break;
		case R.id.look_for_routes_drive_retry:
			navigateWithMapApp(targetPoint, shopName);
			break;
		case R.id.look_for_routes_walk_retry:
			navigateWithMapApp(targetPoint, shopName);
			break;
		case R.id.look_for_routes_bus_icon:
			// Tab taps are ignored while any spinner is visible, so no second search starts while
			// one is still running.
			if (busProgress.getVisibility() != View.VISIBLE
					&& driveProgress.getVisibility() != View.VISIBLE
					&& walkProgress.getVisibility() != View.VISIBLE) {
				RecordUtils.onEvent(this, R.string.view_look_for_routes_btn_bus);
				selectTab(TAB_BUS);
			}
			break;
		case R.id.look_for_routes_drive_icon:
			RecordUtils.onEvent(this, R.string.view_look_for_routes_btn_drive);
			if (busProgress.getVisibility() != View.VISIBLE
					&& driveProgress.getVisibility() != View.VISIBLE
					&& walkProgress.getVisibility() != View.VISIBLE) {
				selectTab(TAB_DRIVE);
			}
			break;
		case R.id.look_for_routes_walk_icon:
			RecordUtils.onEvent(this, R.string.view_look_for_routes_btn_walk);
			if (busProgress.getVisibility() != View.VISIBLE
					&& driveProgress.getVisibility() != View.VISIBLE
					&& walkProgress.getVisibility() != View.VISIBLE) {
				selectTab(TAB_WALK);
			}
			break;
		// Only the side that holds the user's position opens the address picker: the start when
		// not swapped and the end when swapped. The shop side cannot be edited.
		case R.id.look_for_routes_start_address_layout:
			if (!isSwapped) {
				chooseAddress();
			}
			break;
		case R.id.look_for_routes_end_address_layout:
			if (isSwapped) {
				chooseAddress();
			}
			break;
		case R.id.look_for_routes_back:
			RecordUtils.onEvent(this, R.string.view_look_for_routes_btn_back);
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: initFromIntent creates the lists and points, getViews builds pages and
		// adapters over those lists, and setViews and setListeners need the views that getViews
		// found.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_for_routes);
		initFromIntent();
		getViews();
		setViews();
		setListeners();
		// The first bus search starts here because currentTab already equals TAB_BUS, and
		// selectTab would skip it.
		searchBusRoute(startPoint, endPoint, mSession.getCityName());
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
		// Same checks as onBusRouteSearched: a null result becomes empty, a mismatched start is
		// ignored, and a missing start or a non-zero rCode goes to the error handler.
		if (result == null) {
			result = new DriveRouteResult();
		}
		if (result.getStartPos() != null
				&& !result.getStartPos().equals(startPoint)) {
			return;
		}
		// Set before the checks below, as in the bus callback, so the timeout task will not also
		// report.
		driveSearchDone = true;
		if (result.getStartPos() == null) {
			showDriveSearchError(false);
			return;
		}
		if (rCode == 0) {
			if (result == null || result.getPaths() == null
					|| result.getPaths().size() <= 0) {
				showDriveSearchError(false);
				return;
			}
			drivePathPlans.clear();
			if (drivePaths != null) {
				drivePaths.clear();
			}
			for (DrivePath path : result.getPaths()) {
				drivePaths.add(path);
				LSDrivePathPlan drivePathPlan = new LSDrivePathPlan(path);
				drivePathPlans.add(drivePathPlan);
			}
			// Unlike the bus and walking callbacks, this refreshes the existing adapter with the
			// new list.
			driveAdapter.updatePlans(drivePathPlans);
			driveStatusText.setVisibility(View.GONE);
			driveResultLayout.setVisibility(View.VISIBLE);
			driveProgress.setVisibility(View.INVISIBLE);
			// The retry button stays visible next to the results so navigation is always available
			// on this page.
			driveRetryButton.setVisibility(View.VISIBLE);
			viewPager.setCanScroll(true);
		} else {
			showDriveSearchError(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped list's id picks the route type passed to the map screen, and the same choice
		// labels the analytics event.
		int type;
		HashMap<String, String> map = new HashMap<String, String>();
		switch (parent.getId()) {
		case R.id.look_for_routes_bus_list:
			type = ROUTE_BUS_INDEX;
			map.put("type", "公交");
			break;
		case R.id.look_for_routes_drive_list:
			type = ROUTE_DRIVE_INDEX;
			map.put("type", "驾车");
			break;
		case R.id.look_for_routes_walk_list:
			type = ROUTE_WALK_INDEX;
			map.put("type", "步行");
			break;
		// A list with an unknown id falls back to the bus type, and its event map stays empty.
		default:
			type = ROUTE_BUS_INDEX;
		}
		RecordUtils.onEvent(this, "look_for_routes_select_route",
				"look_for_routes_select_route", map);
		openRouteMap(type, position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Swiping to a page selects the matching tab, which updates the icons and starts a search
		// if that mode is empty.
		switch (position) {
		case 0:
			selectTab(TAB_BUS);
			break;
		case 1:
			selectTab(TAB_DRIVE);
			break;
		case 2:
			selectTab(TAB_WALK);
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this, this);
		// While paused, the error handlers skip their toasts, view changes and fallbacks, and only
		// re-enable scrolling.
		isPaused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this, this);
		isPaused = false;
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
		// Same checks as onBusRouteSearched: a null result becomes empty, a mismatched start is
		// ignored, and a missing start or a non-zero rCode goes to showWalkSearchError.
		if (result == null) {
			result = new WalkRouteResult();
		}
		if (result.getStartPos() != null
				&& !result.getStartPos().equals(startPoint)) {
			return;
		}
		// Same acceptance step as the other two callbacks: from here on WalkTimeoutTask does not
		// report.
		walkSearchDone = true;
		if (result.getStartPos() == null) {
			showWalkSearchError(false);
			return;
		}
		if (rCode == 0) {
			if (result == null || result.getPaths() == null
					|| result.getPaths().size() <= 0) {
				showWalkSearchError(false);
				return;
			}
			walkPathPlans.clear();
			if (walkPaths != null) {
				walkPaths.clear();
			}
			for (WalkPath path : result.getPaths()) {
				walkPaths.add(path);
				LSWalkPathPlan walkPathPlan = new LSWalkPathPlan(path);
				walkPathPlans.add(walkPathPlan);
			}
			// A new adapter is set, as in the bus callback, before the result layout appears.
			walkAdapter = new LookForRoutesContentListAdapter(this,
					walkPathPlans);
			walkPathList.setAdapter(walkAdapter);
			walkResultLayout.setVisibility(View.VISIBLE);
			walkStatusText.setVisibility(View.GONE);
			walkProgress.setVisibility(View.INVISIBLE);
			walkRetryButton.setVisibility(View.VISIBLE);
			viewPager.setCanScroll(true);
		} else {
			showWalkSearchError(false);
		}
	}

	/**
	 * After a failed bus search has fallen back to walking (2) or driving (3), shows that page
	 * again once the pager has settled.
	 */
	static class DelayedSwitchHandler extends Handler {
		/**
		 * A weak reference, so a delayed message does not keep a finished activity alive.
		 */
		private final WeakReference<LookForRoutesActivity> reference;

		DelayedSwitchHandler(LookForRoutesActivity activity) {
			reference = new WeakReference<LookForRoutesActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			LookForRoutesActivity activity = reference.get();
			// The switch is dropped if the activity has been collected or is finishing.
			if (activity == null || activity.isFinishing()) {
				return;
			}
			// Message 2 shows the walking page (position 2); any other value shows driving
			// (position 1). This can trigger onPageSelected, which returns early because selectTab
			// already set currentTab.
			activity.viewPager.setCurrentItem(msg.what == 2 ? 2 : 1);
		}
	}

	/**
	 * Chooses the map app tapped in the chooser; with the box ticked it becomes the default.
	 */
	static class AppChooseItemListener implements AdapterView.OnItemClickListener {
		/**
		 * Holds the activity directly and uses its appChooseDialog field to close the chooser
		 * after a tap.
		 */
		private final LookForRoutesActivity activity;
		private final ArrayList<APP> apps;
		private final CheckBox checkBox;
		private final LatLonPoint point;
		private final String name;

		AppChooseItemListener(LookForRoutesActivity activity, ArrayList<APP> apps, CheckBox checkBox,
				LatLonPoint point, String name) {
			this.activity = activity;
			this.apps = apps;
			this.checkBox = checkBox;
			this.point = point;
			this.name = name;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tapped position indexes the same list the AppItemAdapter shows.
			String packageName = apps.get(position).getPackageName();
			if (checkBox.isChecked()) {
				activity.mSession.setDefaultMap(packageName);
			}
			LookForMapsUtils.toMap(activity, packageName, point, name);
			// The dialog is dismissed after the map app is launched, whether or not the choice was
			// saved.
			activity.appChooseDialog.dismiss();
		}
	}

	/**
	 * A search still unanswered when its time is up shows the timeout error on the main thread.
	 */
	static class BusTimeoutTask extends TimerTask {
		/**
		 * Weak reference so a pending timer does not keep a destroyed activity reachable.
		 */
		private final WeakReference<LookForRoutesActivity> reference;

		BusTimeoutTask(LookForRoutesActivity activity) {
			reference = new WeakReference<LookForRoutesActivity>(activity);
		}

		@Override
		public void run() {
			final LookForRoutesActivity activity = reference.get();
			// run() executes on the Timer's own thread, so the done flag is read there and the
			// error UI is posted to the main thread. A reply that arrives between the check and
			// the post still gets the timeout error.
			if (activity != null && !activity.busSearchDone) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.showBusSearchError(true);
					}
				});
			}
		}
	}

	/**
	 * Driving counterpart of BusTimeoutTask: after the delay it checks driveSearchDone and posts
	 * the driving timeout error to the main thread.
	 */
	static class DriveTimeoutTask extends TimerTask {
		private final WeakReference<LookForRoutesActivity> reference;

		DriveTimeoutTask(LookForRoutesActivity activity) {
			reference = new WeakReference<LookForRoutesActivity>(activity);
		}

		@Override
		public void run() {
			final LookForRoutesActivity activity = reference.get();
			// Same check-then-post as the bus task, using the driving flag.
			if (activity != null && !activity.driveSearchDone) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.showDriveSearchError(true);
					}
				});
			}
		}
	}

	/**
	 * Walking counterpart of BusTimeoutTask: after the delay it checks walkSearchDone and posts
	 * the walking timeout error to the main thread.
	 */
	static class WalkTimeoutTask extends TimerTask {
		private final WeakReference<LookForRoutesActivity> reference;

		WalkTimeoutTask(LookForRoutesActivity activity) {
			reference = new WeakReference<LookForRoutesActivity>(activity);
		}

		@Override
		public void run() {
			final LookForRoutesActivity activity = reference.get();
			// Same check-then-post as the bus task, using the walking flag.
			if (activity != null && !activity.walkSearchDone) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.showWalkSearchError(true);
					}
				});
			}
		}
	}

	@Override
	public void setListeners() {
		// The three tab icons share onClick, which ignores them while a search spinner is visible.
		backButton.setOnClickListener(this);
		swapButton.setOnClickListener(this);
		startAddressLayout.setOnClickListener(this);
		endAddressLayout.setOnClickListener(this);
		busTabIcon.setOnClickListener(this);
		driveTabIcon.setOnClickListener(this);
		walkTabIcon.setOnClickListener(this);
		// Registers this activity for page changes, so swiping reaches onPageSelected and selects
		// the matching tab.
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void setViews() {
		// The + "" writes "null" rather than failing when a name is null.
		startAddressText.setText("" + startName);
		endAddressText.setText("" + endName);
	}

}
