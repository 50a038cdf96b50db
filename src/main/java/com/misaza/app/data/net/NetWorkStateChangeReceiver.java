/*
 * Broadcast receiver that, on each connectivity broadcast, works out whether the device is online
 * and posts exactly one NetWorkChangeEvent on the RxBus: true for connected, false otherwise.
 * Below Android M it checks the Wi-Fi and mobile networks separately; from M on it uses the active
 * network only.
 */
package com.misaza.app.data.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.misaza.app.rxbus.NetWorkChangeEvent;
import com.misaza.app.rxbus.RxBus;

/**
 * @Description: 网络状态变化广播接收
 */

public class NetWorkStateChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {


        // Before API 23 the per-type getNetworkInfo lookup is used; later versions take the else
        // branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Wi-Fi is checked first, so a connected Wi-Fi posts true without looking at mobile
            // data.
            NetworkInfo wifiInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // 已连接 WiFi 时发布已连接事件
            if (wifiInfo.isConnected()) {
                RxBus.getInstance().post(new NetWorkChangeEvent(true));
            } else {
                // Mobile info may be null on devices without it, so null is treated as
                // disconnected.
                if (mobInfo != null && mobInfo.isConnected()) {
                    // 连接网络发布网络改变事件
                    RxBus.getInstance().post(new NetWorkChangeEvent(true));

                } else {
                    // 断开网络发布网络改变事件

                    RxBus.getInstance().post(new NetWorkChangeEvent(false));
                }
            }
        } else {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService
                    (Context.CONNECTIVITY_SERVICE);
            // A null active network means nothing is up, so false is posted.
            NetworkInfo activeInfo = manager.getActiveNetworkInfo();
            // Connected posts true; a network that exists but is not yet connected, such as one
            // still connecting, posts false.
            if (activeInfo == null) {
                // 断开网络发布网络改变事件
                RxBus.getInstance().post(new NetWorkChangeEvent(false));

            } else if (activeInfo.isConnected()) {
                // 连接网络发布网络改变事件
                RxBus.getInstance().post(new NetWorkChangeEvent(true));

            } else {
                // 断开网络发布网络改变事件
                RxBus.getInstance().post(new NetWorkChangeEvent(false));

            }
        }
    }
}
