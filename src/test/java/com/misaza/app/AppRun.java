/*
 * Starts the local backend, points the app at it through the misaza.baseUrl system property and
 * opens the launcher activity. It then waits for the activity the launcher starts and saves both
 * screens as PNGs. The waiting is done by polling: settle runs the main looper and sleeps so work
 * from other threads can post, and it repeats until a screen starts or the turns run out.
 */
package com.misaza.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.misaza.backend.Backend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as a person would start it (run-app.sh): the backend stand-in is started, the app is
 * pointed at it, the manifest's launcher screen is opened and drawn to target/screens/1-launcher.png;
 * the privacy terms are agreed to and the screen that follows is drawn to target/screens/2-main.png.
 * Not one of the tests (surefire runs it only when asked for by name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w393dp-h851dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start(0);
        // The property is set before the launcher is built, so anything that reads it at start
        // sees the backend's address.
        System.setProperty("misaza.baseUrl", backend.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launch);
        save(screen, "1-launcher.png");

        // If no dialog is showing, nothing is clicked and the wait below still runs.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.tv_agree).performClick();
        }
        Intent next = null;
        // This allows 500 turns of at least 10 ms each. Each started intent is handed over once,
        // so the first one found is the screen that follows.
        for (int i = 0; i < 500 && next == null; i++) {
            settle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next != null) {
            screen = start(next);
            // 300 more turns let posted work and answers run before the screen is drawn.
            for (int i = 0; i < 300; i++) {
                settle();
            }
            save(screen, "2-main.png");
        }
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup creates, starts, resumes and shows the activity, so its decor view has a size when
        // save draws it.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private static void settle() {
        // Runs what the main looper holds now; the sleep gives other threads time to post more.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    /** The activity's window with any dialog it shows on top, as a PNG under target/screens. */
    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // A dialog that was never laid out has width 0. It then gets 90% of the root's width
            // and 80% of its height, so on a 786 × 1702 px window (393 × 851 dp at xhdpi) it is
            // 707 × 1361, shifted by 39.5 and 170.5 px to sit centered.
            if (top.getWidth() == 0) {
                top.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() * 9 / 10, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight() * 8 / 10, View.MeasureSpec.EXACTLY));
                top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            }
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(dir, name).getAbsolutePath());
    }
}
