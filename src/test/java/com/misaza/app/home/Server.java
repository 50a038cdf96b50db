package com.misaza.app.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.misaza.backend.Backend;

import java.util.function.BooleanSupplier;

/** The backend stand-in shared by the start and home tests, and the waits on the app's real threads. */
final class Server {
    private static Backend backend;

    private Server() {
    }

    /** Starts the stand-in once and points the app's services at it. */
    static synchronized Backend use() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty("misaza.baseUrl", backend.baseUrl());
        return backend;
    }

    /** Runs the main looper until the condition holds (Rx and OkHttp answer on their own threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, once it has started one. */
    static Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("no screen was started", next[0]);
        return next[0];
    }
}
