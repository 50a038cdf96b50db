package com.misaza.app.ui.autoshow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misaza.app.config.AppPrefs;
import com.misaza.app.home.Server;
import com.misaza.backend.Backend;
import com.misaza.datalibrary.AppGlobals;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/** The backend stand-in for the auto-show tests, a logged-in user and a wait for the app's async work. */
public abstract class ShowTestSupport {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Server.fresh();
    }

    @AfterClass
    public static void stopBackend() {
        Server.stop(backend);
    }

    @Before
    public void setUpApp() {
        AppGlobals.Accessor.init(RuntimeEnvironment.getApplication());
        AppPrefs.setCityId(1);
        AppPrefs.setToken("");
    }

    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            // Clock time moves a frame at a time, so posted layouts and delayed messages run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Logs in with an SMS code as the login screen does and keeps the token where the screens read it. */
    protected static String login(String phone) {
        return Server.login(backend, phone);
    }
}
