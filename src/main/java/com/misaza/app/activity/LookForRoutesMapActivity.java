/*
 * Shows bus, driving and walking route plans between a start and an end point on an AMap map, with
 * a pager of plan summaries and a sliding drawer listing the steps of the selected plan. The route
 * lists and their plan wrappers arrive as Intent extras, and pathPlans holds the plans of the
 * current route type for both the pager and the step list. Picking a plan, either by swiping the
 * pager or through showPlan, rebuilds the header texts and step rows and, once showRouteOverlay is
 * set, redraws the route on the map. Switching to a type with no loaded plans starts an
 * asynchronous RouteSearch, and its callback refills the lists before showRouteResults rebuilds
 * the pager. A button can also hand the target point to an installed map app.
 */
package com.misaza.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.CancelableCallback;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.overlay.BusRouteOverlay;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.maps.overlay.WalkRouteOverlay;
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
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.adapter.AppItemAdapter;
import com.misaza.app.adapter.LookForRoutesOnePlanItemAdapter;
import com.misaza.app.adapter.LookForRoutesOneRouteFragmentAdapter;
import com.misaza.app.bean.APP;
import com.misaza.app.bean.LSBusPathPlan;
import com.misaza.app.bean.LSDrivePathPlan;
import com.misaza.app.bean.LSPathPlan;
import com.misaza.app.bean.LSPathPlanItem;
import com.misaza.app.bean.LSWalkPathPlan;
import com.misaza.app.bean.LookForRoutesStep;
import com.misaza.app.bean.LookForRoutesWay;
import com.misaza.app.fragment.LookForRoutesWayFragment;
import com.misaza.app.utils.LookForMapsUtils;
import com.misaza.app.views.CustomViewPager;
import com.misaza.app.views.MapUtils;
import com.misaza.app.views.WrappingSlidingDrawer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own listener for pager scrolling, clicks, camera animation, info windows, map and
 * marker clicks, route search results and pager item clicks, so all of that state lives in the
 * fields below.
 */
public class LookForRoutesMapActivity extends BaseFragmentActivity implements OnPageChangeListener, View.OnClickListener, CancelableCallback, 
	InfoWindowAdapter,
	OnInfoWindowClickListener, OnMapClickListener, OnMarkerClickListener, OnRouteSearchListener, LookForRoutesWayFragment.OnPagerItemClickListener{

	/**
	 * Keys read by loadIntentData: points come as Parcelable LatLonPoint, path and plan lists as
	 * Serializable ArrayLists, and the type and position as ints.
	 */
	public static final String EXTRA_START_POINT = "extra_start_point";
	public static final String EXTRA_END_POINT = "extra_end_point";
	public static final String EXTRA_TARGET_POINT = "extra_target_point";
	public static final String EXTRA_MY_LOCATION = "extra_my_location";
	public static final String EXTRA_BUS_PATHS = "extra_bus_paths";
	public static final String EXTRA_DRIVE_PATHS = "extra_drive_paths";
	public static final String EXTRA_WALK_PATHS = "extra_walk_paths";
	public static final String EXTRA_START_NAME = "extra_start_name";
	public static final String EXTRA_TARGET_NAME = "extra_target_name";
	public static final String EXTRA_ROUTE_TYPE = "extra_route_type";
	public static final String EXTRA_BUS_PATH_PLANS = "extra_bus_path_plans";
	public static final String EXTRA_DRIVE_PATH_PLANS = "extra_drive_path_plans";
	public static final String EXTRA_WALK_PATH_PLANS = "extra_walk_path_plans";
	public static final String EXTRA_ROUTE_POSITION = "extra_route_position";
	
	
	/**
	 * Every switch on routeType matches these values; any other value leaves pathPlans empty and
	 * draws no route.
	 */
	public static final int ROUTE_TYPE_BUS = 1;
	public static final int ROUTE_TYPE_DRIVE = 2;
	public static final int ROUTE_TYPE_WALK = 3;
	/**
	 * The same list instance is handed to the pager adapter in initViews, and loadPlansForType
	 * refills it in place with the plans of the current type.
	 */
	private ArrayList<LSPathPlan> pathPlans = new ArrayList<LSPathPlan>();
	/**
	 * Step rows of the selected plan, with a start-name header row always inserted at index 0 by
	 * buildPlanItems.
	 */
	private ArrayList<LSPathPlanItem> planItems = new ArrayList<LSPathPlanItem>();
	
	private MapView mapView;
	AMap aMap;
	private UiSettings uiSettings;
	AlertDialog chooserDialog;
	private boolean firstLayout = true;
	private View emptyView;
	private int routeType;
	/**
	 * Indexes both pathPlans and the matching raw path list (busPaths, drivePaths or walkPaths),
	 * so those lists must stay in the same order; the search callbacks fill each pair in one loop
	 * for that reason.
	 */
	private int routePosition;
	/**
	 * This is the page whose plan was last shown. It lets onPageScrollStateChanged
	 * skip the rebuild when the pager settles back on the same page.
	 */
	private int lastPlanPosition;

	private ImageView backButton;
	
	private TextView planText;
	private TextView distanceText;
	private TextView durationText;
	
	View drawerContent;
	
	WrappingSlidingDrawer drawer;
	private LookForRoutesOnePlanItemAdapter planItemAdapter;
	private ListView planListView;
	
	private ProgressBar progressBar;
	private ArrayList<LookForRoutesWay> routeWays;
	CustomViewPager viewPager;
	
	/**
	 * Height of the drawer's handle view, copied onto the pager so the pager takes up the same
	 * space when the drawer is closed.
	 */
	int viewPagerHeight;
	
	@SuppressWarnings("unused")
	private ArrayList<LookForRoutesStep> routeSteps;
	private RouteSearch routeSearch;
	LatLonPoint startPoint;
	LatLonPoint endPoint;
	private LatLonPoint targetPoint;
	private String startName;
	private String targetName;

	private LatLonPoint myLocation;
	private LookForRoutesOneRouteFragmentAdapter routeFragmentAdapter;
	private ArrayList<BusPath> busPaths;
	private ArrayList<DrivePath> drivePaths;
	private ArrayList<WalkPath> walkPaths;
	private ArrayList<LSBusPathPlan> busPathPlans;
	private ArrayList<LSDrivePathPlan> drivePathPlans;
	private ArrayList<LSWalkPathPlan> walkPathPlans;
	private LayoutInflater layoutInflater;
	/**
	 * Messages sent here pick a plan: arg1 is the plan index passed to showPlan.
	 */
	Handler routeHandler;
	/**
	 * Set by the drawer listeners; switchRouteType reads it to close an open drawer when the type
	 * changes.
	 */
	boolean drawerVisible;
	/**
	 * Upper bound for the drawer height, applied each time a plan is shown.
	 */
	private int screenHeight;
	private Marker selectedMarker;
	ArrayList<String> appPackageNames = new ArrayList<String>();
	
	private ImageView locateButton;
	private ImageView zoomInButton;
	private ImageView zoomOutButton;
	
	private Button openMapButton;
	/**
	 * Stays false until the first timer run or the drawer opens; while false, showPlan and page
	 * changes update texts and steps but leave the map alone.
	 */
	boolean showRouteOverlay;
	
	/**
	 * The order matters: initMap starts the 500 ms timer, loadIntentData fills the route lists and
	 * pathPlans, initViews reads pathPlans and routePosition, and bindListeners needs the views
	 * that initViews looked up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_for_one_route);
        mapView = (MapView)findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
		
        initMap();
		
		loadIntentData();
		
		initViews();

        bindListeners();
	}
	
	@Override
	protected void onDestroy() {
		// MapView needs each lifecycle event forwarded to it, here and in the three methods below,
		// or its rendering and resources are not managed.
		super.onDestroy();
		mapView.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}



	/**
	 * Holds the activity through a WeakReference so a queued message does not keep a finished
	 * activity alive; a message arriving after collection is dropped.
	 */
	private static class RouteHandler extends Handler {
		private final WeakReference<LookForRoutesMapActivity> reference;

		public RouteHandler(LookForRoutesMapActivity activity) {
			this.reference = new WeakReference<LookForRoutesMapActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			LookForRoutesMapActivity activity = reference.get();
			if(activity!=null)
				activity.showPlan(msg.arg1);
		}
		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only the first focus gain measures the handle, because by then the layout has run and
		// getHeight is no longer 0.
		if(firstLayout){
			firstLayout = false;
			viewPagerHeight = drawerContent.getHeight();
			setViewPagerHeight(viewPagerHeight);
		}
	}
	
	/**
	 * Drawing touches the map and views, so it is posted to the UI thread. The task cancels its
	 * own timer there, so each timer draws once. From then on the route is on the map, so a new
	 * type or plan draws its own route in its place.
	 */
	private final class PlanRefreshTask extends TimerTask {
		/**
		 * The timer that scheduled this task, kept so the task can stop its own repeats.
		 */
		private Timer timer;

		private PlanRefreshTask(Timer timer) {
			this.timer = timer;
		}

		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Cancelling before drawing stops any further scheduled runs, though a run
					// already posted to the UI thread may still arrive.
					if(timer!=null)
						timer.cancel();
					drawSelectedRoute();
					showRouteOverlay = true;
				}
			});
		}
	}
	
	private final class MapLoadedListener implements OnMapLoadedListener {
		@Override
		public void onMapLoaded() {
		}
	}
	
	/**
	 * A pick opens the chosen map app; with the box ticked it is stored as the default map.
	 */
	private static class AppChooserItemClickListener implements OnItemClickListener {
		private ArrayList<APP> apps;
		private CheckBox isDefaultCheckBox;
		private LatLonPoint point;
		private String name;
		private LookForRoutesMapActivity activity;
		public AppChooserItemClickListener(
			LookForRoutesMapActivity activity,
			ArrayList<APP> apps, CheckBox isDefaultCheckBox,
			LatLonPoint point,
			String name) {
			this.activity = activity;
			this.apps = apps;
			this.isDefaultCheckBox = isDefaultCheckBox;
			this.point = point;
			this.name = name;
		}
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position, long id){
			// The position indexes apps directly, because the chooser's AppItemAdapter is built
			// from the same list in the same order.
			String appPackageName = apps.get(position).getPackageName();
			if(isDefaultCheckBox.isChecked())
				activity.session.setDefaultMap(appPackageName);
			LookForMapsUtils.toMap(activity, appPackageName, point, "" + name);
			// chooserDialog is the dialog created in openInMapApp that holds this list, so it is
			// closed right after the map app is launched.
			activity.chooserDialog.cancel();
		}
	}
	
	/**
	 * Sizes the pager to the drawer's handle once the handle has its height.
	 */
	private static class LayoutPreDrawListener implements android.view.ViewTreeObserver.OnPreDrawListener {
		private final WeakReference<LookForRoutesMapActivity> reference;

		LayoutPreDrawListener(LookForRoutesMapActivity activity) {
			reference = new WeakReference<LookForRoutesMapActivity>(activity);
		}

		@Override
		public boolean onPreDraw() {
			LookForRoutesMapActivity activity = reference.get();
			// A height of 0 means the view is not laid out yet. Comparing with the stored height
			// avoids calling setLayoutParams on every frame, since each call asks for another
			// layout pass and pre-draw.
			if (activity != null && activity.drawerContent.getHeight() > 0
					&& activity.viewPagerHeight != activity.drawerContent.getHeight()) {
				activity.viewPagerHeight = activity.drawerContent.getHeight();
				activity.setViewPagerHeight(activity.viewPagerHeight);
			}
			// Returning true lets the current frame draw; the listener stays registered and runs
			// before every draw.
			return true;
		}
	}

	/**
	 * A closed drawer gives its place back to the plan pager.
	 */
	private static class DrawerCloseListener implements WrappingSlidingDrawer.OnDrawerCloseListener {
		private final WeakReference<LookForRoutesMapActivity> reference;

		DrawerCloseListener(LookForRoutesMapActivity activity) {
			reference = new WeakReference<LookForRoutesMapActivity>(activity);
		}

		@Override
		public void onDrawerClosed() {
			LookForRoutesMapActivity activity = reference.get();
			if (activity != null) {
				// Hiding the drawer and showing the pager reverses onPagerItemClick.
				activity.drawerVisible = false;
				activity.drawer.setVisibility(View.INVISIBLE);
				activity.viewPager.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * An open drawer shows the steps of the plan and the route drawn on the map.
	 */
	private static class DrawerOpenListener implements WrappingSlidingDrawer.OnDrawerOpenListener {
		private final WeakReference<LookForRoutesMapActivity> reference;

		DrawerOpenListener(LookForRoutesMapActivity activity) {
			reference = new WeakReference<LookForRoutesMapActivity>(activity);
		}

		@Override
		public void onDrawerOpened() {
			LookForRoutesMapActivity activity = reference.get();
			if (activity != null) {
				activity.drawerVisible = true;
				// Opening the drawer turns on route drawing, so from now on any plan change
				// redraws the map.
				activity.showRouteOverlay = true;
			}
		}
	}

	private void initViews(){
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		backButton = (ImageView) findViewById(R.id.top_back_button);
		locateButton = (ImageView) findViewById(R.id.locate_button);
		zoomInButton = (ImageView) findViewById(R.id.zoom_in_button);
		zoomOutButton = (ImageView) findViewById(R.id.zoom_out_button);
		
		viewPager = (CustomViewPager) findViewById(R.id.routes_view_pager);

		// The adapter shares pathPlans, so changes made by loadPlansForType show up when the pager
		// refreshes.
		routeFragmentAdapter = new LookForRoutesOneRouteFragmentAdapter(getSupportFragmentManager(), pathPlans);
		routeFragmentAdapter.setOnPagerItemClickListener(this);
		viewPager.setAdapter(routeFragmentAdapter);
		
		drawer = (WrappingSlidingDrawer) findViewById(R.id.slidingdrawer);
		planText = (TextView) findViewById(R.id.look_for_search_result_head_plan);
		distanceText = (TextView) findViewById(R.id.look_for_search_result_head_distance);
		durationText = (TextView) findViewById(R.id.look_for_search_result_head_duration);
		
		drawerContent = findViewById(R.id.drawer_content_button);
		
		planListView = (ListView) findViewById(R.id.routes_list_view);
		
		// buildPlanItems reads pathPlans.get(routePosition), so it relies on loadIntentData having
		// run first.
		buildPlanItems();
		planItemAdapter = new LookForRoutesOnePlanItemAdapter(this, planItems);
		planListView.setAdapter(planItemAdapter);

		viewPager.setOnPageChangeListener(this);
		// The listener is attached before this call, but lastPlanPosition already equals
		// routePosition, so any idle callback from it leaves the plan as it is.
		viewPager.setCurrentItem(routePosition);
				
		if(pathPlans!=null&&pathPlans.size()>0){
			// For routePosition 0 the header reads "1、" followed by the plan text, because
			// positions are shown 1-based.
			planText.setText("" + (routePosition+1) + "、" + pathPlans.get(routePosition).getPlan());
			distanceText.setText("" + pathPlans.get(routePosition).getDistanceStr());
			durationText.setText("" + pathPlans.get(routePosition).getDurationStr());
		}
		
		// The handle may change height after the first focus measurement, so every draw checks it
		// again.
		drawerContent.getViewTreeObserver().addOnPreDrawListener(
			new LayoutPreDrawListener(this));
		
		emptyView = findViewById(R.id.routes_empty_view);
		
		openMapButton = (Button) findViewById(R.id.open_map_button);
		
		// Runs once the views exist so it can act on the starting route type.
		onRouteTypeChanged(routeType);
	}
	
	/**
	 * Copies the plan list of the current routeType into the shared pathPlans list without
	 * replacing the list object, so the adapter keeps the same reference.
	 */
	private void loadPlansForType() {
		pathPlans.clear();
			switch (routeType) {
			case ROUTE_TYPE_BUS:
				this.pathPlans.addAll(this.busPathPlans);
				break;
			case ROUTE_TYPE_DRIVE:
				this.pathPlans.addAll(this.drivePathPlans);
				break;
			case ROUTE_TYPE_WALK:
				this.pathPlans.addAll(this.walkPathPlans);
				break;
			default:
				break;
			}
	}
	
	/**
	 * An empty pathPlans returns early and leaves the previous rows untouched. Otherwise a plan
	 * with, say, 4 steps gives 5 rows: the start-name header followed by those 4 steps.
	 */
	private void buildPlanItems() {
		if(pathPlans.size()==0)
			return;
		if(planItems==null)
			planItems = new ArrayList<LSPathPlanItem>();
		planItems.clear();
		
		LSPathPlan pathPlan = pathPlans.get(routePosition);
		
		// Each plan subclass keeps its steps under its own getter, so the runtime type decides
		// which list is copied.
		if(pathPlan instanceof LSBusPathPlan){
			LSBusPathPlan busPathPlan = (LSBusPathPlan) pathPlan;
			planItems.addAll(busPathPlan.getLsBusPathItems());
		} else	if(pathPlan instanceof LSDrivePathPlan){
			LSDrivePathPlan drivePathPlan = (LSDrivePathPlan) pathPlan;
			planItems.addAll(drivePathPlan.getLsDrivePathPlanItems());
		} else	if(pathPlan instanceof LSWalkPathPlan){
			LSWalkPathPlan walkPathPlan = (LSWalkPathPlan) pathPlan;
			planItems.addAll(walkPathPlan.getLsWalkPathPlanItems());
		}

		// first row of the list shows the start name
		final LSPathPlanItem header = new LSPathPlanItem();
		header.setType(3);
		header.setContent("" + startName);
		planItems.add(0, header);
	}
	
	/**
	 * Replaces the height in the existing layout params and reassigns them so the pager is laid
	 * out again.
	 */
	private void setViewPagerHeight(int height) {
		android.view.ViewGroup.LayoutParams params = viewPager.getLayoutParams();
		params.height = height;
		viewPager.setLayoutParams(params);
	}
	/**
	 * The same resize as setViewPagerHeight, applied to the drawer.
	 */
	private void setDrawerHeight(int height) {
		android.view.ViewGroup.LayoutParams params = drawer.getLayoutParams();
		params.height = height;
		drawer.setLayoutParams(params);
	}
	
	private void bindListeners(){
		drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
		drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
		backButton.setOnClickListener(this);
		locateButton.setOnClickListener(this);
		zoomInButton.setOnClickListener(this);
		zoomOutButton.setOnClickListener(this);
		openMapButton.setOnClickListener(this);
		findViewById(R.id.look_for_bus_toggle_button).setOnClickListener(this);
		findViewById(R.id.look_for_drive_toggle_button).setOnClickListener(this);
		findViewById(R.id.look_for_walk_toggle_button).setOnClickListener(this);
	}
	
	/**
	 * Missing extras leave the lists and points null. The route type defaults to bus and the
	 * position to 0, and lastPlanPosition starts equal to routePosition so the first idle pager
	 * event does not rebuild the same plan.
	 */
	private void loadIntentData() {
		final Intent intent = getIntent();
		busPaths = (ArrayList<BusPath>) intent.getSerializableExtra(EXTRA_BUS_PATHS);
		drivePaths = (ArrayList<DrivePath>) intent.getSerializableExtra(EXTRA_DRIVE_PATHS);
		walkPaths = (ArrayList<WalkPath>) intent.getSerializableExtra(EXTRA_WALK_PATHS);
		busPathPlans = (ArrayList<LSBusPathPlan>) intent.getSerializableExtra(EXTRA_BUS_PATH_PLANS);
		drivePathPlans = (ArrayList<LSDrivePathPlan>) intent.getSerializableExtra(EXTRA_DRIVE_PATH_PLANS);
		walkPathPlans = (ArrayList<LSWalkPathPlan>) intent.getSerializableExtra(EXTRA_WALK_PATH_PLANS);
		startName = intent.getStringExtra(EXTRA_START_NAME);
		targetName = intent.getStringExtra(EXTRA_TARGET_NAME);
		routeType = intent.getIntExtra(EXTRA_ROUTE_TYPE, ROUTE_TYPE_BUS);
		routePosition = intent.getIntExtra(EXTRA_ROUTE_POSITION, 0);
		lastPlanPosition = routePosition;
		startPoint = intent.getParcelableExtra(EXTRA_START_POINT);
		endPoint = intent.getParcelableExtra(EXTRA_END_POINT);
		targetPoint = intent.getParcelableExtra(EXTRA_TARGET_POINT);
		myLocation = intent.getParcelableExtra(EXTRA_MY_LOCATION);
		
		// Fills pathPlans here, before initViews gives the list to the pager adapter.
		loadPlansForType();
		
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		
		routeHandler = new RouteHandler(this);
		
		// Results of the async searches come back to the on*RouteSearched methods of this
		// activity.
		routeSearch = new RouteSearch(LookForRoutesMapActivity.this);
		routeSearch.setRouteSearchListener(this);
	}
	
	@Override
	public void onBackPressed() {
		// Back closes an open drawer first; only when it is not shown does Back leave the
		// activity.
		if(drawer.isShown()){
			drawer.animateClose();
		} else
			super.onBackPressed();
	}
	
	/**
	 * Returning null from this and getInfoWindow makes the map use its default info window for
	 * markers.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}
	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}
	@Override
	public void onInfoWindowClick(Marker marker) {
	}
	
	@Override
	public void onMapClick(LatLng arg0) {
		// A tap on empty map hides the info window of the last tapped marker and closes an open
		// drawer.
		if(selectedMarker!=null)
			selectedMarker.hideInfoWindow();
		
		if(drawer!=null&&drawer.isOpened())
			drawer.animateClose();
	}
	@Override
	public boolean onMarkerClick(Marker marker) {
		selectedMarker = marker;
		// Records the tapped marker for onMapClick; returning false leaves the map's default
		// marker handling in place.
		return false;
	}
	/**
	 * Renders the label layout into a bitmap and uses it as the marker icon. The inflater is
	 * created on first use and then reused.
	 */
	private void addMarkerAt(double latitude, double longitude) {
		if (layoutInflater == null)
			layoutInflater = LayoutInflater.from(this);
		View root = layoutInflater.inflate(R.layout.label, null);
		TextView labelTextView = (TextView) root.findViewById(R.id.label_text);
		labelTextView.setBackgroundResource(R.drawable.label_b);
		final MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(new LatLng(latitude, longitude));
		markerOptions.perspective(true);
		markerOptions.draggable(true);
		markerOptions.icon(BitmapDescriptorFactory.fromView(root));
		aMap.addMarker(markerOptions);
	}
	
	private void initMap() {
		// The map and its UI settings are set up only when aMap has not been obtained yet; the
		// load listener and the timer below are set on every call.
		if (aMap == null) {
			aMap = mapView.getMap();
			uiSettings = aMap.getUiSettings();
			aMap.getUiSettings().setZoomControlsEnabled(false);
			uiSettings.setCompassEnabled(true);
			aMap.getUiSettings().setTiltGesturesEnabled(false);
			aMap.getUiSettings().setRotateGesturesEnabled(false);
			setMapListeners();
		}
		aMap.setOnMapLoadedListener(new MapLoadedListener());
		Timer timer = new Timer();
		// The first run comes 500 ms after this call and repeats every 300 ms until
		// PlanRefreshTask cancels the timer.
		timer.scheduleAtFixedRate(new PlanRefreshTask(timer), 500, 300);
	}
	
	private void onRouteTypeChanged(int routeType) {
	}
	
	/**
	 * Picks the raw path at routePosition for the current type. An empty or null list passes a
	 * null path, and each show*Route method then shows the empty view with endpoint markers
	 * instead of a route.
	 */
	final void drawSelectedRoute() {
		switch (routeType) {
		case ROUTE_TYPE_BUS:
			BusPath busPath = null;
			if (busPaths != null && busPaths.size() > 0)
				busPath = busPaths.get(routePosition);
			showBusRoute(busPath, startPoint, endPoint);
			break;
		case ROUTE_TYPE_DRIVE:
			DrivePath drivePath = null;
			if (drivePaths != null && drivePaths.size() > 0)
				drivePath = drivePaths.get(routePosition);
			showDriveRoute(drivePath, startPoint, endPoint);
			break;
		case ROUTE_TYPE_WALK:
			WalkPath walkPath = null;
			if (walkPaths != null && walkPaths.size() > 0)
				walkPath = walkPaths.get(routePosition);
			showWalkRoute(walkPath, startPoint, endPoint);
			break;
		}
	}
	
	private void setMapListeners() {
		aMap.setOnMapClickListener(this);
		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
		aMap.setInfoWindowAdapter(this);
	}
	
	private void showBusRoute(BusPath busPath, LatLonPoint startPoint, LatLonPoint endPoint) {
		// Clearing removes the previous route and markers, so only one route is on the map at a
		// time.
		aMap.clear();// 清理地图上的所有覆盖物

		if(busPath==null){
			// With no bus path, the message depends on the point distance: a result below 1000
			// shows the too-close text, and anything else shows the too-far text.
			if(MapUtils.getDistance(this.startPoint, this.endPoint)<1000)
				ShowMessage.show(this, "距离太近，请选择其它交通方式");
			else
				ShowMessage.show(this, "距离太远，请选择其它交通方式");
			viewPager.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
			addEndpointMarkers();
			return;
		} else {
			viewPager.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
			BusRouteOverlay busRouteOverlay = new BusRouteOverlay(this,
				aMap, busPath, startPoint, endPoint);
			// Removing first drops anything this overlay holds before its pieces are added;
			// zoomToSpan then fits the camera to the route.
			busRouteOverlay.removeFromMap();
			busRouteOverlay.addToMap();
			busRouteOverlay.zoomToSpan();
		}
	}

	private void showDriveRoute(DrivePath drivePath, LatLonPoint startPoint, LatLonPoint endPoint) {
		aMap.clear();// 清理地图上的所有覆盖物

		if(drivePath==null){
			viewPager.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
			addEndpointMarkers();
			return;
		} else {
			viewPager.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
			DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
				this,
				aMap, drivePath, startPoint, endPoint);
			drivingRouteOverlay.removeFromMap();
			drivingRouteOverlay.addToMap();
			drivingRouteOverlay.zoomToSpan();
		}
	}
	
	/**
	 * Marks the user's location with an icon and the target with a label; either one is skipped
	 * when its point is null.
	 */
	private void addEndpointMarkers() {
		if(myLocation!=null)
			MapUtils.addIconMarker(this, aMap, "" + myLocation.getLatitude(), "" + myLocation.getLongitude());
		if(targetPoint!=null)
			MapUtils.addLabelMarker(this, aMap, "" + targetPoint.getLatitude(), "" + targetPoint.getLongitude());
	}
	
	private void showWalkRoute(WalkPath walkPath, LatLonPoint startPoint, LatLonPoint endPoint) {
		aMap.clear();// 清理地图上的所有覆盖物

		if(walkPath==null){
			viewPager.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
			addEndpointMarkers();
			return;
		} else {
			viewPager.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
			WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this,
				aMap, walkPath, startPoint, endPoint);
			walkRouteOverlay.removeFromMap();
			walkRouteOverlay.addToMap();
			walkRouteOverlay.zoomToSpan();
		}
	}
	
	/**
	 * Both position fields are set before the empty check, so a later idle pager event on this
	 * page does not rebuild it a second time.
	 */
	private void showPlan(int position) {
		this.routePosition = position;
		lastPlanPosition = position;
		if (pathPlans==null||pathPlans.size() == 0)
			return;
		
		LSPathPlan pathPlan = pathPlans.get(routePosition);
		
		planText.setText("" + (routePosition+1) + "、" + pathPlan.getPlan());
		distanceText.setText("" + pathPlan.getDistanceStr());
		durationText.setText("" + pathPlan.getDurationStr());
		
		buildPlanItems();
		// A new adapter is built each time because buildPlanItems refills the same planItems list.
		planItemAdapter = new LookForRoutesOnePlanItemAdapter(this, planItems);
		planListView.setAdapter(planItemAdapter);
		
		// Keeps the drawer from growing taller than the screen once a plan with many steps is
		// loaded.
		if(drawer.getHeight()>screenHeight)
			setDrawerHeight(screenHeight);

		if(showRouteOverlay)
			drawSelectedRoute();
	}
	
	/**
	 * True only when the plan list of the current route type exists and has at least one entry.
	 */
	private boolean hasRoutesForType() {
		switch (routeType) {
		case ROUTE_TYPE_BUS:
			if(busPathPlans!=null&&busPathPlans.size()>0)
				return true;
			break;
		case ROUTE_TYPE_DRIVE:
			if(drivePathPlans!=null&&drivePathPlans.size()>0)
				return true;
			break;
		case ROUTE_TYPE_WALK:
			if(walkPathPlans!=null&&walkPathPlans.size()>0)
				return true;
			break;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Animates over 300 ms; the callback receives onFinish or onCancel when the animation ends.
	 */
	private void animateCamera(CameraUpdate cameraUpdate, CancelableCallback callback) {
		aMap.animateCamera(cameraUpdate, 300, callback);
	}

	private void searchWalkRoute(LatLonPoint fromAndTo_from, LatLonPoint fromAndTo_to) {
		progressBar.setVisibility(View.VISIBLE);
		FromAndTo fromAndTo = new FromAndTo(fromAndTo_from, fromAndTo_to);
		// Walk query with mode 0 for the given start and end.
		WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
		routeSearch.calculateWalkRouteAsyn(query);// 开始算路
	}
	
	private void searchDriveRoute(LatLonPoint fromAndTo_from,
	LatLonPoint fromAndTo_to) {
		progressBar.setVisibility(View.VISIBLE);
		FromAndTo fromAndTo = new FromAndTo(fromAndTo_from, fromAndTo_to);
		// Driving query with mode 0, no waypoints, no avoid polygons and an empty avoid-road name.
		DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
		0, null, null, "");
		routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
	}
	
	private void searchBusRoute(LatLonPoint fromAndTo_from,
		LatLonPoint fromAndTo_to, String cityCode) {
		progressBar.setVisibility(View.VISIBLE);
		FromAndTo fromAndTo = new FromAndTo(fromAndTo_from, fromAndTo_to);
		// Bus query in the default mode, in the given city, with night buses flagged 0.
		BusRouteQuery query = new BusRouteQuery(fromAndTo, RouteSearch.BusDefault, cityCode, 0);
		routeSearch.calculateBusRouteAsyn(query);		
	}
	
	/**
	 * Uses the default map app stored in the session when it is installed. With exactly one app it
	 * opens that app directly, and with several it shows a chooser; with none it shows a message.
	 */
	private void openInMapApp(LatLonPoint point, String name) {
		ArrayList<APP> apps = LookForMapsUtils.getAllApps(this);
		appPackageNames.clear();
		for(APP app : apps)
			appPackageNames.add(app.getPackageName());
		if(apps.size()==0)
			ShowMessage.show(this, getResources().getString(R.string.no_map_app));
		else {
		    	String appPackageNameInSettings = session.getDefaultMap();
			if(appPackageNames.contains(appPackageNameInSettings))
				LookForMapsUtils.toMap(this, appPackageNameInSettings, point, name);
			else if(apps.size()==1)
				LookForMapsUtils.toMap(this, appPackageNames.get(0), point, name);
			else {
				View appChooserView = LayoutInflater.from(this).inflate(R.layout.layout_app_chooser, null);
				CheckBox isDefaultCheckBox = (CheckBox) appChooserView.findViewById(R.id.is_default_checkbox);
				ListView appsListView = (ListView) appChooserView.findViewById(R.id.apps_list_view);
				appsListView.setAdapter(new AppItemAdapter(this, apps));
				// Built from the Builder without content so the custom view can be set after the
				// first show.
				chooserDialog = new AlertDialog.Builder(this).setTitle("请选择").create();
				chooserDialog.setCanceledOnTouchOutside(true);
				// The dialog builds its own layout when it is first shown, so the custom view is
				// set after show() to keep it from being replaced.
				chooserDialog.show();
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				chooserDialog.setContentView(appChooserView, params);
				appsListView.setOnItemClickListener(new AppChooserItemClickListener(this, apps, isDefaultCheckBox, point, name));
				chooserDialog.show();
			}
		}
	}
	
	/**
	 * A null result becomes an empty one, whose null start position makes the method return. A
	 * result whose start differs from startPoint belongs to an older query and is dropped, as is
	 * any nonzero error code, with no message.
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
		progressBar.setVisibility(View.INVISIBLE);
		if(result==null)
			result = new BusRouteResult();
		if(result.getStartPos()==null||!result.getStartPos().equals(startPoint)||errorCode!=0){
			return;
		}
		if(result!=null&&result.getPaths()!=null&&result.getPaths().size()>0){
			// busPaths and busPathPlans are refilled in one loop so that index i of each refers to
			// the same path.
			busPathPlans.clear();
			if(busPaths!=null)
				busPaths.clear();
			else
				busPaths = new ArrayList<BusPath>();
			for(BusPath busPath : result.getPaths()){
				this.busPaths.add(busPath);
				LSBusPathPlan pathPlan = new LSBusPathPlan(busPath);
				busPathPlans.add(pathPlan);
			}
			// loadPlansForType copies the list of whatever routeType is current when the result
			// arrives, and buildPlanItems then reads plan routePosition, which switchRouteType set
			// to 0.
			loadPlansForType();
			buildPlanItems();
			showRouteResults();
		} else{
			// A result with no paths shows the distance message and the empty view.
			showNoBusRoute(false);
		}
	}
	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		progressBar.setVisibility(View.INVISIBLE);
		if(result==null)
			result = new DriveRouteResult();
		// A missing or different start position shows the empty view instead of dropping the
		// result silently as the bus callback does.
		if(result.getStartPos()==null||!result.getStartPos().equals(startPoint)){
			showNoDriveRoute(false);
			return;
		}
		if(errorCode==0){
			if(result!=null&&result.getPaths()!=null&&result.getPaths().size()>0){
				drivePathPlans.clear();
				if(drivePaths!=null)
					drivePaths.clear();
				else
					drivePaths = new ArrayList<DrivePath>();
				for(DrivePath drivePath : result.getPaths()){
					this.drivePaths.add(drivePath);
					LSDrivePathPlan pathPlan = new LSDrivePathPlan(drivePath);
					drivePathPlans.add(pathPlan);
				}
				loadPlansForType();
				buildPlanItems();
				showRouteResults();
			} else{
				showNoDriveRoute(false);
			}
		} else{
			showNoDriveRoute(false);
		}
	}

	
	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
		progressBar.setVisibility(View.INVISIBLE);
		if(result==null)
			result = new WalkRouteResult();
		if(result.getStartPos()==null||!result.getStartPos().equals(startPoint)){
			showNoWalkRoute(false);
			return;
		}
		if(errorCode==0){
			if(result!=null&&result.getPaths()!=null&&result.getPaths().size()>0){
				walkPathPlans.clear();
				if(walkPaths!=null)
					walkPaths.clear();
				else
					walkPaths = new ArrayList<WalkPath>();
				for(WalkPath walkPath : result.getPaths()){
					this.walkPaths.add(walkPath);
					LSWalkPathPlan pathPlan = new LSWalkPathPlan(walkPath);
					walkPathPlans.add(pathPlan);
				}
				loadPlansForType();
				buildPlanItems();
				showRouteResults();
			} else{
				showNoWalkRoute(false);
			}
		} else{
			showNoWalkRoute(false);
		}
	}
	
	/**
	 * silent suppresses only the distance message; the pager is hidden and the empty view shown
	 * either way.
	 */
	private void showNoBusRoute(boolean silent) {
		if(!silent)
			if(MapUtils.getDistance(startPoint, endPoint)<1000)
				ShowMessage.show(this, "距离太近，请选择其它交通方式");
			else
				ShowMessage.show(this, "距离太远，请选择其它交通方式");
		viewPager.setVisibility(View.INVISIBLE);
		emptyView.setVisibility(View.VISIBLE);
	}
	
	private void showNoDriveRoute(boolean silent) {
		viewPager.setVisibility(View.INVISIBLE);
		emptyView.setVisibility(View.VISIBLE);
	}
	
	private void showNoWalkRoute(boolean silent) {
		viewPager.setVisibility(View.INVISIBLE);
		emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * An empty plan list clears the map down to the endpoint markers. Otherwise a new adapter
	 * replaces the pager contents, and showPlan updates the header, steps and, if enabled, the map
	 * for the current position.
	 */
	private void showRouteResults() {
		if(pathPlans==null||pathPlans.size()==0){
			viewPager.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
			aMap.clear();
			addEndpointMarkers();
			return;
		}
		routeFragmentAdapter = new LookForRoutesOneRouteFragmentAdapter(getSupportFragmentManager(), pathPlans);
		routeFragmentAdapter.setOnPagerItemClickListener(this);
		viewPager.setAdapter(routeFragmentAdapter);
		showPlan(routePosition);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// Only the idle state matters: the plan changes once the swipe has settled, not while it
		// is moving.
		switch(state){
			case ViewPager.SCROLL_STATE_IDLE:
				routePosition = viewPager.getCurrentItem();
				// Swiping from plan 0 to plan 1 rebuilds texts, steps and route. A swipe that
				// springs back to the same page leaves currentItem equal to lastPlanPosition and
				// does nothing.
				if(routePosition!=lastPlanPosition){
					LSPathPlan pathPlan = pathPlans.get(routePosition);
					planText.setText("" + (routePosition+1) + "、" + pathPlan.getPlan());
					distanceText.setText("" + pathPlan.getDistanceStr());
					durationText.setText("" + pathPlan.getDurationStr());
					buildPlanItems();
					planItemAdapter = new LookForRoutesOnePlanItemAdapter(this, planItems);
					planListView.setAdapter(planItemAdapter);
					
					if(drawer.getHeight()>screenHeight)
						setDrawerHeight(screenHeight);
						
					if(showRouteOverlay)
						drawSelectedRoute();
					
					lastPlanPosition = routePosition;
				}
				break;
		}
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	
	}
	@Override
	public void onPageSelected(int arg0) {
	}
	
	@Override
	public void onCancel(){
	}
	
	@Override
	public void onFinish(){
	}
	
	@Override
	public void onClick(View view) {
		// Back is handled before the progress check so it still works while a search is running.
		if(view.getId()==R.id.top_back_button) {
			onBackPressed();
			return;
		}
		
		// Any other button is ignored while the progress bar is visible, which is while a route
		// search is pending.
		if(progressBar!=null&&progressBar.getVisibility()==View.VISIBLE)
			return;
		
		switch(view.getId()) {
		case R.id.top_back_button:
			onBackPressed();
			break;
		case R.id.look_for_bus_toggle_button:
			switchRouteType(ROUTE_TYPE_BUS);
			break;
		case R.id.look_for_drive_toggle_button:
			switchRouteType(ROUTE_TYPE_DRIVE);
			break;
		case R.id.look_for_walk_toggle_button:
			switchRouteType(ROUTE_TYPE_WALK);
			break;
		case R.id.locate_button:
			if(myLocation != null){
				LatLng latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
				// Centres on the user's location at the current zoom, with tilt and bearing reset
				// to 0.
				animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, aMap.getCameraPosition().zoom, 0, 0)), this);
			}
			break;
		case R.id.zoom_in_button:
			aMap.animateCamera(CameraUpdateFactory.zoomIn());
			break;
		case R.id.zoom_out_button:
			aMap.animateCamera(CameraUpdateFactory.zoomOut());
			break;
		case R.id.open_map_button:
			openInMapApp(targetPoint, "" + targetName);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * The same type does nothing. A new type starts again at plan 0, searches when either the raw
	 * paths or the plans of that type are empty, and otherwise shows the loaded plans.
	 */
	private void switchRouteType(int newRouteType) {
		if(routeType == newRouteType)
			return;
		else {
			boolean useLoadedRoutes = true;
			routePosition = 0;
			this.routeType = newRouteType;
			onRouteTypeChanged(newRouteType);
			switch(routeType) {
			case ROUTE_TYPE_BUS:
				if(busPaths==null||busPaths.size()==0||(busPathPlans==null||busPathPlans.size()==0)){
					searchBusRoute(startPoint, endPoint, session.getCityId());
					useLoadedRoutes = false;
				}
				break;
			case ROUTE_TYPE_DRIVE:
				if(drivePaths==null||drivePaths.size()==0||(drivePathPlans==null||drivePathPlans.size()==0)){
					searchDriveRoute(startPoint, endPoint);
					useLoadedRoutes = false;
				}
				break;
			case ROUTE_TYPE_WALK:
				if(walkPaths==null||walkPaths.size()==0||(walkPathPlans==null||walkPathPlans.size()==0)){
					searchWalkRoute(startPoint, endPoint);
					useLoadedRoutes = false;
				}
				break;
			default:
				useLoadedRoutes = false;
				break;
			}
			if(useLoadedRoutes){
				loadPlansForType();
				showRouteResults();
			}else{
				// While a search is pending, the map shows only the endpoint markers until the
				// callback arrives.
				aMap.clear();
				addEndpointMarkers();
			}
			// An open drawer would still list steps of the previous type, so it is closed.
			if(drawer!=null&&drawerVisible)
				drawer.animateClose();
		}
	}
	
	@Override
	public void onPagerItemClick(int position) {
		// Opening the drawer hides the pager; DrawerCloseListener shows it again on close.
		drawer.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.INVISIBLE);
		drawer.animateOpen();
	}
}
