/*
 * Opens the scan screen under Robolectric, where no camera starts, and checks that it stays open
 * until its close button finishes it with a cancelled result.
 */
package com.misaza.app.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.misaza.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The scan screen without a camera waits for the user; closing it hands back no result. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CaptureActivityTest {

    @Test
    public void withoutCameraItStaysOpenUntilClosed() {
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        assertFalse(scan.isFinishing());

        scan.findViewById(R.id.iv_close).performClick();
        assertTrue(scan.isFinishing());
        // RESULT_CANCELED is also what an activity reports when setResult was never called, so
        // closing without a scan hands back nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }
}
