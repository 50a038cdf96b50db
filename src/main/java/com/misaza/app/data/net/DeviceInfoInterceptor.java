/*
 * OkHttp interceptor that stamps every outgoing request with device, platform, app version and OS
 * version headers, then passes it down the chain.
 */
package com.misaza.app.data.net;

import android.os.Build;

import com.misaza.app.config.AppConfig;
import com.misaza.app.util.AppInfoUtils;
import com.misaza.datalibrary.AppGlobals;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DeviceInfoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request oldRequest = chain.request();
        Request.Builder requestBuild = oldRequest.newBuilder();
        //老的url
        HttpUrl oldUrl = oldRequest.url();
        // The URL builder is left untouched, so the rebuilt request keeps the original URL.
        HttpUrl.Builder httpUrlBuilder = oldUrl.newBuilder();

        //设置头
        requestBuild.addHeader("deviceid", AppConfig.getDeviceId());
        // addHeader appends rather than replaces, so a header already set upstream would then
        // appear twice.
        requestBuild.addHeader("imei", AppConfig.getImei());
        // Platform and source are fixed values sent as strings on every request.
        requestBuild.addHeader("platform", "3");
        requestBuild.addHeader("source", "24");
        // The version name is looked up on every request through the application context.
        requestBuild.addHeader("versionname", AppInfoUtils.getVersionName(AppGlobals.Accessor.getContext()));
        requestBuild.addHeader("osversion", Build.VERSION.RELEASE);

        // 处理完成，生成新的request
        Request newRequest = requestBuild.url(httpUrlBuilder.build()).build();

        // The modified request replaces the original for the rest of the chain.
        return chain.proceed(newRequest);


    }
}
