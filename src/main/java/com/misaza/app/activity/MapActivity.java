/*
 * Shows a shop and the user's position on an AMap map, and hands routing to a route screen or an
 * installed map app. start packs the shop name, address and coordinates as string extras, and
 * readIntentExtras reads them back. Markers need both the map loaded and a location result,
 * success or failure; either event sets its flag and calls refreshMarkersIfReady. The MapView is
 * driven through the activity's lifecycle methods. Opening a map app uses the remembered default,
 * the only installed app, or a chooser dialog that can remember the pick.
 */
package com.misaza.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.adapter.AppItemAdapter;
import com.misaza.app.bean.APP;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.utils.LocationUtils;
import com.misaza.app.utils.LookForMapsUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.Tools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MapActivity extends BaseActivity implements View.OnClickListener, AMap.CancelableCallback, ApiRequestListener {
	public final static String EXTRA_LAT = "extra_lat";
	public final static String EXTRA_LONG = "extra_long";
	public final static String EXTRA_SHOP_NAME = "extra_shop_name";
	public final static String EXTRA_SHOP_ADDRESS = "extra_shop_address";

	private static final String MAP_TAG = "map";
	/**
	 * The what value MapHandler turns into a camera move to the session's position.
	 */
	private static final int MSG_UPDATE_MAP = 35;

	private MapView mapView;
	private TextView nameView, addressView;
	/**
	 * Shop coordinates stay strings from the intent and are parsed only when a marker, camera move
	 * or route needs them.
	 */
	private String lat, lng;
	private String shopName,shopAddress;

	/**
	 * Set on any location result, success or failure; together with mapLoaded it gates the
	 * markers.
	 */
	private boolean locationReady;
	boolean mapLoaded;
	private LayoutInflater inflater;
	Marker locationMarker;
	Marker shopMarker;

	private Handler handler = new MapHandler(this);

	private void readIntentExtras() {
		Intent intent = getIntent();
		lat = intent.getStringExtra(EXTRA_LAT);
		lng = intent.getStringExtra(EXTRA_LONG);
		shopName = intent.getStringExtra(EXTRA_SHOP_NAME);
		shopAddress = intent.getStringExtra(EXTRA_SHOP_ADDRESS);
	}

	public static void start(Context context, String shop_name, String shop_address,String lat, String lng) {
		Intent intent = new Intent(context, MapActivity.class);
		intent.putExtra(EXTRA_SHOP_NAME, shop_name);
		intent.putExtra(EXTRA_LAT, lat);
		intent.putExtra(EXTRA_LONG, lng);
		intent.putExtra(EXTRA_SHOP_ADDRESS, shop_address);
		context.startActivity(intent);
	}

	/**
	 * The chooser opened by openMapApp; AppItemClickListener dismisses it after a pick.
	 */
	AlertDialog appChooserDialog;

	// 打开本机地图应用，必要时弹出选择地图的对话框
	private void openMapApp(LatLonPoint latLonPoint, String shopName) {
		// 查找本机安装的地图应用程序
		ArrayList<APP> apps = LookForMapsUtils.getAllApps(MapActivity.this);
		// Package names are collected in the same order as apps, so index 0 matches the first app.
		ArrayList<String> appPkgNames = new ArrayList<String>();
		for (APP app : apps) {
			appPkgNames.add(app.getPackageName());
		}
		if (apps.size() == 0) {
			// 本机没有安装地图
			ShowMessage.showToast(MapActivity.this, getResources().getString(R.string.map_not_found));
		} else {
			final String defaultMapName = mSession.getDefaultMap();
			// A remembered default is used only while it is still installed; otherwise the choice
			// falls through.
			if (appPkgNames.contains(defaultMapName)) {
				LookForMapsUtils.toMap(MapActivity.this, defaultMapName, latLonPoint, shopName);
				return;
			}
			// 仅安装了一个地图应用
			if (apps.size() == 1) {
				LookForMapsUtils.toMap(MapActivity.this, appPkgNames.get(0), latLonPoint, shopName);
				return;
			}
			// 启动选择地图对话框
			View view = LayoutInflater.from(this).inflate(R.layout.choose_app_dialog, null);
			final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_remember_app);
			final ListView listView = (ListView) view.findViewById(R.id.list_view_app);
			AppItemAdapter appListAdapter = new AppItemAdapter(this, apps);
			listView.setAdapter(appListAdapter);
			appChooserDialog = new AlertDialog.Builder(this).setTitle("请选择").create();
			appChooserDialog.setCanceledOnTouchOutside(true);
			appChooserDialog.show();
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			appChooserDialog.setContentView(view, params);
			// The listener gets the same apps list as the adapter, so a list position maps to the
			// right package.
			listView.setOnItemClickListener(new AppItemClickListener(this, apps, checkBox, latLonPoint, shopName));
			appChooserDialog.show();
		}
	}

	/**
	 * 添加位置气泡
	 */
	private void addLocationMarker(String latStr, String lngStr) {
		// A null or non-numeric coordinate string makes Double.valueOf throw; the exception is
		// caught and the marker is left out.
		try {
			if (inflater == null) {
				inflater = LayoutInflater.from(this);
			}

			// The marker is a text_marker view turned into a bitmap, with the location background.
			View markerView = inflater.inflate(R.layout.text_marker, null);
			TextView textView = (TextView) markerView.findViewById(R.id.nameText);
			textView.setBackgroundResource(R.drawable.bg_marker_loc);
			final double lat = Double.valueOf(latStr);
			final double lng = Double.valueOf(lngStr);

			MarkerOptions markerOptions = new MarkerOptions();
			markerOptions.position(new LatLng(lat, lng));
			markerOptions.perspective(true);
			markerOptions.draggable(true);
			markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
			locationMarker = aMap.addMarker(markerOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	AMap aMap;
	private void initMap() {
		// Runs once, because the aMap field guards later calls. Tilt and rotation are off, and
		// zoom goes through the screen's own zoom buttons.
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.setOnMapLoadedListener(new MapLoadedListener2(this));
			aMap.getUiSettings().setTiltGesturesEnabled(false);
			aMap.getUiSettings().setZoomControlsEnabled(false);
			aMap.getUiSettings().setRotateGesturesEnabled(false);
			afterMapInit();
		}
	}

	private void addShopMarker(String latStr, String lngStr) {
		try {
			if (inflater == null) {
				inflater = LayoutInflater.from(this);
			}

			View markerView = inflater.inflate(R.layout.text_marker, null);
			TextView textView = (TextView) markerView.findViewById(R.id.nameText);
			// Same as addLocationMarker except for the shop background and the field the marker is
			// stored in.
			textView.setBackgroundResource(R.drawable.bg_marker_shop);
			final double lat = Double.valueOf(latStr);
			final double lng = Double.valueOf(lngStr);

			MarkerOptions markerOptions = new MarkerOptions();
			markerOptions.position(new LatLng(lat, lng));
			markerOptions.perspective(true);
			markerOptions.draggable(true);
			markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
			shopMarker = aMap.addMarker(markerOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void afterMapInit() {
	}

	/**
	 * 将地图镜头移动到指定位置
	 */
	private void moveCamera(String latStr, String lngStr) {

		final double lat = Double.valueOf(latStr);
		final double lng = Double.valueOf(lngStr);
		final LatLng latLng = new LatLng(lat, lng);
		// 移动到当前地图
		CameraUpdate cu = CameraUpdateFactory
				.newCameraPosition(new CameraPosition(latLng, aMap.getCameraPosition().zoom, 0, 0));
		aMap.animateCamera(cu, 300L, this);
	}

	final void refreshMarkersIfReady() {
		// Whichever of map load and location result comes second adds the markers; the first of
		// them does nothing here.
		if (locationReady && mapLoaded) {
			addLocationMarker(mSession.getLatitude(), mSession.getLongitude());
			addShopMarker(lat, lng);
			// The camera move is posted through the handler, so it runs after the current callback
			// returns.
			handler.sendEmptyMessage(MSG_UPDATE_MAP);
		}
	}

	/**
	 * Holds the activity weakly and drops messages once it is gone; MSG_UPDATE_MAP centres the
	 * camera on the session's position.
	 */
	static class MapHandler extends Handler {

		WeakReference<MapActivity> mActivityRef;

		MapHandler(MapActivity activity) {
			mActivityRef = new WeakReference<MapActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			MapActivity activity = mActivityRef.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
			case MSG_UPDATE_MAP:
				activity.moveCamera(activity.mSession.getLatitude(), activity.mSession.getLongitude());
				break;

			default:
				break;
			}
		}
	}

	/**
	 * A pick opens the chosen map app; with the box ticked it becomes the default map.
	 */
	static class AppItemClickListener implements AdapterView.OnItemClickListener {
		private final MapActivity activity;
		private final ArrayList<APP> apps;
		private final CheckBox checkBox;
		private final LatLonPoint latLonPoint;
		private final String shopName;

		AppItemClickListener(MapActivity activity, ArrayList<APP> apps, CheckBox checkBox, LatLonPoint latLonPoint,
				String shopName) {
			this.activity = activity;
			this.apps = apps;
			this.checkBox = checkBox;
			this.latLonPoint = latLonPoint;
			this.shopName = shopName;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String packageName = apps.get(position).getPackageName();
			if (checkBox.isChecked()) {
				activity.mSession.setDefaultMap(packageName);
			}
			LookForMapsUtils.toMap(activity, packageName, latLonPoint, shopName);
			// Dismisses the dialog stored in the activity field, which openMapApp set just before.
			activity.appChooserDialog.dismiss();
		}
	}

	/**
	 * Marks the map loaded, so the markers come as soon as the location is known too.
	 */
	static class MapLoadedListener2 implements AMap.OnMapLoadedListener {
		private final WeakReference<MapActivity> mActivityRef;

		MapLoadedListener2(MapActivity activity) {
			mActivityRef = new WeakReference<MapActivity>(activity);
		}

		@Override
		public void onMapLoaded() {
			MapActivity activity = mActivityRef.get();
			if (activity != null) {
				activity.mapLoaded = true;
				activity.refreshMarkersIfReady();
			}
		}
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goBack:
			onBackPressed();
			break;
		case R.id.routeButton:
			// The route screen gets the raw string coordinates and the shop name.
			LookForRoutesActivity.start(this, shopName, lat, lng);
			break;
		case R.id.locateBtn:
			moveCamera(mSession.getLatitude(), mSession.getLongitude());
			break;
		case R.id.zoomInBtn:
			aMap.animateCamera(CameraUpdateFactory.zoomIn());
			break;
		case R.id.zoomOutBtn:
			aMap.animateCamera(CameraUpdateFactory.zoomOut());
			break;
		case R.id.routeAppButton:
			// The string coordinates are converted with Tools.valueOf to build the point passed to
			// the map app.
			openMapApp(new LatLonPoint(Tools.valueOf(lat), Tools.valueOf(lng)), shopName);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);

		mapView = (MapView) findViewById(R.id.mapView);
		// The MapView gets onCreate with the saved state before initMap calls getMap.
		mapView.onCreate(savedInstanceState);
		initMap();

		getViews();
		// The extras must be read before setViews, which shows shopName and shopAddress.
		readIntentExtras();
		setViews();
		setListeners();
		
		// The activity is the listener, so the LOCATION result arrives in onRequestSuccess or
		// onRequestFailed.
		LocationUtils locationUtils = new LocationUtils();
		locationUtils.getLocation(this, this, true, true);
 	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this, this);
		// The MapView is told of each lifecycle step alongside the activity, as AMap needs.
		mapView.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this, this);
		mapView.onPause();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onRequestStart(AppApi.Action action) {
	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object result) {
		switch (action) {
		case LOCATION:
			locationReady = true;
			refreshMarkersIfReady();
			break;
		}
	}

	@Override
	public void onRequestFailed(AppApi.Action action, Object result) {
		switch (action) {
		case LOCATION:
			// A failed location still sets the flag so the shop marker appears; the location
			// marker uses whatever the session holds and is skipped if that does not parse.
			locationReady = true;
			refreshMarkersIfReady();
			break;
		}
	}

	@Override
	public void getViews() {
		nameView = (TextView) findViewById(R.id.name);
		addressView = (TextView) findViewById(R.id.address);
	}

	@Override
	public void setListeners() {
		findViewById(R.id.routeButton).setOnClickListener(this);
		findViewById(R.id.routeAppButton).setOnClickListener(this);
		findViewById(R.id.locateBtn).setOnClickListener(this);
		findViewById(R.id.zoomInBtn).setOnClickListener(this);
		findViewById(R.id.zoomOutBtn).setOnClickListener(this);
		findViewById(R.id.goBack).setOnClickListener(this);
	}

	@Override
	public void setViews() {
		// Appending an empty string turns a missing extra into the text "null" instead of passing
		// null.
		nameView.setText(shopName + "");
		addressView.setText(shopAddress + "");
	}
}
