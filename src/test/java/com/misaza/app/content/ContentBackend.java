package com.misaza.app.content;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.UserApiService;
import com.misaza.app.util.Base64Utils;
import com.misaza.backend.Backend;

import java.util.function.BooleanSupplier;

/** The backend stand-in for the content tests, a signed-in user, and a wait on the app's threads. */
final class ContentBackend {
    static Backend backend;

    static void start() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("misaza.baseUrl", backend.baseUrl());
        }
    }

    /** Signs user 13800000001 in through the app's login service and keeps the token as the app does. */
    static void signIn() {
        String phone = "13800000001";
        UserApiService users = new UserApiService();
        users.requestCode(Base64Utils.encode(phone)).blockingFirst();
        String token = users.loginWithPassword("fast_login", Base64Utils.encode(phone),
                Base64Utils.encode(backend.lastCode(phone))).blockingFirst().response.result.token;
        AppPrefs.setToken(token);
        AppPrefs.setUserId(1);
    }

    static void signOut() {
        AppPrefs.setToken("");
    }

    /** Runs the main looper until the condition holds (requests run on real threads), up to 5 s. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    private ContentBackend() {
    }
}
