package com.misaza.app.content;



import com.misaza.app.config.AppPrefs;
import com.misaza.app.home.Server;
import com.misaza.backend.Backend;

import java.util.function.BooleanSupplier;

/** The backend stand-in for the content tests, a signed-in user, and a wait on the app's threads. */
final class ContentBackend {
    static Backend backend;

    static void start() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        // Set again each time: a test class with a stand-in of its own takes the setting back when done.
        System.setProperty("misaza.baseUrl", backend.baseUrl());
    }

    /** Signs user 13800000001 in through the app's login service and keeps the token as the app does. */
    static void signIn() {
        Server.login(backend, "13800000001");
        AppPrefs.setUserId(1);
    }

    static void signOut() {
        AppPrefs.setToken("");
    }

    /** Runs the main looper until the condition holds (requests run on real threads), up to 5 s. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        Server.await(done);
        return done.getAsBoolean();
    }

    private ContentBackend() {
    }
}
