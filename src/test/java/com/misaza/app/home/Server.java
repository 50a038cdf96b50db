package com.misaza.app.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.UserApiService;
import com.misaza.app.util.Base64Utils;
import com.misaza.backend.Backend;

import java.util.function.BooleanSupplier;

/** The backend stand-in shared by the start and home tests, and the waits on the app's real threads. */
public final class Server {
    private static Backend backend;

    private Server() {
    }

    /** Starts the stand-in once and points the app's services at it. */
    public static synchronized Backend use() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty("misaza.baseUrl", backend.baseUrl());
        return backend;
    }

    /** Starts a stand-in of a test class's own, with fresh data, and points the app's services at it. */
    public static Backend fresh() {
        Backend own = Backend.start(0);
        System.setProperty("misaza.baseUrl", own.baseUrl());
        return own;
    }

    /** Stops a test class's own stand-in and takes the setting back. */
    public static void stop(Backend own) {
        System.clearProperty("misaza.baseUrl");
        own.stop();
    }

    /** Runs the main looper until the condition holds (Rx and OkHttp answer on their own threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, once it has started one. */
    public static Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("no screen was started", next[0]);
        return next[0];
    }

    /** Logs in with an SMS code through the app's login service and keeps the token as the login screen does. */
    public static String login(Backend backend, String phone) {
        UserApiService users = new UserApiService();
        users.requestCode(Base64Utils.encode(phone)).blockingFirst();
        String token = users.loginWithPassword("fast_login", Base64Utils.encode(phone),
                Base64Utils.encode(backend.lastCode(phone))).blockingFirst().response.result.token;
        AppPrefs.setToken(token);
        return token;
    }
}
