/*
 * Hands out Retrofit service proxies through a lazily created singleton. createService wires a new
 * OkHttp client (signing and device-info interceptors, fixed timeouts) with Gson and RxJava2
 * adapters onto the given base URL.
 */
package com.misaza.app.data;

import androidx.annotation.NonNull;

import com.misaza.app.data.net.DeviceInfoInterceptor;
import com.misaza.app.data.net.SignInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.misaza.datalibrary.data.RetrofitProvider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each call builds a new OkHttpClient, so proxies share no connection pool. The base URL first
     * passes through RetrofitProvider.baseUrl.
     */
    public <T> T createService(final Class<T> service, @NonNull String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they were added, so SignInterceptor
        // handles each request before DeviceInfoInterceptor does.
        builder.addInterceptor(new SignInterceptor());
        builder.addInterceptor(new DeviceInfoInterceptor());
        // timeouts in seconds, then retry on connection failure
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitProvider.baseUrl(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }


    /**
     * The holder is initialised on the first getInstance call, and JVM class initialisation
     * creates INSTANCE exactly once, even across threads.
     */
    private static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    private RetrofitClient() {

    }
}
