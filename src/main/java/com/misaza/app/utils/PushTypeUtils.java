/*
 * Turns a push notification's payload into screen navigation. getPushParm splits the custom text
 * into a map with the keys sec_id, url, id, content and customContentString, and doPushAction
 * reads that map and branches on a PushType. For login-gated types, a false needReLogin sends the
 * user to login with a per-type request code instead of the target screen. When the action does
 * not happen inside the app, each do-helper first starts MainActivity and then starts the target
 * screen on top of it. The launch helpers pass the ids as Intent extras, parsing to int where the
 * target expects a number.
 */
package com.misaza.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.misaza.api.utils.LogUtils;
import com.misaza.app.activity.CarDemandActivity;
import com.misaza.app.activity.ChooseCarStyleActivity;
import com.misaza.app.activity.ExpiryAndCancelOrderActivity;
import com.misaza.app.activity.GoodsDetailActivity;
import com.misaza.app.activity.LoginActivity;
import com.misaza.app.activity.MainActivity;
import com.misaza.app.activity.MyCouponActivity;
import com.misaza.app.activity.MyRedbaoActivity;
import com.misaza.app.activity.OfferedAddressDetailActivity;
import com.misaza.app.activity.OrderDetailActivity;
import com.misaza.app.activity.OrderPageActivity;
import com.misaza.app.activity.PushReceiveActivity;
import com.misaza.app.activity.SubmitOrderActivity;
import com.misaza.app.activity.UsedCarOrderListActivity;
import com.misaza.app.activity.WithDrawActivity;
import com.misaza.app.activity.WithDrawDetailActivity;

import java.io.Serializable;
import java.util.HashMap;

public class PushTypeUtils {
	private static final String EXTRA_NOTIFICATION_CONTENT = "content";
	public static final String EXTRA_NOTIFICATION_TITLE = "title";
	public static final int TYPE_URL_CODE = 2;
	/**
	 * Request codes for startActivityForResult: 10000 marks the URL notification page, and the
	 * others tell the caller's onActivityResult which push type was waiting on login.
	 * APPLY_FOR_WIDTHDRAW and APPLY_WITHDRAW_AGAIN_FOR_FAILED both use 10008, so the result alone
	 * cannot tell them apart.
	 */
	public static final int RESULT_RESPONSECODE_URLINTENT = 10000;
	public static final int RESULT_RESPONSECODE_SUBMIT_ORDER = 10001;
	public static final int RESULT_RESPONSECODE_ORDER_DETAIL = 10002;
	public static final int RESULT_RESPONSECODE_CAR_REQUIREMENT = 10003;
	public static final int RESULT_RESPONSECODE_ORDER_LIST = 10004;
	public static final int RESULT_RESPONSECODE_ORDER_CANCELED = 10005;
	public static final int RESULT_RESPONSECODE_ORDER_INVALID = 10006;
	public static final int RESULT_RESPONSECODE_MY_RED_PACKAGE = 10007;
	public static final int RESULT_RESPONSECODE_APPLY_WITHDRAW = 10008;
	public static final int RESULT_RESPONSECODE_WITHDDRAW_DETAIL = 10009;
	public static final int RESULT_RESPONSECODE_OFFERED_ADDRESS = 10010;
	public static final int RESULT_RESPONSECODE_SELL_CAR_HISTORY = 10011;
	public static final int RESULT_RESPONSECODE_MY_COUPON = 10012;

	/**
	 * Serializable so a constant can travel as an Intent extra, as startPushReceiveActivity does
	 * with putExtra("pushType", ...).
	 */
	public enum PushType implements Serializable {

		WEEK_END(1, false), START_UP(2, false), ACTIVITY_URL(3, false), SUBMIT_ORDER(
				4, true), ORDER_DETAIL(5, true), CAR_STYLE(6, false), CAR_REQUIREMENT(
				7, true), ORDER_LIST(8, true), ORDER_CANCELED(9, true), ORDER_INVALID(
				10, true), MY_RED_PAKCAGE(11, true), APPLY_FOR_WIDTHDRAW(12,
				true), WITDHDRAW_DETAIL(13, true), OFFERED_ADDRESS_DETAIL(14,
				true), APPLY_WITHDRAW_AGAIN_FOR_FAILED(15, true), SELL_CAR_HISTORY(
				16, true), MY_COUPON(17, true);
		/**
		 * Numeric code for the type, running 1 to 17 in declaration order.
		 */
		private int value;
		/**
		 * True for exactly the 13 types whose doPushAction branch can fall back to toLogin; the
		 * four false types (WEEK_END, START_UP, ACTIVITY_URL, CAR_STYLE) are never login-gated
		 * there.
		 */
		private boolean needLogin;

		private PushType(int value, boolean needLogin) {
			this.value = value;
			this.needLogin = needLogin;
		}

		public boolean getNeedLogin() {
			return this.needLogin;
		}

		public int getValue() {
			return this.value;
		}
	}

	private static void doApplyWithDraw(Activity activity, String sn,
			String title, String content, PushType pushType, boolean inApp) {
		// Starting MainActivity first leaves it under the target screen, so back navigation from
		// the target lands in the app instead of leaving it; the same pattern repeats in every
		// do-helper below.
		if (!inApp) {
			startMainClearTopActivity(activity);
		}
		launchApplyWidthDrawActivity(activity, sn);
	}

	private static void doCarRequirement(Context context, String id,
			String title, String content, PushType pushType, boolean inApp) {
		if (!inApp) {
			startMainClearTopActivity(context);
		}
		launchCarRequirement(context, id);
	}

	private static void doCarStyleActivity(Context context, String id,
			String title, String content, PushType pushType, boolean inApp) {
		if (!inApp) {
			startMainClearTopActivity(context);
		}
		launchCarStyleActivity(context, id);
	}

	private static void doMyCoupon(Activity acitivy, String id, String title,
			String content, PushType pushType, boolean inApp, String pack) {
		if (!inApp) {
			startMainClearTopActivity(acitivy);
		}
		launchMyCouponActivity(acitivy, id, pack);
	}

	private static void doMyRedPakcage(Activity activity, String id,
			String title, String content, PushType pushType, boolean inApp) {
		if (!inApp) {
			startMainClearTopActivity(activity);
		}
		launchMyRedPackageActivity(activity, id);
	}

	private static void doOfferedAddressDetail(Activity activity, String id,
			String title, String content, PushType pushType, boolean inApp,
			String applyId) {
		if (!inApp) {
			startMainClearTopActivity(activity);
		}
		launchOfferedAddressDetail(activity, id, applyId);
	}

	private static void doOrderCaceled(Activity activity, String id,
			String title, String content, PushType pushType, boolean inApp) {
		if (!inApp) {
			startMainClearTopActivity(activity);
		}
		// 12 and the 9 in doOrderInvalid are the only difference between the canceled and invalid
		// paths; both open ExpiryAndCancelOrderActivity with this value as the "type" extra.
		launchOrderCanceledActivity(activity, id, 12);
	}

	private static void doOrderDetail(Context context, String id, String title,
			String content, PushType pushType, boolean inApp) {
		if (!inApp) {
			startMainClearTopActivity(context);
		}
		launchOrderDetailActivity(context, id);
	}

	private static void doOrderInvalid(Activity activity, String id,
			String title, String content, PushType pushType, boolean inApp) {
		if (!inApp) {
			startMainClearTopActivity(activity);
		}
		launchOrderInvalidActivity(activity, id, 9);
	}

	private static void doOrderList(Activity activity, String id, String title,
			String content, PushType pushType, boolean inApp) {
		if (!inApp) {
			startMainClearTopActivity(activity);
		}
		startOrderListActivity(activity, title, content, id);
	}

	/**
	 * Dispatches one push. The id is the main key for most targets, sec_id is a second key for a
	 * few, and content and pushTitle go to the URL page. A null pushType makes the switch throw
	 * NullPointerException. A null extra is replaced by an empty map, so every lookup then yields
	 * null.
	 */
	public static void doPushAction(Activity activity, Context context,
			String pushTitle, HashMap<String, String> extra,
			PushType pushType, boolean needReLogin, boolean onActionInApp,
			boolean ifMSG) {
		if (extra == null)
			extra = new HashMap<String, String>();

		String secId = extra.get("sec_id");
		String id = extra.get("id");
		String url = extra.get("url");
		String content = extra.get("content");

		// URL pushes open PushReceiveActivity only when ifMSG is set and a non-empty url is
		// present. Otherwise ACTIVITY_URL has no case and falls to default, which just brings up
		// MainActivity.
		if (ifMSG && pushType == PushType.ACTIVITY_URL && url != null
				&& !TextUtils.isEmpty(url)) {
			startPushReceiveActivity(activity, context, pushTitle, pushType,
					onActionInApp, content, url);
			return;
		}

		switch (pushType) {
		// WEEK_END and START_UP have no login check. WEEK_END maps id to styleId and sec_id to
		// brandId in doWeekend.
		case WEEK_END:
			doWeekend(context, pushTitle, content, id, secId, pushType,
					onActionInApp);
			break;
		case START_UP:
			doStartUpApp(context, pushTitle, content, pushType, onActionInApp);
			break;
		case SUBMIT_ORDER:
			// The target runs when needReLogin is true; when it is false the login screen opens,
			// started for a result with this type's code. Every case below through MY_COUPON
			// follows the same pattern.
			if (needReLogin) {
				doSubmitOrder(context, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context, RESULT_RESPONSECODE_SUBMIT_ORDER);
			}
			break;
		case ORDER_DETAIL:
			if (needReLogin) {
				doOrderDetail(context, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context, RESULT_RESPONSECODE_ORDER_DETAIL);
			}
			break;
		case CAR_STYLE:
			doCarStyleActivity(context, id, pushTitle, content, pushType,
					onActionInApp);
			break;
		case CAR_REQUIREMENT:
			if (needReLogin) {
				doCarRequirement(context, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context,
						RESULT_RESPONSECODE_CAR_REQUIREMENT);
			}
			break;
		case ORDER_LIST:
			if (needReLogin) {
				doOrderList(activity, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context, RESULT_RESPONSECODE_ORDER_LIST);
			}
			break;
		case ORDER_CANCELED:
			if (needReLogin) {
				doOrderCaceled(activity, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context, RESULT_RESPONSECODE_ORDER_CANCELED);
			}
			break;
		case ORDER_INVALID:
			if (needReLogin) {
				doOrderInvalid(activity, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context, RESULT_RESPONSECODE_ORDER_INVALID);
			}
			break;
		case MY_RED_PAKCAGE:
			if (needReLogin) {
				doMyRedPakcage(activity, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context, RESULT_RESPONSECODE_MY_RED_PACKAGE);
			}
			break;
		case APPLY_FOR_WIDTHDRAW:
			if (needReLogin) {
				doApplyWithDraw(activity, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context, RESULT_RESPONSECODE_APPLY_WITHDRAW);
			}
			break;
		case WITDHDRAW_DETAIL:
			if (needReLogin) {
				doWithDrawDetail(activity, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context,
						RESULT_RESPONSECODE_WITHDDRAW_DETAIL);
			}
			break;
		case OFFERED_ADDRESS_DETAIL:
			if (needReLogin) {
				// Here sec_id becomes the applyId; in the MY_COUPON branch it becomes the "Pack"
				// extra.
				doOfferedAddressDetail(activity, id, pushTitle, content,
						pushType, onActionInApp, secId);
			} else {
				toLogin(activity, context, RESULT_RESPONSECODE_OFFERED_ADDRESS);
			}
			break;
		case APPLY_WITHDRAW_AGAIN_FOR_FAILED:
			if (needReLogin) {
				doApplyWithDraw(activity, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context, RESULT_RESPONSECODE_APPLY_WITHDRAW);
			}
			break;
		case SELL_CAR_HISTORY:
			if (needReLogin) {
				doSellCarHistory(activity, id, pushTitle, content, pushType,
						onActionInApp);
			} else {
				toLogin(activity, context,
						RESULT_RESPONSECODE_SELL_CAR_HISTORY);
			}
			break;
		case MY_COUPON:
			if (needReLogin) {
				doMyCoupon(activity, id, pushTitle, content, pushType,
						onActionInApp, secId);
			} else {
				toLogin(activity, context, RESULT_RESPONSECODE_MY_COUPON);
			}
			break;
		default:
			// Reached by ACTIVITY_URL when the URL branch above did not return.
			startMainClearTopActivity(context);
			break;
		}
	}

	private static void doSellCarHistory(Activity activity, String id,
			String title, String content, PushType pushType, boolean inApp) {
		if (!inApp) {
			startMainClearTopActivity(activity);
		}
		launchSellCarHistory(activity);
	}

	/**
	 * Opens no target screen; when onActionInApp is true this does nothing at all.
	 */
	private static void doStartUpApp(Context context, String pushTitle,
			String content, PushType pushType, boolean onActionInApp) {
		if (!onActionInApp) {
			startMainClearTopActivity(context);
		}
	}

	private static void doSubmitOrder(Context context, String orderNo,
			String title, String content, PushType pushType,
			boolean onActionInApp) {
		if (!onActionInApp) {
			startMainClearTopActivity(context);
		}
		startSubmitOrderActivity(context, orderNo);
	}

	/**
	 * content arrives as path and is not forwarded; styleId and brandId stay strings in the
	 * extras, unlike launchOfferedAddressDetail, which parses them.
	 */
	private static void doWeekend(Context context, String pushTitle,
			String path, String styleId, String brandId, PushType pushType,
			boolean onActionInApp) {
		if (!onActionInApp) {
			startMainClearTopActivity(context);
		}
		startWeekendActivity(context, styleId, brandId);
	}

	private static void doWithDrawDetail(Activity activity, String sn,
			String title, String content, PushType pushType, boolean inApp) {
		if (!inApp) {
			startMainClearTopActivity(activity);
		}
		launchWithDrawDetailActivity(activity, sn);
	}

	public static HashMap<String, String> getPushParm(String text, String content) {
		HashMap<String, String> parm = new HashMap<String, String>();
		try {
			// 预处理: fields are separated by "|" (index 2 url, 3 id, 4 sec_id)
			String[] arg = text.replaceAll("\\|", " \\| ").split("\\|");
			String url, sec_id, id;
			try {
				// An out-of-range index is caught per field, so a short payload still fills the
				// other keys; the same holds for id and url below.
				sec_id = arg[4].trim();
			} catch (Exception e) {
				sec_id = "";
			}
			try {
				id = arg[3].trim();
			} catch (Exception e) {
				id = "";
			}
			try {
				url = arg[2].trim();
			} catch (Exception e) {
				url = "";
			}
			parm.put("sec_id", sec_id);
			parm.put("url", url);
			parm.put("id", id);
			parm.put("content", content);
			// The raw text is kept as well, so callers can read fields this parser does not
			// extract.
			parm.put("customContentString", text);
		} catch (Exception e) {
			LogUtils.error("PushTypeUtils->getPushParm(" + text + content + ")", e);
		}
		return parm;
	}

	private static void launchApplyWidthDrawActivity(Activity activity,
			String sn) {
		Intent it = new Intent(activity, WithDrawActivity.class);
		it.putExtra("redEnvelopeSn", sn);
		activity.startActivity(it);
	}

	private static void launchCarRequirement(Context activity, String id) {
		Intent it = new Intent(activity, CarDemandActivity.class);
		it.putExtra("extra_model_id", id);
		activity.startActivity(it);
	}

	private static void launchCarStyleActivity(Context context, String styleId) {
		Intent it = new Intent(context, ChooseCarStyleActivity.class);
		it.putExtra("styleId", styleId);
		context.startActivity(it);
	}

	private static void launchMyCouponActivity(Activity acitiviy, String sn,
			String sec) {
		Intent it = new Intent(acitiviy, MyCouponActivity.class);
		it.putExtra("Coupon", sn);
		it.putExtra("Pack", sec);
		// Coupon list always opens on tab type 0 here.
		it.putExtra("currentType", 0);
		acitiviy.startActivity(it);
	}

	private static void launchMyRedPackageActivity(Activity activity, String id) {
		int position = 0;
		try {
			// A null or non-numeric id leaves position at 0. For example, "3" gives 3 and "x"
			// gives 0.
			position = Integer.valueOf(id);
		} catch (Exception e) {
		}
		Intent it = new Intent(activity, MyRedbaoActivity.class);
		it.putExtra("position", position);
		activity.startActivity(it);
	}

	private static void launchOfferedAddressDetail(Activity activity,
			String brandId, String applyId) {
		int brand = 0, apply = 0;
		// Both parses share one try, so a bad brandId also leaves apply at 0: brandId "x" with
		// applyId "5" yields brand 0 and apply 0. A good brandId with a bad applyId keeps the
		// parsed brand.
		try {
			brand = Integer.valueOf(brandId);
			apply = Integer.valueOf(applyId);
		} catch (Exception e) {
		}

		Intent it = new Intent(activity, OfferedAddressDetailActivity.class);
		it.putExtra("brandId", brand);
		it.putExtra("applyId", apply);
		activity.startActivity(it);
	}

	private static void launchOrderCanceledActivity(Activity activity,
			String orderNo, int type) {
		Intent it = new Intent(activity, ExpiryAndCancelOrderActivity.class);
		it.putExtra("orderNo", orderNo);
		it.putExtra("type", type);
		activity.startActivity(it);
	}

	private static void launchOrderDetailActivity(Context context,
			String orderNo) {
		Intent it = new Intent(context, OrderDetailActivity.class);
		it.putExtra("orderNo", orderNo);
		context.startActivity(it);
	}

	private static void launchOrderInvalidActivity(Activity activity,
			String orderNo, int type) {
		Intent it = new Intent(activity, ExpiryAndCancelOrderActivity.class);
		it.putExtra("orderNo", orderNo);
		it.putExtra("type", type);
		activity.startActivity(it);
	}

	/**
	 * Takes no id; the push's id is not passed on to this screen.
	 */
	private static void launchSellCarHistory(Activity activity) {
		Intent it = new Intent(activity, UsedCarOrderListActivity.class);
		activity.startActivity(it);
	}

	private static void launchWithDrawDetailActivity(Activity activity,
			String sn) {
		Intent it = new Intent(activity, WithDrawDetailActivity.class);
		it.putExtra("redEnvelopeSn", sn);
		activity.startActivity(it);
	}

	/**
	 * Unlike startMainClearTopActivity it adds no Intent flags, and it sets push_flag to true
	 * whatever isPush is.
	 */
	public static void startMainActivity(Context context, boolean isPush) {
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		intent.putExtra("start_flag", true);
		intent.putExtra("push_flag", true);
		context.startActivity(intent);
	}

	public static void startMainClearTopActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context, such as the Context
		// that doPushAction's helpers pass in; NO_ANIMATION hides the transition to the screen
		// launched right after.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("start_flag", true);
		intent.putExtra("push_flag", true);
		context.startActivity(intent);
	}

	public static void startOrderListActivity(Activity activity, String title,
			String content, String id) {
		int type = 0;
		try {
			// Same parsing rule as the red-package position: an unparsable id opens the order page
			// with type 0.
			type = Integer.valueOf(id);
		} catch (Exception e) {
		}
		Intent intent = new Intent(activity, OrderPageActivity.class);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	public static void startPushReceiveActivity(Activity activity,
			Context context, String pushTitle, PushType pushType,
			boolean onActionInApp, String content, String url) {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_NOTIFICATION_TITLE, pushTitle);
		intent.putExtra(EXTRA_NOTIFICATION_CONTENT, content);
		// The enum goes as a Serializable extra; title and content use the same keys as the
		// notification constants above.
		intent.putExtra("pushType", pushType);
		intent.putExtra("url", url);
		intent.putExtra("push", true);
		intent.setClass(context, PushReceiveActivity.class);
		// Needs a real Activity, because only it can receive the RESULT_RESPONSECODE_URLINTENT
		// result; context is used only to resolve the class.
		activity.startActivityForResult(intent, RESULT_RESPONSECODE_URLINTENT);
	}

	private static void startSubmitOrderActivity(Context context, String orderNo) {
		Intent it = new Intent(context, SubmitOrderActivity.class);
		it.putExtra("orderNo", orderNo);
		context.startActivity(it);
	}

	private static void startWeekendActivity(Context context, String styleId,
			String brandId) {
		Intent it = new Intent(context, GoodsDetailActivity.class);
		it.putExtra("styleId", styleId);
		it.putExtra("brandId", brandId);
		context.startActivity(it);
	}

	/**
	 * 登录操作
	 */
	public static void toLogin(Activity activity, Context context, int code) {
		// Only activity is used, both to build the Intent and to start it; the code comes back in
		// that activity's onActivityResult, so it can tell which push to resume.
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(intent, code);
	}

}
