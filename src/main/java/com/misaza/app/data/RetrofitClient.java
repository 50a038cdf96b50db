package com.misaza.app.data;

import androidx.annotation.NonNull;

import com.misaza.app.data.net.DeviceInfoInterceptor;
import com.misaza.app.data.net.SignInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.b0_2;

import retrofit2.adapter.rxjava2.g_2;
import retrofit2.converter.gson.a_2;
import retrofit2.t_2;

/**
 * Singleton factory that builds a Retrofit service for any interface and base URL.
 */
public class RetrofitClient {

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each call builds a new builder and client with its own interceptors. Nothing is cached, so a
     * service object should be created once and reused.
     */
    public <T> T createService(final Class<T> service, @NonNull String baseUrl) {
        b0_2.a_2 builder = new b0_2.a_2();
        // SignInterceptor is added before DeviceInfoInterceptor, and this order is kept for every
        // client.
        builder.c(new SignInterceptor());
        builder.c(new DeviceInfoInterceptor());
        // timeouts in seconds, then retry on connection failure
        builder.k(20, TimeUnit.SECONDS)
                .j0(30, TimeUnit.SECONDS)
                .R0(20, TimeUnit.SECONDS)
                .l0(true);
        b0_2 client = builder.f();
        t_2 retrofit = new t_2.b_2()
                .c(baseUrl)
                .j(client)
                .b(a_2.f())
                .a(g_2.d())
                .f();
        return retrofit.g(service);
    }


    /**
     * The holder idiom creates INSTANCE only when getInstance first runs, and JVM class
     * initialisation makes that creation happen once across threads.
     */
    private static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    private RetrofitClient() {

    }
}
