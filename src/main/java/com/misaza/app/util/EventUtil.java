/*
 * Forwards named analytics events, with or without string parameters, to the Umeng MobclickAgent,
 * always passing the application context rather than the caller's own.
 */
package com.misaza.app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟统计业务通知中心
 */

public class EventUtil {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context.getApplicationContext(), eventId);
    }

    public static void onEventWithParams(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context.getApplicationContext(), eventId, params);
    }

}
