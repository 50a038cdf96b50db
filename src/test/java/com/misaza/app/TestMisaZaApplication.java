package com.misaza.app;

/**
 * The app as Robolectric starts it for each test (it picks up "Test" + the manifest's application
 * class by that name). ButterKnife lets one bound click through per main-loop turn and reopens by a
 * task it posts; Robolectric drops queued tasks between tests, so a test that ended on such a click
 * would shut the clicks of every later one. Each test's app opens that gate again.
 * Older-generation screens a test leaves open are destroyed when its app ends, so that their timers
 * (order and red-packet countdowns, route refresh) stop instead of posting into the next test's main
 * loop; the program's screens are left alone, as the main screen's onDestroy ends the app-wide RxBus.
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
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(android.app.Activity activity, android.os.Bundle state) {
                if (activity.getClass().getName().startsWith("com.misaza.app.activity.")) open.add(activity);
            }

            @Override
            public void onActivityDestroyed(android.app.Activity activity) {
                open.remove(activity);
            }

            @Override
            public void onActivityStarted(android.app.Activity activity) {
            }

            @Override
            public void onActivityResumed(android.app.Activity activity) {
            }

            @Override
            public void onActivityPaused(android.app.Activity activity) {
            }

            @Override
            public void onActivityStopped(android.app.Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle state) {
            }
        });
    }

    private final java.util.List<android.app.Activity> open = new java.util.ArrayList<>();

    @Override
    public void onTerminate() {
        for (android.app.Activity activity : new java.util.ArrayList<>(open)) {
            try {
                new android.app.Instrumentation().callActivityOnDestroy(activity);
            } catch (RuntimeException e) {
                // a screen that can't be destroyed outside its controller keeps its timers
            }
        }
        super.onTerminate();
    }
}
