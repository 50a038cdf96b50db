/*
 * Launches SplashActivity with a launcher Intent and checks both ways it starts. Without stored
 * consent a privacy dialog shows: agreeing stores consent and keys and opens MainActivity, while
 * refusing exits the process. With consent, the splash ad and its skip countdown show and then
 * lead to MainActivity. The exit is caught by a SecurityManager installed only for the refusing
 * click.
 */
package com.misaza.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.misaza.app.MainActivity;
import com.misaza.app.R;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.splash.SplashActivity;
import com.misaza.app.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** The start from the launcher: the privacy dialog on the first run, the splash ad on later runs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {

    @BeforeClass
    public static void backend() {
        Server.use();
    }

    private static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void agreeingSavesConsentAndTheServerKeyThenOpensMain() throws Exception {
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.tv_agree).performClick();

        assertEquals(MainActivity.class.getName(), Server.started(splash).getComponent().getClassName());
        // Agreeing must also store the key material from the server: a key of 16 characters and a
        // non-empty kv value.
        assertTrue(AppPrefs.isPrivacyAgreement());
        assertEquals(16, AppPrefs.getKey().length());
        assertFalse(AppPrefs.getKv().isEmpty());
    }

    @Test
    public void refusingClosesTheApp() {
        SplashActivity splash = launch();
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so the old manager can be put back later; only checkExit
        // throws, turning System.exit into a SecurityException that carries its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
            // Reaching this line means the click never tried to exit.
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is put back in finally, so later tests do not run with the exit
            // hook in place.
            System.setSecurityManager(before);
        }
        // Besides exiting with status 0, the splash must have finished itself and left consent
        // unsaved.
        assertTrue(splash.isFinishing());
        assertFalse(AppPrefs.isPrivacyAgreement());
    }

    @Test
    public void laterRunsShowTheAdWithCountdownAndSkipToMain() throws Exception {
        AppPrefs.setPrivacyAgreed(true);
        SplashActivity splash = launch();
        TextView skip = splash.findViewById(R.id.tv_skip);
        // The countdown text is set once the ad shows, so it is what the test waits for.
        Server.await(() -> skip.getText().length() > 0);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_splash).getVisibility());
        // The label starts at a count of 3 followed by the skip word, and a click on it must lead
        // to MainActivity.
        assertEquals("3跳过", skip.getText().toString());
        skip.performClick();
        assertEquals(MainActivity.class.getName(), Server.started(splash).getComponent().getClassName());
    }

    @Test
    public void tappingAnAdWithoutALinkLeavesTheCountdownToOpenMain() throws Exception {
        AppPrefs.setPrivacyAgreed(true);
        // the first launch with an ad: neither the ad nor its link is saved yet
        SpUtils.putString("adUrl", "");
        SpUtils.putString("splashAdLinkUrl", "");
        SplashActivity splash = launch();
        TextView skip = splash.findViewById(R.id.tv_skip);
        Server.await(() -> skip.getText().length() > 0);

        // With no link saved, tapping the ad must not start a screen of its own; the next started
        // Intent still has to be MainActivity, which the countdown opens.
        splash.findViewById(R.id.iv_splash).performClick();
        assertEquals(MainActivity.class.getName(), Server.started(splash).getComponent().getClassName());
    }
}
