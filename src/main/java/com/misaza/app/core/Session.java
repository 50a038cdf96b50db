/*
 * Holds one process-wide set of app, device and user values, each kept in memory and, for most,
 * written through to a SaveFileData store named "tuancheapp". The constructor reads build data,
 * prepares storage folders and calls loadPreferences, which restores every stored field and then
 * reads package, channel and phone data. Persistent setters update their field and pass a
 * key/value Pair to savePair, which picks the storage form by key: encrypted text, boolean, plain
 * text, int, or Base64 of a Java-serialized object. loadPreferences must read each key back in
 * that same form. getUserAgent joins many of these values into one request string.
 */
package com.misaza.app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import org.apache.commons.codec.binary.Base64;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.Pair;
import com.misaza.api.utils.SaveFileData;
import com.misaza.api.utils.SecurityUtil;
import com.misaza.app.entity.ActivitiesTheme;
import com.misaza.app.entity.City;
import com.misaza.app.entity.Profile;
import com.misaza.app.entity.ServerConstConfig;
import com.misaza.app.entity.UsedCarConfig;
import com.misaza.app.utils.STIDUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.io.FileUtils;

/**
 * Turns off the lint warning about world-readable files for the whole class.
 */
@SuppressLint("WorldReadableFiles")
public class Session {

	/**
	 * Log tag used by loadPackageInfo and clearUserData.
	 */
	private static final String TAG = "Session";

	/**
	 * Public keys that callers may also use with saveValue, loadObject or removePreference. Each
	 * key's storage form is fixed by the branch lists in savePair, not by this declaration.
	 */
	public static final String PREF_RED_SHOW = "pref.lashou.red_show";
	public static final String PREF_MORE_SHOW = "pref.lashou.more_show";
	public static final String PREF_THEME = "pref.lashou.theme";
	public static final String PREF_THEME_TIME = "pref.lashou.themeTime";
	public static final String PREF_BUY_PLAN = "pref.cardemand.buyplan";
	public static final String PREF_BUY_TYPE = "pref.cardemand.buytype";
	public static final String PREF_REGISTER_CITY = "pref.cardemand.register.city";
	public static final String PREF_TAKECAR_CITY = "pref.cardemand.takecar.city";
	public static final String PREF_USEDCAR_CONFIG = "pref.usedcar.config";

	/**
	 * Private keys are written only by this class's own setters.
	 */
	private static final String PREF_DEFAULT_MAP = "pref.lashou.default_map";
	private static final String PREF_IS_LOGIN = "pref.groupleadder.isLogin";
	/**
	 * PREF_DEVICE_ID is in none of savePair's lists, so it is stored as a serialized object.
	 * loadPreferences never reads it back; deviceId is computed again on each start.
	 */
	private static final String PREF_DEVICE_ID = "pref.groupleadder.deviceid";
	private static final String PREF_NET_TYPE = "pref.groupleadder.net_type";
	private static final String PREF_CHANNEL_ID = "pref.groupleadder.channelid";
	private static final String PREF_IS_MESSAGE = "pref.groupleadder.ismessage";
	private static final String PREF_GROUP_ID = "pref.groupleadder.id";
	private static final String PREF_ROLES = "pref.groupleadder.roles";
	private static final String PREF_TOKEN = "pref.groupleadder.token";
	private static final String PREF_ADDRESS = "pref.groupleadder.address";
	/**
	 * This key holds the boolean versionFlag, stored and read with the boolean calls.
	 */
	private static final String KEY_VERSION_NAME = "versionName2.3.2";
	private static final String PREF_ORDER_NO = "pref.misaza.order_no";
	private static final String PREF_ORDER_NAME = "pref.misaza.order_name";
	private static final String PREF_ORDER_CARD = "pref.misaza.order_card";
	/**
	 * RUNNING_KEY is the only key savePair stores as an int.
	 */
	public static final String RUNNING_KEY = "com.misaza.isRunning";
	public static final String OLD_VERSION_KEY = "com.misaza.oldVersion";
	public static final String LAST_LOGIN_NAME_KEY = "last_login_name";
	public static final String LAST_QUICK_LOGIN_MOBILE_KEY = "last_quick_login_mobile";
	/**
	 * UID_KEY, USER_NAME_KEY and NICK_NAME_KEY are stored encrypted with SecurityUtil and
	 * decrypted in loadPreferences.
	 */
	public static final String UID_KEY = "uid";
	public static final String USER_NAME_KEY = "user_name";
	public static final String NICK_NAME_KEY = "nick_name";
	public static final String USER_CONTACT_KEY = "user_contact";
	public static final String SINA_USER_ID_KEY = "pref.lashou.sina_user_id";
	public static final String SINA_USER_NAME_KEY = "pref.lashou.sina_user_name";
	public static final String SINA_ACCESS_KEY = "pref.lashou.sina_access";
	public static final String SINA_EXPIRES_IN_KEY = "pref.lashou.sina_expires_in";
	public static final String SINA_USERS_KEY = "pref.lashou.sina_users";
	public static final String FIRST_START_KEY = "pref.misaza.first.start";
	public static final String LOCATION_CITY_ID_KEY = "pref.lashou.location_city_id";
	public static final String LOCATION_CITY_NAME_KEY = "pref.lashou.location_city_name";
	public static final String LOCATION_CITY_LNG_KEY = "pref.lashou.location_city_lng";
	public static final String LOCATION_CITY_LAT_KEY = "pref.lashou.location_city_lat";
	public static final String CITY_ID_KEY = "pref.lashou.city_id";
	public static final String CITY_NAME_KEY = "pref.lashou.city_name";
	public static final String CITY_LNG_KEY = "pref.lashou.city_lng";
	public static final String CITY_LAT_KEY = "pref.lashou.city_lat";
	/**
	 * A serialized Profile that getUserInfo decodes from storage on every call instead of caching
	 * it.
	 */
	public static final String USER_PROFILE_KEY = "pref.lashou.user_profile";

	/**
	 * Created lazily by getInstance. It keeps the context from the first call for the life of the
	 * process.
	 */
	private static Session instance;

	/**
	 * Public; loadPackageInfo sets it from the "app_debug" meta-data and copies it into
	 * LogUtils.isDebug.
	 */
	public boolean debug;

	// common
	private int sdkVersion;
	/**
	 * Read once in the constructor from Build and never changed afterwards.
	 */
	private String osVersion;
	private String deviceModel;
	/**
	 * Starts empty, so getImei keeps calling loadPackageInfo until the telephony lookup returns a
	 * non-empty id.
	 */
	private String imei = "";
	/**
	 * Stays 0 until loadPackageInfo succeeds; getVersionCode reloads while it is 0 or less.
	 */
	private int versionCode;
	private String versionName;
	private String packageName;
	private String simSerial;
	private String macAddress;

	/**
	 * Text from num.txt, set by loadNumId; it is sent as "num" in getUserAgent.
	 */
	private String numId;
	/**
	 * Taken from STIDUtil on every load, not from storage.
	 */
	private String deviceId;
	private String netType;
	private String channelName;
	private String channelId;
	private String appLabel;
	/**
	 * Held in memory only; it is not persisted.
	 */
	private String remoteKey;
	private String debugFlagText;
	private String orderNo;
	private String orderName;
	private String orderCard;
	private String redShow;
	private String moreShow;
	private ActivitiesTheme theme;
	private String themeTime;
	/**
	 * Persisted as an int under RUNNING_KEY and restored with default 0.
	 */
	private int runningState;
	private String oldVersion;
	private boolean messageEnabled;
	private String lastLoginName;
	private String lastQuickLoginMobile;
	private String uid;
	private String userName;
	private String nickName;
	private String userContact;
	private String sinaUserId;
	private String sinaUserName;
	private String sinaAccess;
	private String sinaExpiresIn;
	private String locationText;
	private String locationCityId;
	private String locationCityName;
	private String locationCityLng;
	private String locationCityLat;
	private String cityId;
	private String cityName;
	private String cityLng;
	private String cityLat;
	private String defaultMap;
	/**
	 * Mirrors PREF_IS_LOGIN; setLoggedIn writes it to storage only when it changes.
	 */
	private boolean loggedIn;
	private ServerConstConfig buyPlan;
	private ServerConstConfig buyType;
	private City registerCity;
	private City takecarCity;
	private UsedCarConfig usedCarConfig;
	private Profile userProfile;
	private String groupId;
	private String roles;
	private String token;
	private String address;
	/**
	 * The true default here is replaced in loadPreferences by the stored value, which also
	 * defaults to true.
	 */
	private boolean firstStart = true;
	private boolean versionFlag = true;

	/**
	 * Public and memory-only, so it resets to false on each process start.
	 */
	public boolean checkedFlag = false;
	
	private boolean locationReady;
	/** The device's last known position (LocationUtils), held for this run only. */
	private String longitude;
	private String latitude;
	/** True while an upgrade is being downloaded. */
	private boolean downloading;
	/** Set when setCity chooses another city, until the home screen has reloaded for it. */
	private boolean cityChanged;
	/** The older main screen's tab, and the tab a resume jumps to (1: orders). */
	private int currentTab;
	private int tabJumpFlag;
	private boolean fromBackground;
	private boolean appStarted;
	private City tempCityOne;
	private City tempCityTwo;
	/**
	 * Memory-only and starts at 0 on each process start.
	 */
	private int pageIndex = 0;
	/**
	 * Memory-only; it is not restored on the next start.
	 */
	private boolean demoMode = false;
	
	
	/**
	 * Public, memory-only flag with a setter and a getter.
	 */
	public boolean cachedFlag = false;
	/**
	 * Every persistent setter writes through this store. It must exist before loadPreferences
	 * runs.
	 */
	private SaveFileData storage;
	/**
	 * The last value handed to saveValue. It is set before the save is tried, so it holds the
	 * value even when savePair throws.
	 */
	private Object pendingValue;
	/**
	 * The first caller's context. It is used for the package manager, system services and storage
	 * paths for the singleton's whole life.
	 */
	private Context context;

	/**
	 * The order matters: storage must be built before loadPreferences reads it, and the storage
	 * folders must exist before loadNumId looks up its file path. Any exception inside the try is
	 * only logged. Fields not reached by then keep their declared defaults; for example, if
	 * loadPreferences throws halfway, every later field stays null.
	 */
	private Session(Context context) {
		this.context = context;
		storage = new SaveFileData(context, "tuancheapp");
		// sdk
		sdkVersion = Build.VERSION.SDK_INT;
		osVersion = Build.VERSION.RELEASE;
		try {
			deviceModel = android.os.Build.MODEL;
			AppUtils.initStorageDirs(context, false);
			AppUtils.initialize(context);
			loadPreferences();
		} catch (Exception e) {
			LogUtils.error(e.getMessage());
		}

	}

	/**
	 * 读取一个对象
	 * 
	 * @param encoded
	 * @return
	 */
	private Object decodeObject(final String encoded) {
		// Returns null for null input, blank input, or any failure while decoding or reading the
		// object. Trimming is used only to test for blank text; the untrimmed text is what gets
		// decoded.
		Object result = null;
		ByteArrayInputStream bais = null;
		if (null != encoded) {
			try {
				if (!TextUtils.isEmpty(encoded.trim())) {
					// Base64 from commons-codec turns the stored ASCII text back into serialized
					// bytes.
					byte[] bytes = Base64.decodeBase64(encoded.getBytes());
					bais = new ByteArrayInputStream(bytes);
					ObjectInputStream ois = new ObjectInputStream(bais);
					result = ois.readObject();
					ois.close();
				}
			} catch (Exception e) {
			} finally {
				// Closes the byte stream even when readObject throws. The object stream is closed
				// only on the success path.
				if (null != bais) {
					try {
						bais.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	/**
	 * Lazy singleton: the context passed on later calls is ignored once the instance exists.
	 */
	public static Session getInstance(Context context) {
		if (instance == null) {
			instance = new Session(context);
		}
		return instance;
	}

	/**
	 * 保存一个对象
	 * 
	 * @param object
	 */
	private String encodeObject(final Object object) {

		// Serializes the object with Java serialization and returns the bytes as Base64 text. If
		// serialization fails, for example on a non-Serializable object, it logs and returns null.
		// A null object serializes without error, and decodeObject turns that text back into null.
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;
		try {
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			return new String(Base64.encodeBase64(baos.toByteArray()));
		} catch (Exception e) {
			Log.e("错误", "保存错误" + e.toString());
		} finally {
			// The returned text is already built when these streams close, so closing them cannot
			// change the result.
			if (null != baos) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (null != oos) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Each key is read with the same type savePair used to write it. Names are decrypted, and
	 * object keys are decoded through loadObject. After the stored fields are loaded, the tail
	 * re-saves deviceId, loads package and phone data, makes sure the storage folders exist and
	 * loads numId.
	 */
	private void loadPreferences() {
		oldVersion = storage.getString(OLD_VERSION_KEY, null);

		runningState = storage.getInt(RUNNING_KEY, 0);
		loggedIn = storage.getBoolean(PREF_IS_LOGIN, false);
		groupId = storage.getString(PREF_GROUP_ID, null);
		roles = storage.getString(PREF_ROLES, null);
		token = storage.getString(PREF_TOKEN, null);
		address = storage.getString(PREF_ADDRESS, null);
		defaultMap = storage.getString(PREF_DEFAULT_MAP, null);
		// STIDUtil supplies the id on every start, so any value stored under PREF_DEVICE_ID is
		// never consulted here.
		deviceId = STIDUtil.getDeviceId(context);
		netType = storage.getString(PREF_NET_TYPE, "");
		channelId = storage.getString(PREF_CHANNEL_ID, null);
		lastLoginName = storage.getString(LAST_LOGIN_NAME_KEY, null);
		lastQuickLoginMobile = storage.getString(LAST_QUICK_LOGIN_MOBILE_KEY, null);
		// Messages default to enabled when the key has never been written.
		messageEnabled = storage.getBoolean(PREF_IS_MESSAGE, true);
		String uid = storage.getString(UID_KEY, null);
		// A missing or empty stored uid becomes "" rather than null, so a user who never signed in
		// gets "" from getUid. The same rule applies to userName and nickName below.
		this.uid = TextUtils.isEmpty(uid) ? "" : SecurityUtil.decrypt(uid);

		String userName = storage.getString(USER_NAME_KEY, null);
		this.userName = TextUtils.isEmpty(userName) ? "" : SecurityUtil
				.decrypt(userName);

		String nickName = storage.getString(NICK_NAME_KEY, null);
		this.nickName = TextUtils.isEmpty(nickName) ? "" : SecurityUtil
				.decrypt(nickName);

		userContact = storage.getString(USER_CONTACT_KEY, null);
		firstStart = storage.getBoolean(FIRST_START_KEY, true);
		versionFlag = storage.getBoolean(KEY_VERSION_NAME, true);
		orderNo = storage.getString(PREF_ORDER_NO, null);
		orderName = storage.getString(PREF_ORDER_NAME, null);
		orderCard = storage.getString(PREF_ORDER_CARD, null);
		// The located-city fields and cityId default to "", while cityName, cityLng and cityLat
		// default to null. Code checking for null versus empty sees that difference.
		locationCityName = storage.getString(LOCATION_CITY_NAME_KEY, "");
		locationCityId = storage.getString(LOCATION_CITY_ID_KEY, "");
		locationCityLng = storage.getString(LOCATION_CITY_LNG_KEY, "");
		locationCityLat = storage.getString(LOCATION_CITY_LAT_KEY, "");
		cityId = storage.getString(CITY_ID_KEY, "");
		cityName = storage.getString(CITY_NAME_KEY, null);
		cityLng = storage.getString(CITY_LNG_KEY, null);
		cityLat = storage.getString(CITY_LAT_KEY, null);
		// A missing or undecodable key gives null, which casts without error. A stored object of
		// another type throws ClassCastException, which the constructor's catch logs, leaving
		// every later field unset.
		sinaUserId = (String) loadObject(SINA_USER_ID_KEY);
		sinaUserName = (String) loadObject(SINA_USER_NAME_KEY);
		sinaAccess = (String) loadObject(SINA_ACCESS_KEY);
		sinaExpiresIn = (String) loadObject(SINA_EXPIRES_IN_KEY);
		redShow = storage.getString(PREF_RED_SHOW, null);
		moreShow = storage.getString(PREF_MORE_SHOW, null);
		theme = (ActivitiesTheme) loadObject(PREF_THEME);
		themeTime = storage.getString(PREF_THEME_TIME, null);
		buyPlan = (ServerConstConfig) loadObject(PREF_BUY_PLAN);
		buyType = (ServerConstConfig) loadObject(PREF_BUY_TYPE);
		registerCity = (City) loadObject(PREF_REGISTER_CITY);
		takecarCity = (City) loadObject(PREF_TAKECAR_CITY);
		usedCarConfig = (UsedCarConfig) loadObject(PREF_USEDCAR_CONFIG);

		// Writes deviceId back under PREF_DEVICE_ID through savePair's serialized fallback branch.
		setDeviceId(deviceId);
		loadPackageInfo();
		AppUtils.initStorageDirs(context, false);
		loadNumId();
	}

	/**
	 * Fills the version, channel, debug flag, label, package name and phone ids. Only
	 * NameNotFoundException is caught here. Other exceptions reach the caller, which is the
	 * constructor or one of the lazy getters. These include a NullPointerException when a
	 * meta-data entry is missing, because get returns null before toString is called, and any
	 * exception thrown by the telephony calls.
	 */
	private void loadPackageInfo() {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			this.versionName = pi.versionName;
			this.versionCode = pi.versionCode;
			ApplicationInfo appInfo = pm.getApplicationInfo(
					context.getPackageName(),
					PackageManager.GET_META_DATA);
			// The channel name comes from the "UMENG_CHANNEL" meta-data entry. The channelId
			// derived from it replaces the value loadPreferences read from storage, and it is not
			// saved back.
			channelName = appInfo.metaData.get("UMENG_CHANNEL").toString();
			channelId = STIDUtil.getChannelIdByChannelName(channelName);
			debugFlagText = appInfo.metaData.get("app_debug").toString();
			// "1" turns debug on and "0" off; any other text keeps the current value, which is
			// false unless set earlier. LogUtils.isDebug and LogUtils.tag are static, so this sets
			// them for the whole process.
			if ("1".equals(debugFlagText))
				this.debug = true;
			else if ("0".equals(debugFlagText))
				this.debug = false;
			// LogUtils.isDebug is static, so this turns logging on or off for the whole process.
			LogUtils.isDebug = debug;//设置是否开启日志
			CharSequence label = appInfo.loadLabel(pm);
			appLabel = String.valueOf(label);
			LogUtils.tag = appLabel;//设置日志文件标示
			this.packageName = context.getPackageName();
			// imei
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Both ids come from TelephonyManager. An exception here leaves packageName set but
			// imei and simSerial unchanged.
			this.imei = tm.getDeviceId();
			this.simSerial = tm.getSimSerialNumber();
		} catch (PackageManager.NameNotFoundException e) {
			Log.d(TAG, "met some error when get application info");
		}
	}

	/**
	 * Sets group id, roles and token to "" rather than null, and persists each one.
	 */
	public void clearCache() {
		this.setGroupId("");
		this.setRoles("");
		this.setToken("");
	}

	public void setCityLat(String cityLat) {
		this.cityLat = cityLat;
		savePair(new Pair<String, Object>(CITY_LAT_KEY, cityLat));
	}

	public void setCityLng(String cityLng) {
		this.cityLng = cityLng;
		savePair(new Pair<String, Object>(CITY_LNG_KEY, cityLng));
	}

	public boolean isMessageEnabled() {
		return messageEnabled;
	}

	public void setSinaUserId(String sinaUserId) {
		this.sinaUserId = sinaUserId;
		savePair(new Pair<String, Object>(SINA_USER_ID_KEY, sinaUserId));
	}

	public boolean isFirstStart() {
		return firstStart;
	}

	public String getLocationCityLat() {
		return locationCityLat;
	}

	public void setSinaUserName(String sinaUserName) {
		this.sinaUserName = sinaUserName;
		savePair(new Pair<String, Object>(SINA_USER_NAME_KEY, sinaUserName));
	}

	public String getLocationCityLng() {
		return locationCityLng;
	}

	public void setSinaAccess(String sinaAccess) {
		this.sinaAccess = sinaAccess;
		savePair(new Pair<String, Object>(SINA_ACCESS_KEY, sinaAccess));
	}

	public void setSinaExpiresIn(String sinaExpiresIn) {
		this.sinaExpiresIn = sinaExpiresIn;
		savePair(new Pair<String, Object>(SINA_EXPIRES_IN_KEY, sinaExpiresIn));
	}

	public boolean isLocationReady() {
		return locationReady;
	}

	/**
	 * Public reader for any key stored as a serialized object. A missing key reads as "" and
	 * returns null without decoding. decodeObject already catches its own failures, so this catch
	 * seldom runs and failures just show up as null.
	 */
	public Object loadObject(String key) {
		Object obj = null;
		String value = storage.getString(key, "");
		if (!TextUtils.isEmpty(value)) {
			try {
				obj = decodeObject(value);
			} catch (Exception e) {
				Log.e("rroe", "异常" + e.toString());
			}
		}

		return obj;
	}

	public String getLocationText() {
		return locationText;
	}

	public String getUserName() {
		return userName;
	}

	public void setRemoteKey(String remoteKey) {
		this.remoteKey = remoteKey;
	}

	public String getNickName() {
		return nickName;
	}

	public void setRedShow(String redShow) {
		this.redShow = redShow;
		savePair(new Pair<String, Object>(PREF_RED_SHOW, redShow));
	}

	public String getUserContact() {
		return userContact;
	}

	public void setMoreShow(String moreShow) {
		this.moreShow = moreShow;
		savePair(new Pair<String, Object>(PREF_MORE_SHOW, moreShow));
	}

	public void setThemeTime(String themeTime) {
		this.themeTime = themeTime;
		savePair(new Pair<String, Object>(PREF_THEME_TIME, themeTime));
	}

	public boolean isVersionFlag() {
		return versionFlag;
	}

	public void setDefaultMap(String defaultMap) {
		this.defaultMap = defaultMap;
		savePair(new Pair<String, Object>(PREF_DEFAULT_MAP, defaultMap));
	}

	public boolean isCheckedFlag() {
		return checkedFlag;
	}

	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * Removes only the stored entry. The matching in-memory field keeps its value until the next
	 * process start.
	 */
	public void removePreference(String key) {
		storage.remove(key);
	}

	public String getOrderName() {
		return orderName;
	}

	public String getOrderCard() {
		return orderCard;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public String getLocationCityName() {
		return locationCityName;
	}

	/**
	 * Builds a fresh City on each call from the four located-city fields, with longitude as
	 * centerx and latitude as centery. Changing the returned object does not change the session.
	 */
	public City getLocationCity() {
		City city = new City();
		city.setId(this.locationCityId);
		city.setName(this.locationCityName);
		city.setCenterx(this.locationCityLng);
		city.setCentery(this.locationCityLat);
		return city;
	}

	public String getLocationCityId() {
		return locationCityId;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityLat() {
		return cityLat;
	}

	public String getCityLng() {
		return cityLng;
	}

	public String getSinaUserId() {
		return sinaUserId;
	}

	public String getSinaUserName() {
		return sinaUserName;
	}

	public String getSinaAccess() {
		return sinaAccess;
	}

	public String getOldVersion() {
		return oldVersion;
	}

	public void setRunningState(int runningState) {
		this.runningState = runningState;
		savePair(new Pair<String, Object>(RUNNING_KEY, runningState));
	}

	/*
	 * 保存键值
	 */
	public void savePair(Pair<String, Object> pair) {
		// Picks the storage form by key. Keys in none of the lists fall through to the serialized
		// branch, so a String saved under such a key must be read with loadObject, not as plain
		// text.
		String key = pair.first;
		if (USER_NAME_KEY.equals(key) || UID_KEY.equals(key)
				|| NICK_NAME_KEY.equals(key)) {
			// String.valueOf turns a null value into the text "null" before encryption;
			// clearUserData passes "" instead.
			String value = SecurityUtil.encrypt(String.valueOf(pair.second));
			storage.putString(key, value);
		} else if (PREF_IS_LOGIN.equals(key) || PREF_IS_MESSAGE.equals(key)
				|| KEY_VERSION_NAME.equals(key) || FIRST_START_KEY.equals(key)) {
			// The cast and unboxing need a non-null Boolean; a null throws NullPointerException
			// and anything else throws ClassCastException.
			storage.putBoolean(key, (Boolean) pair.second);
		} else if (PREF_NET_TYPE.equals(key) || PREF_CHANNEL_ID.equals(key)
				|| PREF_GROUP_ID.equals(key) || PREF_ROLES.equals(key)
				|| PREF_TOKEN.equals(key) || PREF_ADDRESS.equals(key)
				|| LAST_LOGIN_NAME_KEY.equals(key)
				|| LAST_QUICK_LOGIN_MOBILE_KEY.equals(key)
				|| USER_CONTACT_KEY.equals(key)
				|| LOCATION_CITY_NAME_KEY.equals(key)
				|| LOCATION_CITY_ID_KEY.equals(key)
				|| LOCATION_CITY_LNG_KEY.equals(key)
				|| LOCATION_CITY_LAT_KEY.equals(key)
				|| CITY_ID_KEY.equals(key) || CITY_NAME_KEY.equals(key)
				|| CITY_LNG_KEY.equals(key) || CITY_LAT_KEY.equals(key)
				|| PREF_ORDER_NO.equals(key) || PREF_ORDER_NAME.equals(key)
				|| PREF_ORDER_CARD.equals(key) || PREF_RED_SHOW.equals(key)
				|| PREF_MORE_SHOW.equals(key) || PREF_THEME_TIME.equals(key)
				|| PREF_DEFAULT_MAP.equals(key) || OLD_VERSION_KEY.equals(key)) {
			// The value must be a String or null. For example, saveValue(CITY_ID_KEY, 5) throws
			// ClassCastException inside savePair, which saveValue logs, and nothing is stored.
			storage.putString(key, (String) pair.second);
		} else if (PREF_TAKECAR_CITY.equals(key) || PREF_REGISTER_CITY.equals(key)
				|| PREF_BUY_TYPE.equals(key) || PREF_BUY_PLAN.equals(key)
				|| PREF_THEME.equals(key) || USER_PROFILE_KEY.equals(key) || PREF_USEDCAR_CONFIG.equals(key)) {
			
			// If encodeObject fails it returns null, and null is then stored under the key.
			String result = encodeObject(pair.second);
			storage.putString(key, result);
		} else if (RUNNING_KEY.equals(key)) {
			// The value must be a non-null Integer.
			storage.putInt(key, (Integer) pair.second);
		} else {
			String result = encodeObject(pair.second);
			storage.putString(key, result);
		}
	}

	public void setTheme(ActivitiesTheme theme) {
		this.theme = theme;
		savePair(new Pair<String, Object>(PREF_THEME, theme));
	}

	/**
	 * set location current city
	 * 
	 * @param city
	 */
	public void setLocationCity(City city) {
		// Copies only the id and name, and skips empty ones, so earlier values stay. Longitude and
		// latitude are not taken from the city here.
		if (city != null) {
			if (!TextUtils.isEmpty(city.getId())) {
				this.setLocationCityId(city.getId());
			}
			if (!TextUtils.isEmpty(city.getName())) {
				this.setLocationCityName(city.getName());
			}
		}
	}

	public void setBuyPlan(ServerConstConfig buyPlan) {
		this.buyPlan = buyPlan;
		savePair(new Pair<String, Object>(PREF_BUY_PLAN, buyPlan));
	}

	public void setUsedCarConfig(UsedCarConfig usedCarConfig) {
		this.usedCarConfig = usedCarConfig;
		savePair(new Pair<String, Object>(PREF_USEDCAR_CONFIG, usedCarConfig));
	}

	public void setOldVersion(String oldVersion) {
		LogUtils.info("jdoe-->设置上个版本为：" + oldVersion);
		this.oldVersion = oldVersion;
		savePair(new Pair<String, Object>(OLD_VERSION_KEY, oldVersion));
	}

	public void saveValue(String key, Object value) {
		// Wraps savePair so that a type mismatch from a wrong key/value pairing is logged instead
		// of thrown.
		this.pendingValue = value;
		try {
			savePair(new Pair<String, Object>(key, value));
		} catch (Exception e) {
			Log.e("rroe", e.toString());
		}
	}

	public void setLoggedIn(boolean isLogin) {
		// Storage is written only when the flag actually changes; setting the same value twice
		// does nothing the second time.
		if (loggedIn != isLogin) {
			loggedIn = isLogin;
			savePair(new Pair<String, Object>(PREF_IS_LOGIN, isLogin));
		}
	}

	public String getSinaExpiresIn() {
		return sinaExpiresIn;
	}

	public City getCity() {
		City city = new City();
		city.setId(cityId);
		city.setName(cityName);
		city.setCenterx(cityLng);
		city.setCentery(cityLat);
		return city;
	}

	public String getRemoteKey() {
		return remoteKey;
	}

	public String getAppLabel() {
		return appLabel;
	}

	public String getRedShow() {
		return redShow;
	}

	public String getMoreShow() {
		return moreShow;
	}

	public ActivitiesTheme getTheme() {
		return theme;
	}

	public String getThemeTime() {
		return themeTime;
	}

	public boolean isCachedFlag() {
		return cachedFlag;
	}

	public boolean isDemoMode() {
		return demoMode;
	}

	/**
	 * 清除所有和用户相关的数据 
	 * 包括：uid、user_contact、user_name、user_contact、isLogin、 pref.lashou.user_profile、clearCache
	 */
	public void clearUserData() {
		// Empties uid, contact, user name, the login flag, the stored profile, and group id, roles
		// and token. nickName, the last-login fields and the sina* fields are left as they are. An
		// exception stops the remaining steps, and the catch only logs it.
		try {
			setUid("");
			setUserContact("");
			setUserName("");
			setUserContact("");
			setLoggedIn(false);
			// Stores a serialized null, so getUserInfo returns null afterwards.
			saveValue(USER_PROFILE_KEY, null);
			clearCache();
		} catch (Exception e) {
			LogUtils.logException(TAG + " -> clearUserData:", e);
		}
	}

	public ServerConstConfig getBuyPlan() {
		return buyPlan;
	}

	public ServerConstConfig getBuyType() {
		return buyType;
	}

	public City getRegisterCity() {
		return registerCity;
	}

	public City getTakecarCity() {
		return takecarCity;
	}
	
	public UsedCarConfig getUsedCarConfig() {
		return usedCarConfig;
	}

	public String getDefaultMap() {
		return defaultMap;
	}

	/**
	 * On the first run, num.txt in the "other" storage folder is created with the text
	 * "<mac>-<millis>", for example the MAC text followed by "-" and System.currentTimeMillis().
	 * Later runs read the same text, so numId stays the same for as long as the file exists. An
	 * empty file leaves numId null, and a null MAC gives text that starts with "null-".
	 */
	public void loadNumId() {
		String dirPath = AppUtils.getStoragePath(context,
				AppUtils.StorageFile.other);
		File numFile = new File(dirPath, "num.txt");
		try {
			if (numFile.exists()) {
				// 已经写数据
				String num = FileUtils.readFileToString(numFile);
				if (!TextUtils.isEmpty(num)) {
					setNumId(num);
				}
			} else {
				String num = getMacAddress() + "-"
						+ System.currentTimeMillis();
				numFile.createNewFile();
				FileUtils.writeStringToFile(numFile, num);
				setNumId(num);
			}
		} catch (Exception e) {
			LogUtils.error(e.toString());
		}
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * 设置城市。
	 * @param city
	 */
	public void setCity(City city) {
		// Each blank part of the city is skipped and keeps its old value, so a City with only an
		// id updates only cityId.
		if (city != null) {
			if (!TextUtils.isEmpty(city.getId())) {
				// The id is compared before setCityId overwrites cityId. Because of |=, the flag
				// stays true until setCityChanged(false). For example, going from id "1" to "2"
				// sets it, and setting "2" again leaves it true.
				cityChanged |= !city.getId().equals(cityId);
				this.setCityId(city.getId());
			}
			if (!TextUtils.isEmpty(city.getName())) {
				this.setCityName(city.getName());
			}
			if (!TextUtils.isEmpty(city.getCenterx())) {
				this.setCityLng(city.getCenterx());
			}
			if (!TextUtils.isEmpty(city.getCentery())) {
				this.setCityLat(city.getCentery());
			}
		}
	}

	public void setBuyType(ServerConstConfig buyType) {
		this.buyType = buyType;
		savePair(new Pair<String, Object>(PREF_BUY_TYPE, buyType));
	}

	public void setToken(String token) {
		this.token = token;
		savePair(new Pair<String, Object>(PREF_TOKEN, token));
	}

	public void setMessageEnabled(boolean isMessageEnabled) {
		this.messageEnabled = isMessageEnabled;
		savePair(new Pair<String, Object>(PREF_IS_MESSAGE, isMessageEnabled));
	}

	public int getSdkVersion() {
		return sdkVersion;
	}

	public void setRegisterCity(City city) {
		this.registerCity = city;
		savePair(new Pair<String, Object>(PREF_REGISTER_CITY, city));
	}

	public void setAddress(String address) {
		this.address = address;
		savePair(new Pair<String, Object>(PREF_ADDRESS, address));
	}

	public void setFirstStart(boolean firstStart) {
		this.firstStart = firstStart;
		savePair(new Pair<String, Object>(FIRST_START_KEY, firstStart));
	}

	public String getVersionName() {
		// The first empty read triggers a full loadPackageInfo, which also refreshes the channel,
		// debug and phone fields.
		if (TextUtils.isEmpty(versionName)) {
			loadPackageInfo();
		}
		return versionName;
	}

	public void setTakecarCity(City city) {
		this.takecarCity = city;
		savePair(new Pair<String, Object>(PREF_TAKECAR_CITY, this.takecarCity));
	}

	public void setGroupId(String id) {
		// The value is saved before the field is assigned, so if savePair throws, the field keeps
		// its old value. setRoles uses the same order.
		savePair(new Pair<String, Object>(PREF_GROUP_ID, id));
		this.groupId = id;
	}

	public void setLocationReady(boolean isReady) {
		this.locationReady = isReady;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public boolean isCityChanged() {
		return cityChanged;
	}

	public void setCityChanged(boolean cityChanged) {
		this.cityChanged = cityChanged;
	}

	public void setCurrentTab(int currentTab) {
		this.currentTab = currentTab;
	}

	public int getTabJumpFlag() {
		return tabJumpFlag;
	}

	public void setFromBackground(boolean fromBackground) {
		this.fromBackground = fromBackground;
	}

	public void setAppStarted(boolean appStarted) {
		this.appStarted = appStarted;
	}

	/** The profile the account screen saved last (saveValue under USER_PROFILE_KEY), or null. */
	public Profile getUserInfo() {
		return (Profile) loadObject(USER_PROFILE_KEY);
	}

	public boolean isDownloading() {
		return downloading;
	}

	public void setDownloading(boolean downloading) {
		this.downloading = downloading;
	}

	public int getRunningState() {
		return runningState;
	}

	public void setRoles(String roles) {
		savePair(new Pair<String, Object>(PREF_ROLES, roles));
		this.roles = roles;
	}

	public void setVersionFlag(boolean versionFlag) {
		this.versionFlag = versionFlag;
		savePair(new Pair<String, Object>(KEY_VERSION_NAME, versionFlag));
	}

	public int getVersionCode() {
		// A value of 0 or less counts as not loaded and triggers a reload.
		if (versionCode <= 0) {
			loadPackageInfo();
		}
		return versionCode;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		// PREF_DEVICE_ID goes through savePair's serialized fallback, not the plain-string branch.
		savePair(new Pair<String, Object>(PREF_DEVICE_ID, this.deviceId));
	}

	public void setCheckedFlag(boolean checkedFlag) {
		this.checkedFlag = checkedFlag;
	}

	public String getImei() {
		// While the id stays empty, every call repeats the whole loadPackageInfo lookup.
		if (TextUtils.isEmpty(imei)) {
			loadPackageInfo();
		}
		return imei;
	}

	public void setNumId(String numId) {
		this.numId = numId;
	}

	public void setCachedFlag(boolean cachedFlag) {
		this.cachedFlag = cachedFlag;
	}

	public String getPackageName() {
		if (TextUtils.isEmpty(packageName)) {
			loadPackageInfo();
		}
		return packageName;
	}

	public void setNetType(String netType) {
		this.netType = netType;
		savePair(new Pair<String, Object>(PREF_NET_TYPE, this.netType));
	}

	public void setDemoMode(boolean demoMode) {
		this.demoMode = demoMode;
	}

	public String getSimSerial() {
		if (TextUtils.isEmpty(simSerial)) {
			loadPackageInfo();
		}
		return simSerial;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
		savePair(new Pair<String, Object>(PREF_CHANNEL_ID, this.channelId));
	}

	public String getMacAddress() {
		// The first non-empty address is cached. On an exception, or when the lookup returns
		// nothing, this returns null or empty and tries again on the next call.
		if (TextUtils.isEmpty(macAddress)) {
			try {
				WifiManager wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				macAddress = wifiInfo.getMacAddress();
			} catch (Exception e) {
				LogUtils.error(e.toString());
			}
		}
		return macAddress;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setLastLoginName(String lastLoginName) {
		this.lastLoginName = lastLoginName;
		savePair(new Pair<String, Object>(LAST_LOGIN_NAME_KEY,
				this.lastLoginName));
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public String getToken() {
		return token;
	}

	public void setLastQuickLoginMobile(String lastQuickLoginMobile) {
		this.lastQuickLoginMobile = lastQuickLoginMobile;
		savePair(new Pair<String, Object>(LAST_QUICK_LOGIN_MOBILE_KEY,
				lastQuickLoginMobile));
	}

	public String getAddress() {
		return address;
	}

	public void setUid(String uid) {
		// Stored encrypted through savePair's first branch.
		this.uid = uid;
		savePair(new Pair<String, Object>(UID_KEY, uid));
	}

	public String getGroupId() {
		return groupId;
	}

	public void setLocationCityLat(String locationCityLat) {
		// Unlike the located-city id and name setters, this one does not call savePair, so the
		// value lasts only for this process. setLocationCityLng works the same way.
		this.locationCityLat = locationCityLat;
	}

	public String getRoles() {
		return roles;
	}

	public void setLocationCityLng(String locationCityLng) {
		this.locationCityLng = locationCityLng;
	}

	public String getModel() {
		return deviceModel;
	}

	public void setLocationText(String locationText) {
		this.locationText = locationText;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setUserName(String userName) {
		this.userName = userName;
		savePair(new Pair<String, Object>(USER_NAME_KEY, this.userName));
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
		savePair(new Pair<String, Object>(NICK_NAME_KEY, nickName));
	}

	public String getNumId() {
		return numId;
	}

	public void setUserContact(String userContact) {
		this.userContact = userContact;
		savePair(new Pair<String, Object>(USER_CONTACT_KEY, userContact));
	}

	public String getNetType() {
		return netType;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
		savePair(new Pair<String, Object>(PREF_ORDER_NO, orderNo));
	}

	public String getChannelId() {
		return channelId;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
		savePair(new Pair<String, Object>(PREF_ORDER_NAME, orderName));
	}

	public String getChannelName() {
		return channelName;
	}

	public void setOrderCard(String orderCard) {
		this.orderCard = orderCard;
		savePair(new Pair<String, Object>(PREF_ORDER_CARD, orderCard));
	}

	public String getLastLoginName() {
		return lastLoginName;
	}

	public void setLocationCityName(String locationCityName) {
		this.locationCityName = locationCityName;
		savePair(new Pair<String, Object>(LOCATION_CITY_NAME_KEY,
				this.locationCityName));
	}

	public String getLastQuickLoginMobile() {
		return lastQuickLoginMobile;
	}

	public void setLocationCityId(String locationCityId) {
		this.locationCityId = locationCityId;
		savePair(new Pair<String, Object>(LOCATION_CITY_ID_KEY,
				this.locationCityId));
	}

	public String getUid() {
		return uid;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
		savePair(new Pair<String, Object>(CITY_ID_KEY, cityId));
	}

	public String getUserAgent() {
		// Builds a string of ";key=value" pairs from the fields as they are, calling no lazy
		// getter except getMacAddress. Null fields show up as "null". The seq value is imei with
		// AppUtils.getSequence() appended, and location is the located city's lng and lat joined
		// by a comma. With empty netType and coordinates, the string contains
		// ";network=;location=,".
		return new StringBuffer(";versionname=")
				.append(versionName)
				.append(";versioncode=")
				.append(versionCode)
				.append(";imei=")
				.append(imei)
				.append(";sim=")
				.append(simSerial)
				.append(";macaddress=")
				.append(getMacAddress())
				.append(";buildversion=")
				.append(osVersion)
				.append(";osversion=")
				.append(sdkVersion)
				.append(";model=")
				.append(deviceModel)
				.append(";appname=")
				.append("GroupbuyCar")
				.append(";source=")
				.append("22")
				.append(";network=")
				.append(netType)
				.append(";location=")
				.append("")
				.append(locationCityLng)
				.append(",")
				.append(locationCityLat)
				.append(";channelid=")
				.append(channelId)
				.append(";deviceid=")
				.append(deviceId)
				.append(";seq=")
				.append(imei + AppUtils.getSequence())
				.append(";num=")
				.append(numId).toString();
	}

	public void setCityName(String cityName) {
		// Stored as plain text under CITY_NAME_KEY.
		this.cityName = cityName;
		savePair(new Pair<String, Object>(CITY_NAME_KEY, this.cityName));
	}
}
