package com.misaza.app.choose;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.misaza.backend.Backend;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the screen tests of the car part share: the backend stand-in, waiting on the app's threads, layout. */
public final class Screens {
    private Screens() {
    }

    /** Starts the stand-in and points every Retrofit base URL of the app at it. */
    public static Backend startBackend() {
        Backend backend = Backend.start(0);
        System.setProperty("misaza.baseUrl", backend.baseUrl());
        return backend;
    }

    public static void stopBackend(Backend backend) {
        System.clearProperty("misaza.baseUrl");
        backend.stop();
    }

    /**
     * Runs the main looper, laying out root's window when given, until the condition holds: Rx and
     * OkHttp answer on their own threads.
     */
    public static void await(String what, View root, BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            layout(root);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Idles the main looper, which runs the window's layout passes, so list rows exist. */
    public static void layout(View root) {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view below root (root included) that has the id. */
    public static View find(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under root by views with the id, in layout order. */
    public static java.util.List<String> texts(View root, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (root.getId() == id && root instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The view under root with the id (any id for View.NO_ID) whose text is the given one. */
    public static View withText(View root, int id, String text) {
        if ((id == View.NO_ID || root.getId() == id) && root instanceof android.widget.TextView
                && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A fragment of the program shown in a plain activity, as its tab host would show it. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(activity.getWindow().getDecorView());
        return activity;
    }
}
