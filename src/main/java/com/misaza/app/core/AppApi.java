/*
 * Public wrappers turn their arguments into a parameter map with form and hand it to send. send
 * adds the session's token and uid, encodes the values as a form body and passes the request to
 * call. Uploads build a multipart body instead, and downloads skip parsing entirely. One
 * OkHttpClient and one main-thread Handler serve every request: OkHttp delivers results on its own
 * threads, and each outcome is reposted through the Handler before any listener sees it. Many
 * wrappers differ only in their Action and keys, and several pairs send the same request under two
 * names.
 */
package com.misaza.app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.misaza.api.http.ResponseInfo;
import com.misaza.api.http.callback.FileDownProgress;
import com.misaza.app.entity.AddOrderRequestBean;
import com.misaza.app.utils.Tools;
import com.misaza.datalibrary.data.RetrofitProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * The older generation's server calls. Each method posts its parameters as a form, with the
 * session's token and uid, to the path named after its Action (the constant's name in lower case)
 * under the server the base-URL setting names (RetrofitProvider.baseUrl). The body goes through
 * ApiResponseFactory, and the listener hears on the main thread: onRequestSuccess with the parsed
 * object, onRequestFailed with the ResponseErrorMessage of a refusal (or null for a body that
 * could not be read), onRequestError when no answer came back.
 */
public class AppApi {

	/**
	 * Passed to RetrofitProvider.baseUrl in url(); the base actually used is whatever that call
	 * returns.
	 */
	public static final String BASE_URL = "https://api.autodeals.example/";

	/** Each request and the object ApiResponseFactory makes of its answer. */
	public enum Action {
		/**
		 * The constant names are part of the protocol, because path() lowercases them into the
		 * server path. Renaming a constant changes the URL it posts to: USER_LOGIN_JSON goes to
		 * "user_login_json".
		 */
		ACTION_UPGRADE_JSON,
		ADD_APPLY_JSON,
		ADD_FEEDBACK_JSON,
		ADD_ORDER_JSON,
		ADD_WITHDRAW_RED_JSON,
		APPLY_REFUND_JSON,
		ATTRCARSTYLE_JSON,
		ATTRMODEL_JSON,
		AVAILABLE_RED_PACKAGE_JSON,
		BRANDCARSTYLE_JSON,
		BRANDMAP_JSON,
		CANCEL_ORDER_JSON,
		CARINFOS_JSON,
		COMMENT_SHARE_REPORT_JSON,
		CONFIRM_SSG_ORDER_JSON,
		GET_ACCOMPLISH_COUNT_JSON,
		GET_ALL_CITIES_JSON,
		GET_APPLY_REFUND_INFO_JSON,
		GET_BANK_LIST_JSON,
		GET_CAR_COLOR_BY_MODEL_JSON,
		GET_CAR_DEMAND_INFO_JSON,
		GET_CAR_INFO_JSON,
		GET_CITIES_JSON,
		GET_CITY_BY_LOCATION_JSON,
		GET_COMMENT_LIST,
		GET_COMPLETE_INFO_IMAGE_JSON,
		GET_COMPLETE_INFO_JSON,
		GET_FAQ_JSON,
		GET_FEEDBACK_TYPE_JSON,
		GET_GOODS_DETAIL_JSON,
		GET_HOT_CITIES_JSON,
		GET_MIX_ORDER_LIST_JSON,
		GET_MOBILE_CODE_JSON,
		GET_NEWSTYLE_JSON,
		GET_OK_RED_LIST_JSON,
		GET_OPENED_CITIES_JSON,
		GET_ORDER_DETAIL_JSON,
		GET_ORDER_LIST_JSON,
		GET_ORDER_NUM_JSON,
		GET_PAYWAYS_JSON,
		GET_RED_ENVELOPE_COUNT_JSON,
		GET_RED_LIST_JSON,
		GET_RED_STATUS_JSON,
		GET_RED_WAP_URL_JSON,
		GET_REFUND_DETAIL_JSON,
		GET_SELLCAR_ADDRESS_JSON,
		GET_SELLED_CAR_LIST_JSON,
		GET_SERVER_CONST_CONFIGURATION_JSON,
		GET_SOLD_SERVICE,
		GET_SPECIAL_LIST_JSON,
		GET_SSG_EVALUATE_JSON,
		GET_SUBSCRIBE_JSON,
		GET_SUGGEST_WORDS_JSON,
		GET_TAKE_CAR_CITIES_JSON,
		GET_USED_CAR_BRAND_JSON,
		GET_USED_CAR_CITIES_JSON,
		GET_USED_CAR_GUZHI_JSON,
		GET_USED_CAR_MODEL_JSON,
		GET_USED_CAR_PICS_JSON,
		GET_USED_CAR_SERIES_JSON,
		GET_USER_INFO,
		GET_WEEKEND_EVALUATE_JSON,
		GET_WEEKEND_ORDER_LIST_JSON,
		GET_WITHDRAW_DETAIL_JSON,
		GET_WITHDRAW_USER_INFO_JSON,
		GIFTPIC_JSON,
		GROUP_BUY_ADDRESS_JSON,
		HOME_PICS_JSON,
		HOTSTYLE_JSON,
		HOT_WORDS_JSON,
		INDEX_JSON,
		LAUCH_CONFIGURATION_JSON,
		MESSAGE_VIEW_JSON,
		MODELMAP_JSON,
		NEWCAR_DOIT_JSON,
		NEWCAR_INITMSG,
		NEWCAR_UPLOADPIC,
		PAY_PAYMENT_PAY_JSON,
		PAY_RESULT_JSON,
		POST_CHANGEUN_JSON,
		POST_CHANGEUP_JSON,
		POST_CHECKVC_JSON,
		POST_LOGOUT_JSON,
		POST_SETUP_JSON,
		POST_SIGNED_DETAIL_JSON,
		POST_UPLOAD_CRASH_JSON,
		SEARCH_QUERY_JSON,
		SELL_CAR_ORDER_LIST_JSON,
		SSG_ADD_COMMENT_JSON,
		STYLEMAP_JSON,
		SUBMIT_SH_CAR_REQUIREMENT_JSON,
		TEST_GET_JSON,
		TEST_POST_JSON,
		TOCKEN_REP_JSON,
		TOPBRAND_JSON,
		UPDATE_APPLY_JSON,
		UPLOAD_IMAGE_FOR_NEW_CAR,
		USER_LOGIN_JSON,
		USER_QUICK_LOGIN_JSON,
		USER_UPLOAD_IMG_JSON,
		WEEKEND_ADD_COMMENT_JSON,
		ZMT_SELECT_JSON,
		/** A file download: FileDownProgress while it runs, then the File. */
		ACTION_UPGRADEDOWN,
		/** The size of the app's caches, as text ("2.5 MB"); worked out here, no request. */
		SUM_CACHE_SIZE,
		LOCATION,
		LOCATION_ADDGRESS;

		/** The server path this action is sent to. */
		public String path() {
			// Locale.ROOT keeps the lowercasing the same on every device. Under a Turkish default
			// locale, an "I" would otherwise become a dotless ı and the path would no longer
			// match.
			return name().toLowerCase(Locale.ROOT);
		}
	}

	/**
	 * Shared by every request and download so connections are pooled. A connection may take 20 s
	 * to open and a read may wait 30 s between bytes before the call ends in onFailure.
	 */
	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(20, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
	/**
	 * Every listener callback is posted here, since OkHttp calls back on its own threads.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	/**
	 * params goes out as given, plus the session's token and uid where params has neither key.
	 */
	public static void userLogin(Context context, ApiRequestListener listener, Map<String, Object> params) {
		send(context, Action.USER_LOGIN_JSON, listener, params);
	}

	public static void quickLogin(Context context, ApiRequestListener listener, Map<String, Object> params) {
		send(context, Action.USER_QUICK_LOGIN_JSON, listener, params);
	}

	public static void getMobileCode(Context context, ApiRequestListener listener, Map<String, Object> params) {
		send(context, Action.GET_MOBILE_CODE_JSON, listener, params);
	}

	/**
	 * Sends the same request as getMobileCode.
	 */
	public static void sendVerifyCode(Context context, ApiRequestListener listener, Map<String, Object> params) {
		send(context, Action.GET_MOBILE_CODE_JSON, listener, params);
	}

	public static void bindPushDevice(Context context, ApiRequestListener listener, String registrationId, String uid, String token) {
		// The token and uid given here replace the session's, because the keys are already in the
		// map. When either argument is null, that field is dropped and the session value is not
		// used in its place.
		send(context, Action.TOCKEN_REP_JSON, listener, form("registrationId", registrationId, "uid", uid, "token", token));
	}

	public static void reportDeviceToken(Context context, ApiRequestListener listener, String deviceToken, String userId, String token) {
		// Same request as bindPushDevice; the device token travels as "registrationId".
		send(context, Action.TOCKEN_REP_JSON, listener, form("registrationId", deviceToken, "uid", userId, "token", token));
	}

	public static void changeNickName(Context context, String nickName, ApiRequestListener listener) {
		send(context, Action.POST_CHANGEUN_JSON, listener, form("nickName", nickName));
	}

	public static void changePassword(Context context, String newPassword, String currentPassword, ApiRequestListener listener) {
		send(context, Action.POST_CHANGEUP_JSON, listener, form("newPassword", newPassword, "password", currentPassword));
	}

	public static void checkVerifyCode(Context context, String contact, String verifyCode, ApiRequestListener listener) {
		send(context, Action.POST_CHECKVC_JSON, listener, form("mobile", contact, "verifyCode", verifyCode));
	}

	public static void resetPassword(Context context, String newPassword, ApiRequestListener listener) {
		send(context, Action.POST_SETUP_JSON, listener, form("newPassword", newPassword));
	}

	public static void postLogout(Context context, String token, ApiRequestListener listener) {
		send(context, Action.POST_LOGOUT_JSON, listener, form("token", token));
	}

	public static void getUserInfo(Context context, ApiRequestListener listener) {
		// An empty map, so the body holds only the session's token and uid, or no fields when the
		// session has neither.
		send(context, Action.GET_USER_INFO, listener, new HashMap<String, Object>());
	}

	public static void getOrderDetail(Context context, String orderNo, ApiRequestListener listener) {
		send(context, Action.GET_ORDER_DETAIL_JSON, listener, form("orderNo", orderNo));
	}

	public static void confirmOrder(Context context, ApiRequestListener listener, Map<String, Object> params) {
		send(context, Action.CONFIRM_SSG_ORDER_JSON, listener, params);
	}

	public static void getOrderList(Context context, ApiRequestListener listener, int pageIndex, int pageSize) {
		// Page numbers go out as text: pageIndex 2 becomes "2".
		send(context, Action.GET_ORDER_LIST_JSON, listener, form("pageIndex", pageIndex, "pageSize", pageSize));
	}

	public static void getWeekendOrderList(Context context, ApiRequestListener listener, int pageIndex, int pageSize) {
		send(context, Action.GET_WEEKEND_ORDER_LIST_JSON, listener, form("pageIndex", pageIndex, "pageSize", pageSize));
	}

	public static void cancelOrder(Context context, ApiRequestListener listener, String orderNo, int reasonId, String reason) {
		send(context, Action.CANCEL_ORDER_JSON, listener, form("orderNo", orderNo, "reasonId", reasonId, "reason", reason));
	}

	public static void getServerConstConfiguration(Context context, ApiRequestListener listener, String key) {
		send(context, Action.GET_SERVER_CONST_CONFIGURATION_JSON, listener, form("key", key));
	}

	/**
	 * Same request as getServerConstConfiguration, with the arguments in another order.
	 */
	public static void requestSettings(Context context, String key, ApiRequestListener listener) {
		send(context, Action.GET_SERVER_CONST_CONFIGURATION_JSON, listener, form("key", key));
	}

	public static void getApplyRefundInfo(Context context, ApiRequestListener listener, String orderNo) {
		send(context, Action.GET_APPLY_REFUND_INFO_JSON, listener, form("orderNo", orderNo));
	}

	public static void applyRefund(Context context, ApiRequestListener listener, String orderNo, int reasonCode, String reasonDesc) {
		send(context, Action.APPLY_REFUND_JSON, listener, form("orderNo", orderNo, "reasonCode", reasonCode, "reasonDesc", reasonDesc));
	}

	public static void getRefundDetail(Context context, ApiRequestListener listener, String orderNo) {
		send(context, Action.GET_REFUND_DETAIL_JSON, listener, form("orderNo", orderNo));
	}

	public static void getPayways(Context context, ApiRequestListener listener, String styleId) {
		send(context, Action.GET_PAYWAYS_JSON, listener, form("styleId", styleId));
	}

	public static void reportPayLog(Context context, ApiRequestListener listener, Map<String, Object> params) {
		send(context, Action.MESSAGE_VIEW_JSON, listener, params);
	}

	/**
	 * Same request as reportPayLog; both post to message_view_json.
	 */
	public static void submitPayLog(Context context, ApiRequestListener listener, Map<String, Object> params) {
		send(context, Action.MESSAGE_VIEW_JSON, listener, params);
	}

	public static void requestPayResult(Context context, ApiRequestListener listener, String orderNo) {
		send(context, Action.PAY_RESULT_JSON, listener, form("orderNo", orderNo));
	}

	public static void getCarDemandInfo(Context context, ApiRequestListener listener, int modelId) {
		send(context, Action.GET_CAR_DEMAND_INFO_JSON, listener, form("modelId", modelId));
	}

	public static void getGiftPic(Context context, String cityId, ApiRequestListener listener, String typeCode) {
		send(context, Action.GIFTPIC_JSON, listener, form("cityId", cityId, "typeCode", typeCode));
	}

	public static void getZmtSelect(Context context, ApiRequestListener listener) {
		send(context, Action.ZMT_SELECT_JSON, listener, new HashMap<String, Object>());
	}

	public static void getCompleteInfoImage(Context context, ApiRequestListener listener, String uid) {
		send(context, Action.GET_COMPLETE_INFO_IMAGE_JSON, listener, form("uid", uid));
	}

	public static void getAccomplishCount(Context context, ApiRequestListener listener, String uid) {
		send(context, Action.GET_ACCOMPLISH_COUNT_JSON, listener, form("uid", uid));
	}

	public static void getCompleteInfo(Context context, ApiRequestListener listener, String platform, int operation) {
		send(context, Action.GET_COMPLETE_INFO_JSON, listener, form("platform", platform, "operation", operation));
	}

	public static void updateApply(Context context, ApiRequestListener listener, int userId, int type, long apply, int day, int money, String sk, int modelId) {
		// apply is a long and is sent as its decimal text, so ids beyond int range stay whole.
		send(context, Action.UPDATE_APPLY_JSON, listener, form("uid", userId, "type", type, "apply", apply, "day", day, "money", money, "sk", sk, "modelId", modelId));
	}

	public static void getGoodsDetail(Context context, ApiRequestListener listener, int styleId, String token, String brandId) {
		send(context, Action.GET_GOODS_DETAIL_JSON, listener, form("styleId", styleId, "token", token, "brandId", brandId));
	}

	public static void subscribe(Context context, ApiRequestListener listener, String styleId) {
		send(context, Action.GET_SUBSCRIBE_JSON, listener, form("styleId", styleId));
	}

	public static void addApply(Context context, ApiRequestListener listener, String brandId, int styleId, String userId, String token, String typeId, Integer auth) {
		// auth is a boxed Integer, so it can be null, and then the "auth" field is left out of the
		// body.
		send(context, Action.ADD_APPLY_JSON, listener, form("brandId", brandId, "styleId", styleId, "uid", userId, "token", token, "typeId", typeId, "auth", auth));
	}

	public static void getCommentList(Context context, ApiRequestListener listener, int brandId, String sessionKey, int offset, int pageSize) {
		// sessionKey goes under "token", so it takes the place of the session's token.
		send(context, Action.GET_COMMENT_LIST, listener, form("brandId", brandId, "token", sessionKey, "offset", offset, "pageSize", pageSize));
	}

	public static void getTopBrand(Context context, String token, ApiRequestListener listener) {
		send(context, Action.TOPBRAND_JSON, listener, form("token", token));
	}

	public static void getBrandMap(Context context, String token, ApiRequestListener listener) {
		send(context, Action.BRANDMAP_JSON, listener, form("token", token));
	}

	public static void getCarInfos(Context context, ApiRequestListener listener) {
		send(context, Action.CARINFOS_JSON, listener, new HashMap<String, Object>());
	}

	public static void getBrandCarStyles(Context context, String brandId, String token, String searchMode, ApiRequestListener listener) {
		send(context, Action.BRANDCARSTYLE_JSON, listener, form("brandId", brandId, "token", token, "searchMode", searchMode));
	}

	public static void getModelsByStyle(Context context, String styleId, ApiRequestListener listener) {
		send(context, Action.MODELMAP_JSON, listener, form("styleId", styleId));
	}

	public static void getModelsByIds(Context context, String modelIds, ApiRequestListener listener) {
		send(context, Action.ATTRMODEL_JSON, listener, form("modelIds", modelIds));
	}

	public static void getCarColors(Context context, ApiRequestListener listener, int modelId) {
		send(context, Action.GET_CAR_COLOR_BY_MODEL_JSON, listener, form("modelId", modelId));
	}

	public static void getSuggestWords(Context context, String keyword, String category, ApiRequestListener listener) {
		send(context, Action.GET_SUGGEST_WORDS_JSON, listener, form("keyword", keyword, "category", category));
	}

	public static void getHotWords(Context context, String count, ApiRequestListener listener) {
		send(context, Action.HOT_WORDS_JSON, listener, form("count", count));
	}

	public static void searchQuery(Context context, int userId, String keyword, int pageSize, int offset, ApiRequestListener listener) {
		send(context, Action.SEARCH_QUERY_JSON, listener, form("uid", userId, "keyword", keyword, "pageSize", pageSize, "offset", offset));
	}

	public static void getUsedCarPics(Context context, ApiRequestListener listener) {
		send(context, Action.GET_USED_CAR_PICS_JSON, listener, new HashMap<String, Object>());
	}

	public static void getSelledCarList(Context context, ApiRequestListener listener, String carModelId, int pageNo, int pageSize) {
		send(context, Action.GET_SELLED_CAR_LIST_JSON, listener, form("carModelId", carModelId, "pageNo", pageNo, "pageSize", pageSize));
	}

	public static void getCityByLocation(Context context, ApiRequestListener listener, String longitude, String latitude) {
		send(context, Action.GET_CITY_BY_LOCATION_JSON, listener, form("lng", longitude, "lat", latitude));
	}

	public static void getCities(Context context, ApiRequestListener listener) {
		send(context, Action.GET_CITIES_JSON, listener, new HashMap<String, Object>());
	}

	public static void getAllCities(Context context, ApiRequestListener listener) {
		send(context, Action.GET_ALL_CITIES_JSON, listener, new HashMap<String, Object>());
	}

	public static void getTakeCarCities(Context context, ApiRequestListener listener) {
		send(context, Action.GET_TAKE_CAR_CITIES_JSON, listener, new HashMap<String, Object>());
	}

	public static void getOpenedCities(Context context, ApiRequestListener listener, String cityId) {
		send(context, Action.GET_OPENED_CITIES_JSON, listener, form("cityId", cityId));
	}

	public static void getLaunchConfiguration(Context context, ApiRequestListener listener) {
		send(context, Action.LAUCH_CONFIGURATION_JSON, listener, new HashMap<String, Object>());
	}

	public static void loadCityInfo(Context context, ApiRequestListener listener) {
		send(context, Action.GET_HOT_CITIES_JSON, listener, new HashMap<String, Object>());
	}

	public static void loadIndex(Context context, String cityId, ApiRequestListener listener) {
		send(context, Action.INDEX_JSON, listener, form("cityId", cityId));
	}

	public static void loadHomePics(Context context, String cityId, ApiRequestListener listener) {
		send(context, Action.HOME_PICS_JSON, listener, form("cityId", cityId));
	}

	public static void loadHotStyles(Context context, String cityId, int pageIndex, int pageSize, ApiRequestListener listener) {
		send(context, Action.HOTSTYLE_JSON, listener, form("cityId", cityId, "pageIndex", pageIndex, "pageSize", pageSize));
	}

	/**
	 * Same request as loadHotStyles.
	 */
	public static void getHotStyles(Context context, String cityId, int pageIndex, int pageSize, ApiRequestListener listener) {
		send(context, Action.HOTSTYLE_JSON, listener, form("cityId", cityId, "pageIndex", pageIndex, "pageSize", pageSize));
	}

	public static void requestUpgradeInfo(Context context, ApiRequestListener listener) {
		send(context, Action.ACTION_UPGRADE_JSON, listener, new HashMap<String, Object>());
	}

	public static void requestStartupData(Context context, ApiRequestListener listener) {
		// Posts only the session's token and uid to the path of POST_UPLOAD_CRASH_JSON.
		send(context, Action.POST_UPLOAD_CRASH_JSON, listener, new HashMap<String, Object>());
	}

	public static void getNewStyles(Context context, int pageSize, ApiRequestListener listener) {
		send(context, Action.GET_NEWSTYLE_JSON, listener, form("pageSize", pageSize));
	}

	public static void getSpecialList(Context context, int limit, int offset, int pageSize, int specialType, ApiRequestListener listener) {
		send(context, Action.GET_SPECIAL_LIST_JSON, listener, form("limit", limit, "offset", offset, "pageSize", pageSize, "specialType", specialType));
	}

	public static void getFaq(Context context, ApiRequestListener listener) {
		send(context, Action.GET_FAQ_JSON, listener, new HashMap<String, Object>());
	}

	public static void getFeedbackTypes(Context context, ApiRequestListener listener, String token) {
		send(context, Action.GET_FEEDBACK_TYPE_JSON, listener, form("token", token));
	}

	public static void addFeedback(Context context, ApiRequestListener listener, String content, String contact, String type) {
		send(context, Action.ADD_FEEDBACK_JSON, listener, form("content", content, "contact", contact, "type", type));
	}

	public static void getSoldService(Context context, ApiRequestListener listener) {
		send(context, Action.GET_SOLD_SERVICE, listener, new HashMap<String, Object>());
	}

	public static void getGroupBuyAddress(Context context, ApiRequestListener listener, String token, String brandId, String applyId) {
		send(context, Action.GROUP_BUY_ADDRESS_JSON, listener, form("token", token, "brandId", brandId, "applyId", applyId));
	}

	public static void getSellCarAddress(Context context, ApiRequestListener listener, String param) {
		send(context, Action.GET_SELLCAR_ADDRESS_JSON, listener, form("param", param));
	}

	public static void getCarInfo(Context context, ApiRequestListener listener, String carCode) {
		send(context, Action.GET_CAR_INFO_JSON, listener, form("carCode", carCode));
	}

	public static void getNewCarInitMsg(Context context, ApiRequestListener listener) {
		send(context, Action.NEWCAR_INITMSG, listener, new HashMap<String, Object>());
	}

	public static void submitNewCar(Context context, String userId, String dqby, String fixHistory, String qxRecord, String addOthers, String ids, ApiRequestListener listener) {
		send(context, Action.NEWCAR_DOIT_JSON, listener, form("uid", userId, "dqby", dqby, "fixHistory", fixHistory, "qxRecord", qxRecord, "addOthers", addOthers, "ids", ids));
	}

	public static void getAvailableRedPackages(Context context, ApiRequestListener listener, Map<String, Object> params) {
		send(context, Action.AVAILABLE_RED_PACKAGE_JSON, listener, params);
	}

	public static void getRedbaoPool(Context context, ApiRequestListener listener, int cityId) {
		send(context, Action.GET_RED_ENVELOPE_COUNT_JSON, listener, form("cityId", cityId));
	}

	public static void getRedList(Context context, ApiRequestListener listener, int offset, int count) {
		send(context, Action.GET_RED_LIST_JSON, listener, form("offset", offset, "count", count));
	}

	public static void getOkRedList(Context context, ApiRequestListener listener, int offset, int count) {
		send(context, Action.GET_OK_RED_LIST_JSON, listener, form("offset", offset, "count", count));
	}

	public static void getRedWapUrl(Context context, ApiRequestListener listener) {
		send(context, Action.GET_RED_WAP_URL_JSON, listener, new HashMap<String, Object>());
	}

	public static void getRedStatus(Context context, ApiRequestListener listener, String redEnvelopeSn) {
		send(context, Action.GET_RED_STATUS_JSON, listener, form("redEnvelopeSn", redEnvelopeSn));
	}

	public static void getRedStatus(Context context, ApiRequestListener listener, String token, String redEnvelopeSn) {
		// Like the overload above, but also sets the token, which replaces the session's.
		send(context, Action.GET_RED_STATUS_JSON, listener, form("token", token, "redEnvelopeSn", redEnvelopeSn));
	}

	public static void getWithdrawDetail(Context context, ApiRequestListener listener, String token, String redEnvelopeSn) {
		send(context, Action.GET_WITHDRAW_DETAIL_JSON, listener, form("token", token, "redEnvelopeSn", redEnvelopeSn));
	}

	public static void getWithdrawUserInfo(Context context, ApiRequestListener listener, String redEnvelopeSn) {
		send(context, Action.GET_WITHDRAW_USER_INFO_JSON, listener, form("redEnvelopeSn", redEnvelopeSn));
	}

	public static void getMixOrderList(Context context, ApiRequestListener listener) {
		send(context, Action.GET_MIX_ORDER_LIST_JSON, listener, new HashMap<String, Object>());
	}

	public static void addWithdrawRed(Context context, ApiRequestListener listener, Map<String, Object> params) {
		send(context, Action.ADD_WITHDRAW_RED_JSON, listener, params);
	}

	public static void getBankList(Context context, ApiRequestListener listener) {
		send(context, Action.GET_BANK_LIST_JSON, listener, new HashMap<String, Object>());
	}

	public static void getUsedCarCities(Context context, ApiRequestListener listener) {
		send(context, Action.GET_USED_CAR_CITIES_JSON, listener, new HashMap<String, Object>());
	}

	public static void getUsedCarBrands(Context context, ApiRequestListener listener) {
		send(context, Action.GET_USED_CAR_BRAND_JSON, listener, new HashMap<String, Object>());
	}

	public static void getUsedCarSeries(Context context, String brandId, ApiRequestListener listener) {
		send(context, Action.GET_USED_CAR_SERIES_JSON, listener, form("brandId", brandId));
	}

	public static void getUsedCarModels(Context context, String styleId, ApiRequestListener listener) {
		send(context, Action.GET_USED_CAR_MODEL_JSON, listener, form("styleId", styleId));
	}

	public static void getUsedCarEvaluation(Context context, Map<String, Object> params, ApiRequestListener listener) {
		send(context, Action.GET_USED_CAR_GUZHI_JSON, listener, params);
	}

	public static void getUsedCarOrders(Context context, ApiRequestListener listener) {
		send(context, Action.SELL_CAR_ORDER_LIST_JSON, listener, new HashMap<String, Object>());
	}

	public static void addUsedCarComment(Context context, ApiRequestListener listener, Map<String, Object> params) {
		send(context, Action.SSG_ADD_COMMENT_JSON, listener, params);
	}

	public static void payOrder(Context context, ApiRequestListener listener, Map<String, Object> params, String payType) {
		// payType is not sent to the server; it goes only to ApiResponseFactory.parseResponse
		// along with the answer.
		send(context, Action.PAY_PAYMENT_PAY_JSON, listener, params, payType);
	}

	public static void addOrder(Context context, ApiRequestListener listener, List<AddOrderRequestBean> cars,
			String takeCarCityId, String licenseCityId, int purchaseMode, int buyPlan, String otherRequirement) {
		// cars is a list, so send writes it as one text field holding the JSON array Gson makes of
		// the beans.
		send(context, Action.ADD_ORDER_JSON, listener, form("cars", cars, "takeCarCityId", takeCarCityId,
				"licenseCityId", licenseCityId, "purchaseMode", purchaseMode, "buyPlan", buyPlan,
				"otherRequirement", otherRequirement));
	}

	public static void filterCarStyles(Context context, String token, List<String> brandSeries, List<String> levels,
			List<String> bos, String lowPrice, String highPrice, String sortType, String pageIndex,
			ApiRequestListener listener) {
		// Each list becomes its own JSON array field: levels ["a","b"] is sent as the text
		// ["a","b"]. A null list or price is left out.
		send(context, Action.ATTRCARSTYLE_JSON, listener, form("token", token, "brandSeries", brandSeries,
				"levels", levels, "bos", bos, "lowPrice", lowPrice, "highPrice", highPrice, "sortType", sortType,
				"pageIndex", pageIndex));
	}

	public static void submitShCarRequirement(Context context, ApiRequestListener listener,
			List<Map<String, Object>> carInfos, int buyCityId, int licenseCityId, String userName, int styleId,
			String phone, int buyType, int planBuyTime, String userOtherDemand, String ownerName, String phoneNum,
			String demand, long applyId, String sk) {
		// carInfos, a list of maps, goes as one JSON array field; every int and the long applyId
		// go as plain text.
		send(context, Action.SUBMIT_SH_CAR_REQUIREMENT_JSON, listener, form("carInfos", carInfos,
				"buyCityId", buyCityId, "licenseCityId", licenseCityId, "userName", userName, "styleId", styleId,
				"phone", phone, "buyType", buyType, "planBuyTime", planBuyTime, "userOtherDemand", userOtherDemand,
				"ownerName", ownerName, "phoneNum", phoneNum, "demand", demand, "applyId", applyId,
				"sk", sk));
	}

	public static void postSignedDetail(Context context, ApiRequestListener listener, int applyId, int brandId,
			int userId, int planId, int applyCityId) {
		send(context, Action.POST_SIGNED_DETAIL_JSON, listener, form("applyId", applyId, "brandId", brandId,
				"uid", userId, "planId", planId, "applyCityId", applyCityId));
	}

	/** Sends the user's picture; the answer is USER_UPLOAD_IMG_JSON's UserUploadImg. */
	public static void uploadAvatar(Context context, ApiRequestListener listener, String imagePath) {
		// No title, so the multipart body holds the session fields and the file only.
		upload(context, Action.USER_UPLOAD_IMG_JSON, listener, imagePath, null, Action.USER_UPLOAD_IMG_JSON.path());
	}

	/**
	 * Sends a picture to uploadPath (UPLOAD_IMAGE_FOR_NEW_CAR's path where none is given). compress
	 * scales it down to at most 1280 pixels a side first; title goes with it.
	 */
	public static void uploadImage(Context context, ApiRequestListener listener, String imagePath,
			boolean compress, boolean original, String title, String uploadPath) {
		String path = imagePath;
		// Only a request with compress set and original unset is scaled down; otherwise the file
		// at imagePath goes as it is.
		if (compress && !original) {
			path = compressed(context, imagePath);
		}
		// A null uploadPath falls back to upload_image_for_new_car; any other value is used as
		// given, relative to the base URL.
		upload(context, Action.UPLOAD_IMAGE_FOR_NEW_CAR, listener, path, title,
				uploadPath == null ? Action.UPLOAD_IMAGE_FOR_NEW_CAR.path() : uploadPath);
	}

	public static void downloadApk(String url, Context context, Session session, ApiRequestListener listener) {
		session.setDownloading(true);
		// FileOutputStream in download replaces any file already at this location.
		download(url, Tools.getDownloadApkFile(context), listener);
	}

	public static void downloadUpgrade(String url, Context context, Session session, ApiRequestListener listener) {
		downloadApk(url, context, session, listener);
	}

	/** Saves a theme icon as name in the app's theme folder. */
	public static void downloadIcon(Context context, ApiRequestListener listener, String url, String name) {
		File folder = new File(context.getFilesDir(), "theme");
		// The result of mkdirs is not checked. If the folder is missing, opening the target in
		// download throws, the IOException is caught there, and the listener hears
		// onRequestFailed.
		folder.mkdirs();
		download(url, new File(folder, name), listener);
	}

	/** Works out the size of the app's cache folders off the main thread; SUM_CACHE_SIZE hears it. */
	public void sumCacheSize(final Context context, final ApiRequestListener listener) {
		// A plain thread, because the folder walk may touch many files; the result comes back
		// through MAIN.
		new Thread(() -> {
			// getExternalCacheDir can return null when external storage is unavailable; size
			// counts null as 0, so the sum then covers the internal cache only.
			final long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
			// formatFileSize turns the byte count into short text for the device's locale, with
			// units chosen to fit.
			MAIN.post(() -> listener.onRequestSuccess(Action.SUM_CACHE_SIZE,
					android.text.format.Formatter.formatFileSize(context, bytes)));
		}).start();
	}

	/**
	 * Walks folders recursively and sums file lengths. For example, a folder holding files of 100
	 * and 250 bytes plus an empty subfolder gives 350.
	 */
	private static long size(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		File[] children = file.listFiles();
		// listFiles returns null for a plain file and for a folder it cannot list; either way the
		// entry counts as its own length.
		if (children == null) {
			return file.length();
		}
		long total = 0;
		for (File child : children) {
			total += size(child);
		}
		return total;
	}

	/** Key and value pairs as a parameter map, in order. */
	static Map<String, Object> form(Object... keysAndValues) {
		// Later pairs with the same key replace earlier ones, and the map keeps no order.
		Map<String, Object> params = new HashMap<String, Object>();
		// i + 1 < length stops before an unpaired last key: form("a", 1, "b") gives {a=1}.
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			// String.valueOf turns a non-String key into its text.
			params.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
		}
		return params;
	}

	private static String url(String path) {
		String base = RetrofitProvider.baseUrl(BASE_URL);
		// Joins with exactly one slash: base "x/api" and path "user_login_json" give
		// "x/api/user_login_json". A base already ending in "/" is used as it is.
		return base.endsWith("/") ? base + path : base + "/" + path;
	}

	static void send(Context context, Action action, ApiRequestListener listener, Map<String, Object> params) {
		// No payType, so the parser gets null for it.
		send(context, action, listener, params, null);
	}

	static void send(Context context, Action action, ApiRequestListener listener, Map<String, Object> params,
			String payType) {
		FormBody.Builder body = new FormBody.Builder();
		// withSession returns a new map, so adding the session fields never changes the caller's
		// map.
		for (Map.Entry<String, Object> param : withSession(context, params).entrySet()) {
			Object value = param.getValue();
			// Null values are left out of the body entirely, not sent as empty text.
			if (value == null) {
				continue;
			}
			// Strings, numbers and booleans go as plain text: 42 becomes "42" and true becomes
			// "true". Anything else (lists, maps, beans) becomes one JSON text made by a new Gson.
			body.add(param.getKey(), value instanceof String || value instanceof Number || value instanceof Boolean
					? String.valueOf(value) : new Gson().toJson(value));
		}
		// Every request is a POST of the form, even one with no fields.
		call(context, action, listener, new Request.Builder().url(url(action.path())).post(body.build()).build(),
				payType);
	}

	private static Map<String, Object> withSession(Context context, Map<String, Object> params) {
		Map<String, Object> all = new HashMap<String, Object>(params);
		Session session = Session.getInstance(context);
		// The presence of the key decides, not its value. A caller that passes "token" mapped to
		// null keeps that null, which send then drops, so no token goes out at all.
		if (!all.containsKey("token") && session.getToken() != null) {
			all.put("token", session.getToken());
		}
		// The same rule applies to uid.
		if (!all.containsKey("uid") && session.getUid() != null) {
			all.put("uid", session.getUid());
		}
		return all;
	}

	private static void upload(Context context, Action action, ApiRequestListener listener, String imagePath,
			String title, String path) {
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		// form("title", null) still holds the key; the null check below leaves it out.
		for (Map.Entry<String, Object> param : withSession(context, form("title", title)).entrySet()) {
			if (param.getValue() != null) {
				body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
			}
		}
		File file = new File(imagePath);
		// The part is labelled image/jpeg whatever the file holds, and it is named after the file.
		body.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("image/jpeg")));
		call(context, action, listener, new Request.Builder().url(url(path)).post(body.build()).build(), null);
	}

	private static void call(final Context context, final Action action, final ApiRequestListener listener,
			Request request, final String payType) {
		// Runs on the caller's thread before the call is queued, not through MAIN.
		listener.onRequestStart(action);
		CLIENT.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// No answer at all (no connection, a timeout, a cancel) goes to
				// onRequestError(action), which by default passes on to onRequestFailed with null.
				MAIN.post(() -> listener.onRequestError(action));
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {
					// string() reads the whole body into memory; if reading throws, the catch
					// below reports the request as failed.
					String content = response.body().string();
					// OkHttp's headers are copied into Apache Header objects because ResponseInfo
					// takes that form; a repeated header name gets one entry per value.
					List<Header> headers = new ArrayList<Header>();
					for (int i = 0; i < response.headers().size(); i++) {
						headers.add(new BasicHeader(response.headers().name(i), response.headers().value(i)));
					}
					ResponseInfo info = new ResponseInfo(content, headers.toArray(new Header[0]));
					// The full request URL and the payType travel with the answer to the parser.
					Object result = ApiResponseFactory.parseResponse(context, action, info, request.url().toString(),
							false, payType);
					MAIN.post(() -> {
						// null and ResponseErrorMessage both count as a refusal; any other object,
						// whatever its type, counts as success.
						if (result == null || result instanceof ResponseErrorMessage) {
							listener.onRequestFailed(action, result);
						} else {
							listener.onRequestSuccess(action, result);
						}
					});
				} catch (Exception e) {
					// Any exception while reading or parsing ends as onRequestFailed with null,
					// never as onRequestError.
					MAIN.post(() -> listener.onRequestFailed(action, null));
				}
			}
		});
	}

	private static void download(String url, final File target, final ApiRequestListener listener) {
		CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Unlike call, a download that gets no answer goes to onRequestFailed, not to
				// onRequestError(action).
				MAIN.post(() -> listener.onRequestFailed(Action.ACTION_UPGRADEDOWN, null));
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// A status outside 200–299 fails without touching the target file.
				if (!response.isSuccessful()) {
					MAIN.post(() -> listener.onRequestFailed(Action.ACTION_UPGRADEDOWN, null));
					return;
				}
				// contentLength() is -1 when the server sends no length, and that -1 then reaches
				// every progress object as the total.
				long total = response.body().contentLength();
				long current = 0;
				byte[] buffer = new byte[8192];
				try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
					// Copies up to 8192 bytes at a time and posts a progress after each chunk. A
					// 1048576-byte file gives at least 128 progress callbacks, and more when reads
					// return short.
					for (int read; (read = in.read(buffer)) > 0; ) {
						out.write(buffer, 0, read);
						current += read;
						// A new object for each chunk, because each posted lambda runs later and
						// must carry the count at its own moment, not the final one.
						final FileDownProgress progress = new FileDownProgress(total, current);
						MAIN.post(() -> listener.onRequestSuccess(Action.ACTION_UPGRADEDOWN, progress));
					}
				} catch (IOException e) {
					// A half-written file is removed, so a later reader never finds a truncated
					// download.
					target.delete();
					MAIN.post(() -> listener.onRequestFailed(Action.ACTION_UPGRADEDOWN, null));
					return;
				}
				// Posted after try-with-resources has closed the stream, so the File is complete.
				// MAIN runs posts in order, so this arrives after every progress post.
				MAIN.post(() -> listener.onRequestSuccess(Action.ACTION_UPGRADEDOWN, target));
			}
		});
	}

	/** A copy of the picture at most 1280 pixels a side, as a JPEG in the cache folder. */
	private static String compressed(Context context, String imagePath) {
		android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
		// The first pass reads only the size into outWidth and outHeight, without allocating
		// pixels.
		options.inJustDecodeBounds = true;
		android.graphics.BitmapFactory.decodeFile(imagePath, options);
		options.inSampleSize = 1;
		// Doubles the sample size until the longer side fits: for 4000×3000, 4000 and then 2000
		// exceed 1280, and 1000 does not. inSampleSize ends at 4 and the decoded picture is
		// 1000×750. An unreadable file leaves outWidth and outHeight at -1, so the loop does not
		// run and the decode below returns null.
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(imagePath, options);
		// Nothing could be decoded, so the original path is uploaded unchanged.
		if (bitmap == null) {
			return imagePath;
		}
		// Named after the source file, so a second upload of a file with the same name overwrites
		// the earlier copy in the cache.
		File out = new File(context.getCacheDir(), "upload_" + new File(imagePath).getName());
		try (OutputStream stream = new FileOutputStream(out)) {
			// Always written as a JPEG at quality 85, whatever the source format was.
			bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, stream);
			return out.getPath();
		} catch (IOException e) {
			// If the copy cannot be written, the original file is uploaded instead.
			return imagePath;
		}
	}
}
