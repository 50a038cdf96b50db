package com.misaza.app;

/**
 * The app as Robolectric starts it for each test (it picks up "Test" + the manifest's application
 * class by that name). ButterKnife lets one bound click through per main-loop turn and reopens by a
 * task it posts; Robolectric drops queued tasks between tests, so a test that ended on such a click
 * would shut the clicks of every later one. Each test's app opens that gate again, and drops the older
 * generation's session, which a process keeps for its life with the first app's context and user.
 * Older-generation screens a test leaves open are destroyed when its app ends, so that their timers
 * (order and red-packet countdowns, route refresh) stop instead of posting into the next test's main
 * loop; the program's screens are left alone.
 * Before that, the main loop runs until no answer has come for a while. Every window still open is
 * then taken off the window manager (a dialog by its own dismiss, so that the dialogs kept in static
 * fields know they are closed): an answer or animation frame that comes after the test (on a network
 * thread) would otherwise schedule a layout of the old screen into the next test's start, where no
 * ActivityThread is set yet.
 */
public class TestMisaZaApplication extends MisaZaApplication {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field enabled =
                    Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field session = com.misaza.app.core.Session.class.getDeclaredField("instance");
            session.setAccessible(true);
            session.set(null, null);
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
        // answers still on their way (network threads post to the main loop) arrive within this test
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(getMainLooper());
        for (int round = 0, quiet = 0; round < 150 && quiet < 5; round++) {
            if (main.isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                main.idle();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        for (android.app.Activity activity : new java.util.ArrayList<>(open)) {
            try {
                new android.app.Instrumentation().callActivityOnDestroy(activity);
            } catch (RuntimeException e) {
                // a screen that can't be destroyed outside its controller keeps its timers
            }
        }
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = globalClass.getDeclaredField("mViews");
            views.setAccessible(true);
            java.lang.reflect.Method remove = globalClass.getDeclaredMethod("removeView", android.view.View.class, boolean.class);
            for (Object view : new java.util.ArrayList<>((java.util.List<?>) views.get(global))) {
                Object callback = null;
                try {
                    java.lang.reflect.Field window = view.getClass().getDeclaredField("mWindow");
                    window.setAccessible(true);
                    callback = ((android.view.Window) window.get(view)).getCallback();
                } catch (NoSuchFieldException e) {
                    // a popup's root: no window of its own
                }
                if (callback instanceof android.app.Dialog) ((android.app.Dialog) callback).dismiss();
                if (((java.util.List<?>) views.get(global)).contains(view)) remove.invoke(global, view, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onTerminate();
    }
}
