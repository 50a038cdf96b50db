package com.misaza.app;

/**
 * The app as Robolectric starts it for each test (it picks up "Test" + the manifest's application
 * class by that name). ButterKnife lets one bound click through per main-loop turn and reopens by a
 * task it posts; Robolectric drops queued tasks between tests, so a test that ended on such a click
 * would shut the clicks of every later one. Each test's app opens that gate again.
 */
public class TestMisaZaApplication extends MisaZaApplication {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field enabled =
                    Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
