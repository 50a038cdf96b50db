/*
 * Builds the OkHttp clients and Retrofit instances used for the app's HTTP APIs. One shared
 * client, created lazily on first use, runs three interceptors in order: common headers, then
 * ParameterInterceptor with kv and key, then a logger set to NONE. The plain variant has only that
 * silent logger. Device id, key and kv are read from AppGlobals once, on first access, and kept
 * for the life of the process. AppGlobals.init must therefore run before the first request, and
 * later changes in AppGlobals do not reach this object.
 */
package com.misaza.datalibrary.data

import android.os.Build
import com.misaza.app.utils.AppInfoHelper
import com.misaza.datalibrary.AppGlobals
import com.misaza.datalibrary.http.ParameterInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.TreeMap
import java.util.concurrent.TimeUnit

object RetrofitProvider {

    private val deviceId: String? by lazy {
        AppGlobals.loadDeviceId()
    }
    private val key: String? by lazy {
        AppGlobals.loadKey()
    }
    private val kv: String? by lazy {
        AppGlobals.loadKv()
    }
    /**
     * Every Retrofit built by createRetrofit shares this client, and with it the connection pool
     * and interceptor chain.
     */
    private val okHttpClient: OkHttpClient by lazy { buildHttpClient() }

    /**
     * Application interceptors run in the order they are added, so ParameterInterceptor already
     * sees the common headers on the request. kv and key are captured here once, and the lazy
     * delegates never reload them.
     */
    private fun buildHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(createHeaderInterceptor())
            .addInterceptor(ParameterInterceptor(kv, key))
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }).build()
    }

    private fun buildPlainHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }).build()
    }

    /**
     * The one place every Retrofit base URL passes through: when the system property
     * misaza.baseUrl names a server (e.g. http://127.0.0.1:PORT/), it replaces the code's own URL.
     */
    @JvmStatic
    fun baseUrl(url: String): String = System.getProperty("misaza.baseUrl") ?: url

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException unless the resolved URL ends in a
     * slash. Both the passed URL and any misaza.baseUrl override therefore need one.
     */
    fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl(baseUrl))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Unlike createRetrofit, this builds a fresh client on each call, and that client adds no
     * headers or parameters.
     */
    fun createPlainRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl(baseUrl))
            .client(buildPlainHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun createHeaderInterceptor(): Interceptor {
        return Interceptor { addCommonHeaders(it) }
    }

    /**
     * Adds the device id, fixed platform and source codes, the app version name and the Android
     * release to every request passing through the shared client. A null device id is replaced
     * rather than failing the call. versionname reads AppGlobals.context, so init must have run.
     */
    private fun addCommonHeaders(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        val urlBuilder = original.url.newBuilder()
        requestBuilder.addHeader("deviceid", deviceId ?: "")
        requestBuilder.addHeader("platform", "3")
        requestBuilder.addHeader("source", "24")
        requestBuilder.addHeader(
            "versionname",
            AppInfoHelper.getVersionName(AppGlobals.context))
        val osVersion = Build.VERSION.RELEASE
        requestBuilder.addHeader("osversion", osVersion)

        requestBuilder.url(urlBuilder.build())
        return chain.proceed(requestBuilder.build())
    }

    private fun signParams(map: TreeMap<String, String>, timestamp: Long): String {
        val builder = StringBuilder()
        for (key in map.keys) {
            val value = map[key]
            if (value != null && value.isNotEmpty()) builder.append(key).append("=")
                .append(value).append("&")
        }
        builder.append("kv=").append(kv).append("&")
        builder.append("tctimestamp=").append(timestamp)
        builder.append(key)
        return AppInfoHelper.md5Hex(builder.toString())
    }
}
