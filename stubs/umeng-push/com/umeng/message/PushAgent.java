// Stand-in for Umeng push (com.umeng.umsdk:push, not served here). Push is a service that cannot be had
// here: registration reports that it is not available, and no message ever arrives.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** The app's handle on push. */
public class PushAgent {
    private static final String TAG = "PushAgent";
    private static final String NOT_AVAILABLE = "not_available";
    private static final String NOT_AVAILABLE_DESC = "Umeng push is not available";
    private static PushAgent instance;
    /** The mark by which the served common library (9.3 and later) knows a push or share SDK new enough for it (6.2.0 / 7.1.0). */
    private static boolean isZyb = true;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Counts an app start for push statistics; with no push service there is nothing to count. */
    public void onAppStart() {
    }

    /** The handler for notification taps; none come, as no message arrives. */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    /** The handler that builds notifications; none are built, as no message arrives. */
    public void setMessageHandler(UmengMessageHandler handler) {
    }

    /** How many notifications may stand at once; none are shown here. */
    public void setDisplayNotificationNumber(int number) {
    }

    /** Reports, on the main thread, that registration failed: push is not available. */
    public void register(IUmengRegisterCallback callback) {
        Log.w(TAG, NOT_AVAILABLE_DESC);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(NOT_AVAILABLE, NOT_AVAILABLE_DESC));
        }
    }

    private boolean enabled;

    /** Whether notifications of one app merge into one; none are shown here. */
    public void setMergeNotificaiton(boolean merge) {
    }

    /** The device token of a registration; empty, as registration never succeeds here. */
    public String getRegistrationId() {
        return "";
    }

    /** Whether push is switched on (by enable, off by disable). */
    public boolean isEnabled() {
        return enabled;
    }

    /** Switches push on and registers: the callback hears that push is not available. */
    public void enable(IUmengRegisterCallback callback) {
        enabled = true;
        register(callback);
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }
}
