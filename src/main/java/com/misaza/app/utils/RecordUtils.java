package com.misaza.app.utils;

import android.content.Context;

import com.misaza.app.util.EventUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The older screens' analytics: events go to the program's EventUtil (the event id is the text
 * of the string resource the screens name), pages and sessions to the same analytics agent.
 */
public class RecordUtils {

	public static void onEvent(Context context, int eventResId) {
		EventUtil.onEvent(context, context.getString(eventResId));
	}

	public static void onEvent(Context context, String eventId) {
		EventUtil.onEvent(context, eventId);
	}

	/** The event with a label, e.g. the chosen city. */
	public static void onEvent(Context context, int eventResId, String label) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("label", label);
		EventUtil.onEventWithParams(context, context.getString(eventResId), params);
	}

	/** The event with its parameters; the label names the event as the id does. */
	public static void onEvent(Context context, String eventId, String label, HashMap<String, String> params) {
		EventUtil.onEventWithParams(context, eventId, params);
	}

	public static void onResume(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void onPause(Context context) {
		MobclickAgent.onPause(context);
	}

	public static void onPageStart(Context context, String pageName) {
		MobclickAgent.onPageStart(pageName);
	}

	public static void onPageEnd(Context context, String pageName) {
		MobclickAgent.onPageEnd(pageName);
	}

	/** The page named after the screen's class, and the session resumed. */
	public static void onPageStartAndResume(Context context, Context page) {
		MobclickAgent.onPageStart(page.getClass().getSimpleName());
		MobclickAgent.onResume(context);
	}

	public static void onPageEndAndPause(Context context, Context page) {
		MobclickAgent.onPageEnd(page.getClass().getSimpleName());
		MobclickAgent.onPause(context);
	}
}
