// Stand-in for Umeng push (com.umeng.umsdk:push, not served here). Push is a service that cannot be had
// here: registration reports that it is not available, and no message ever arrives.
package com.umeng.message;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import java.util.Map;

/** What a tap on a push notification does, by the message's after_open kind. */
public class UmengNotificationClickHandler {
    private static final String TAG = "UmengNotificationClick";

    /** A custom action: the app decides; nothing by default. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    /** Opens msg.url in a browser. */
    public void openUrl(Context context, UMessage msg) {
        if (msg.url == null) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url)));
    }

    /** Opens the activity named by msg.activity, with the message's extras. */
    public void openActivity(Context context, UMessage msg) {
        if (msg.activity == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, msg.activity);
        for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "Nothing to open for " + intent, e);
        }
    }
}
