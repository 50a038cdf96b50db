/*
 * Runs the launch screen: it fetches opened cities, launch configuration and location, registers
 * for push, and then routes the user onward. setViews posts a splash message due in 3 seconds;
 * with a stored token it is MSG_MAIN and leads to goNext, and without one it is MSG_RETRY, which
 * the handler ignores. When there is no token, handleLaunchConfig may show an ad image whose load
 * callback posts MSG_MAIN after the ad's stay time, or after 3 seconds if the load fails. goNext
 * picks the guide, the main screen or city switching from the session city, the located city and
 * the opened-cities list that the request callbacks have filled by then.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.bitmap.callback.BitmapLoadCallBack;
import com.misaza.api.bitmap.callback.BitmapLoadFrom;
import com.misaza.api.core.InitViews;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.MisaZaApplication;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.ActivitiesTheme;
import com.misaza.app.entity.AdvertinfoItem;
import com.misaza.app.entity.BottomIcon;
import com.misaza.app.entity.City;
import com.misaza.app.entity.LauchConfiguration;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.LocationUtils;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity implements InitViews,
		ApiRequestListener {

	/**
	 * Handler codes; only MSG_MAIN leads on to goNext.
	 */
	protected static final int MSG_MAIN = 0;
	protected static final int MSG_RETRY = -1;
	protected static final int MSG_CHECK = 1;

	private static final String TAG = "StartActivity";

	ImageView adImage;

	int stayTime;

	private String pendingTag;

	String adName;

	private Message splashMessage;
	private boolean firstLaunch;

	private int stateCode = 0;

	/**
	 * Set in setViews from the session token; when true the splash timer routes directly and the
	 * ad is not shown.
	 */
	private boolean hasToken = false;

	/**
	 * Filled by the opened-cities response; until it arrives isCityOpened finds no match.
	 */
	private List<City> openedCities = new ArrayList<City>();
	String registrationTag;

	String adInfoUrl;
	private PushCallbackReceiver callbackReceiver;

	String adImageUrl;
	String startExtra;
	String launchExtra;
	String pendingExtra;
	Uri intentUri;
	String spareText;
	String reserveText;
	String optionText;
	String auxText;
	String backupText;
	String cacheText;
	/**
	 * Server time and the ad's time window from the launch configuration, compared in
	 * handleLaunchConfig.
	 */
	private long webTime;
	private long beginTime;
	private long endTime;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		// Only MSG_MAIN moves on. MSG_RETRY does nothing and MSG_CHECK only logs.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			case MSG_RETRY:
				break;

			case MSG_CHECK:
				LogUtils.debug("handler: " + "MSG_CHECK");
				break;
			// 广告界面停留后进入主界面
			case MSG_MAIN:

				goNext();

				break;

			default:
				break;
			}
		}

	};

	/**
	 * Icons that have both a default and a "c" URL each get two files named by position, so index
	 * 2 yields icon_2_0 and icon_2_1; skipped icons still use up their index, so names keep their
	 * positions.
	 */
	private void downloadIcons(ActivitiesTheme activitiesTheme) {
		for (int i = 0; i < activitiesTheme.getDown().size(); i++) {
			BottomIcon icons = activitiesTheme.getDown().get(i);

			if (!TextUtils.isEmpty(icons.getDef())
					&& !TextUtils.isEmpty(icons.getC())) {
				AppApi.downloadIcon(mContext, this, icons.getDef(), "icon_" + i + "_0");

				AppApi.downloadIcon(mContext, this, icons.getC(),
						"icon_" + i + "_1");
			}
		}
	}

	private void handleLaunchConfig(Object object) {
		if (object instanceof LauchConfiguration) {
			LauchConfiguration configuration = (LauchConfiguration) object;
			String tmpMoreShow = configuration.getMore_show();
			String tmpRedShow = configuration.getRed_show();
			// Once either flag is stored as "1" it stays, since the server value is written only
			// while the stored one is something else.
			if (!"1".equals(mSession.getRedShow())) {
				mSession.setRedShow(tmpRedShow);
			}
			if (!"1".equals(mSession.getMoreShow())) {
				mSession.setMoreShow(tmpMoreShow);
			}

			ActivitiesTheme activitiesTheme = configuration.getIndex_theme();
			mSession.setTheme(activitiesTheme);
			if (activitiesTheme != null && activitiesTheme.getDown() != null
					&& activitiesTheme.getDown().size() > 0) {

				// With icons present: no stored theme time means a first download; a stored time
				// in seconds before now clears the theme directory and downloads again; a time not
				// yet reached but different from the theme's end_time does the same; an equal time
				// keeps the current files.
				if (TextUtils.isEmpty(mSession.getThemeTime())) {

					downloadIcons(activitiesTheme);

				} else {

					// For example, a stored time of 100 against a current time of 200 counts as
					// expired.
					if (Integer.valueOf(mSession.getThemeTime()) < (System
							.currentTimeMillis() / 1000)) {

						String loadPath = AppUtils.getStoragePath(mContext,
								AppUtils.StorageFile.theme);
						File dirFile = new File(loadPath);

						if (dirFile.isDirectory()) {

							File[] childFiles = dirFile.listFiles();
							for (File f : childFiles) {
								f.delete();
							}

						}

						downloadIcons(activitiesTheme);

					} else {

						if (!TextUtils.isEmpty(mSession.getThemeTime())
								&& !mSession.getThemeTime().equals(
										activitiesTheme.getEnd_time())) {
							String loadPath = AppUtils.getStoragePath(mContext,
									AppUtils.StorageFile.theme);
							File dirFile = new File(loadPath);

							if (dirFile.isDirectory()) {

								File[] childFiles = dirFile.listFiles();
								for (File f : childFiles) {
									f.delete();
								}

							}
							downloadIcons(activitiesTheme);
						}
					}
				}

			} else {
				// A theme without bottom icons empties the theme directory.
				String loadPath = AppUtils.getStoragePath(mContext,
						AppUtils.StorageFile.theme);
				File dirFile = new File(loadPath);

				if (dirFile.isDirectory()) {

					File[] childFiles = dirFile.listFiles();
					for (File f : childFiles) {
						f.delete();
					}
				}

			}

			AdvertinfoItem advertinfoItem = configuration.getAdvertinfo();

			// Any parse failure is logged and leaves adImageUrl unset, because it is assigned
			// last.
			if (advertinfoItem != null && advertinfoItem.getAdImgUrl() != null) {
				try {
					beginTime = Long.valueOf(advertinfoItem.getBeginTime());
					endTime = Long.valueOf(advertinfoItem.getEndTime());

					webTime = Long.valueOf(configuration.getWebTime());

					stayTime = Integer.valueOf(advertinfoItem.getStayTime());

					adInfoUrl = advertinfoItem.getAdInfoUrl();

					adName = advertinfoItem.getAdName();

					// The ad is used only when server time lies within its window, ends included:
					// a window from 100 to 200 accepts a webTime of 150 or 200 but not 201.
					if (webTime >= beginTime && webTime <= endTime) {
						adImageUrl = advertinfoItem.getAdImgUrl();
					}
					
				}catch (Exception e){
					LogUtils.debug("error:" + e.toString());
				}
			}

			// The ad is shown only to sessions without a token, whose splash message does not
			// navigate.
			if (!TextUtils.isEmpty(adImageUrl) && !hasToken) {
				showAdImage(stayTime, adImageUrl, true, adInfoUrl, adName);

			}

		}
	}

	private void onTokenReported(Object object) {

		ShowMessage.show(StartActivity.this,"上报成功");
	}

	/**
	 * Registers the device once now and again whenever the receiver delivers a device token
	 * through "callback_receiver_action".
	 */
	private void initPush() {
		PushAgent mPushAgent = PushAgent.getInstance(this);
		// disable notification merging
		mPushAgent.setMergeNotificaiton(false);

		String device_token = mPushAgent.getRegistrationId();
		boolean enabled = mPushAgent.isEnabled();

		registerDevice();
		mPushAgent.enable(MisaZaApplication.registerCallback);

		callbackReceiver = new PushCallbackReceiver(this);
		IntentFilter callbackFilter = new IntentFilter();
		callbackFilter.addAction("callback_receiver_action");
		registerReceiver(callbackReceiver, callbackFilter);

	}

	private void showTokenError(Object object) {
		if (object instanceof ResponseErrorMessage) {
			ResponseErrorMessage errorMessage = (ResponseErrorMessage) object;
			String errorDesc = errorMessage.getMessage();

			if (LogUtils.isDebug) {
				ShowMessage.show(StartActivity.this,errorDesc);
			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (callbackReceiver != null) {
			unregisterReceiver(callbackReceiver);
		}
	}

	/**
	 * Reports only when the push registration id is non-empty, along with the session's user and
	 * city ids.
	 */
	final void registerDevice() {

		PushAgent mPushAgent = PushAgent.getInstance(this);

		String device_token = mPushAgent.getRegistrationId();

		String userId = mSession.getUid();
		String cityid = mSession.getCityId();

		if (!TextUtils.isEmpty(device_token)) {
			AppApi.reportDeviceToken(mContext, this, device_token, userId,
					cityid);
		}

		LogUtils.debug(device_token);
	}

	/**
	 * Also requests the launch configuration, whose result arrives as LAUCH_CONFIGURATION_JSON.
	 */
	private void requestLocation() {
		AppApi.getLaunchConfiguration(this, this);
		LocationUtils locationUtils = new LocationUtils();
		locationUtils.getLocation(this, this, true, false);
	}

	private void requestCities() {
		AppApi.getOpenedCities(this, this, mSession.getCityId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An intent that brings an existing task to the front closes this screen at once instead
		// of running startup again.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		} else {
			// Analytics set to debug mode, manual page tracking and a session continuation window
			// of 1000 ms.
			MobclickAgent.setDebugMode(true);
			MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
			MobclickAgent.setSessionContinueMillis(1000L);
			setContentView(R.layout.activity_start);
			requestCities();
			Tools.delectDownloadApk(StartActivity.this);
			initBitmapUtils();
			getViews();
			setViews();
			setListeners();
			requestLocation();
			initPush();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Clearing queued messages first keeps a second scheduled MSG_MAIN from routing again.
	 */
	public void goNext() {
		try {
			// 取消消息
			handler.removeMessages(MSG_MAIN);
			handler.removeMessages(MSG_RETRY);
			handler.removeMessages(MSG_CHECK);
			ActivitiesManager.getInstance()
					.popSpecialActivity(MainActivity.class);

			City city = mSession.getCity();

			// A first start opens the guide. Otherwise the stored city counts only when it has both
			// an id and a name; otherwise routing uses the located city.
			if (firstLaunch) {
				Intent intent = new Intent(StartActivity.this, GuideActivity.class);
				intent.putExtra("uri", intentUri);
				startActivity(intent);
			} else if (!TextUtils.isEmpty(city.getId())) {
				String cityId = city.getId();
				String cityName = city.getName();
				// 判断城市有效
				if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)) {
					Intent intent = new Intent(StartActivity.this,
							MainActivity.class);
					intent.putExtra("uri", intentUri);
					startActivity(intent);
				} else {
					this.enterMainOrSwitch();
				}
			} else {
				this.enterMainOrSwitch();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * delay is in seconds; a stay time of 5 posts MSG_MAIN after 5000 ms, and a failed load waits
	 * a fixed 3000 ms.
	 */
	public void showAdImage(final int delay, String imageUrl,
			final boolean hasAdInfo, final String adInfoUrl, final String adName) {

		pictureUtils.display(adImage, imageUrl, config,
				new BitmapLoadCallBack<View>() {

					@Override
					public void onLoadCompleted(View container, String uri,
							Bitmap bitmap,
							BitmapDisplayConfig bitmapDisplayConfig,
							BitmapLoadFrom from) {

						// The ad click opens the ad page in WebViewActivity, titled with the ad
						// name.
						if (hasAdInfo) {
							container.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {

									Intent intent = new Intent(
											StartActivity.this,
											WebViewActivity.class);
									intent.putExtra("type", WebViewActivity.TYPE_URL);
									intent.putExtra("content", adInfoUrl);
									intent.putExtra("title", adName);
									startActivity(intent);
								}
							});
						}

						Message ms = Message.obtain();
						ms.what = MSG_MAIN;

						handler.sendMessageDelayed(ms, delay * 1000L);
					}

					@Override
					public void onLoadFailed(View container, String uri,
							Drawable drawable) {

						Message ms = Message.obtain();
						ms.what = MSG_MAIN;

						handler.sendMessageDelayed(ms, 3000);
					}
				});

	}

	public void updateReload() {
	}

	@Override
	public void onRequestSuccess(Action actionId, Object object) {

		switch (actionId) {

		case LAUCH_CONFIGURATION_JSON:
			this.handleLaunchConfig(object);
			break;
		case GET_CITY_BY_LOCATION_JSON:

			// The located city is always saved, and replaces the session city only when that city
			// is missing or lacks centerx, centery, id or name.
			if (object instanceof City) {
				City city = (City) object;
				if (city != null) {
					// 将当前定位城市保存，方便选车是查看选择城市价格时准确计算
					mSession.setLocationCityName(city.getName());
					mSession.setLocationCity(city);

					if (mSession.getCity() == null
							|| TextUtils.isEmpty(mSession.getCity().getCenterx())
							|| TextUtils.isEmpty(mSession.getCity().getCentery())
							|| TextUtils.isEmpty(mSession.getCity().getId())
							|| TextUtils.isEmpty(mSession.getCity().getName())) {
						mSession.setCity(city);
					}
				}
			}

			break;
		case GET_OPENED_CITIES_JSON:

			// Each response replaces the whole list rather than adding to it.
			if (object instanceof List<?>) {
				@SuppressWarnings("unchecked")
				List<City> cityList = (List<City>) object;
				this.openedCities.clear();
				this.openedCities.addAll(cityList);
			}
			break;
		case TOCKEN_REP_JSON:
			this.onTokenReported(object);
			break;

		default:
			break;
		}
	}

	/**
	 * Matches by id with a linear scan; an empty list gives false.
	 */
	public boolean isCityOpened(City city) {
		boolean result = false;

		for (City openCity : this.openedCities) {
			if (openCity.getId().equals(city.getId())) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * The located city becomes the session city only when location is ready and the city is in the
	 * opened list; every other case opens SwitchCityActivity.
	 */
	public void enterMainOrSwitch() {
		City city = mSession.getLocationCity();
		if (mSession.isLocationReady()) {
			if (this.isCityOpened(city)) {
				mSession.setCity(city);
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, SwitchCityActivity.class);
				startActivity(intent);
			}
		} else {
			Intent intent = new Intent(this, SwitchCityActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onRequestFailed(Action actionId, Object object) {
		switch (actionId) {
		// A failed configuration only logs; MSG_CHECK does not navigate.
		case LAUCH_CONFIGURATION_JSON:
			LogUtils.error(object.toString());
			handler.sendEmptyMessage(MSG_CHECK);
			break;
		case GET_OPENED_CITIES_JSON:

			if (object instanceof ResponseErrorMessage) {

				ResponseErrorMessage errorMessage = (ResponseErrorMessage) object;
				int errorCode = errorMessage.getCode();
				String errroMessage = errorMessage.getMessage();
				ShowMessage.show(StartActivity.this, "" + errroMessage);
			}
			break;
		// Token report errors are shown only in debug builds.
		case TOCKEN_REP_JSON:
			this.showTokenError(object);
			break;

		default:
			break;
		}
	}

	@Override
	public void getViews() {

		// Marks the app as started in the session.
		mSession.setAppStarted(true);

		adImage = (ImageView) findViewById(R.id.start_adimgv);
	}

	@Override
	public void setViews() {

		try {
			// The launch URI is passed on to whichever screen goNext opens.
			intentUri = getIntent().getData();
		} catch (Exception e) {
			stateCode = 0;
		}

		splashMessage = Message.obtain();
		// Read here so that goNext, which runs later, sends first starts to the guide.
		firstLaunch = mSession.isFirstStart();
		if (!TextUtils.isEmpty(mSession.getToken())) {
			splashMessage.what = MSG_MAIN;
			hasToken = true;
		} else {
			splashMessage.what = MSG_RETRY;
			hasToken = false;
		}
		handler.sendMessageDelayed(splashMessage, 3000);

	}

	@Override
	public void setListeners() {

	}

	@Override
	protected void initBitmapUtils() {

		pictureUtils = PictureUtils.getInstance(this);

		config = new BitmapDisplayConfig();
		config.setLoadingDrawable(getApplicationContext().getResources().getDrawable(
				R.drawable.l_load_change_img));
		config.setLoadFailedDrawable(getApplicationContext().getResources().getDrawable(
				R.drawable.l_load_change_img));

	}

	/** Hears the push registration's device token and reports the device with it. */
	static class PushCallbackReceiver extends BroadcastReceiver {
		private final StartActivity activity;

		PushCallbackReceiver(StartActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Keeps the delivered token, then reports the device again with the registration id
			// from the push agent.
			activity.registrationTag = intent.getStringExtra("device_token");
			activity.registerDevice();
		}
	}
}
