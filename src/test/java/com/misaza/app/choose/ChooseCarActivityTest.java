/*
 * Drives the car picker through its three levels in a Robolectric activity: it waits for a brand
 * row and clicks it, waits for a series row, records its name and clicks it, then waits for a
 * model row and clicks it. The finished picker must have set RESULT_OK with a result Intent that
 * carries a carModel extra and the name of the series that was clicked.
 */
package com.misaza.app.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.misaza.app.R;
import com.misaza.app.home.Server;
import com.misaza.app.data.entity.CarStyleEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the picker goes from a brand to its series to a model and hands the pick back. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCarActivityTest {
    @BeforeClass
    public static void start() {
        Server.use();
    }

    @Test
    public void brandSeriesAndModelArePickedAndHandedBack() throws Exception {
        ChooseCarActivity picker = Robolectric.buildActivity(ChooseCarActivity.class).setup().get();
        View root = picker.getWindow().getDecorView();
        // A one-slot array lets each await lambda store the row it found, because a lambda may
        // only capture effectively final locals; the row is then clicked outside the lambda.
        View[] row = new View[1];
        Server.await(() -> (row[0] = Screens.find(root, R.id.ll_item_choose_brand_root)) != null);
        row[0].performClick();
        Server.await(() -> (row[0] = Screens.find(root, R.id.rl_car_style)) != null);
        // The series name is read from the row's tag before the click, because the last assertion
        // compares the handed-back carStyleName with exactly this row's entity.
        String styleName = ((CarStyleEntity) row[0].getTag()).styleName;
        row[0].performClick();
        Server.await(() -> (row[0] = Screens.find(root, R.id.ll_item_car_model)) != null);
        row[0].performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertNotNull(picked.getExtras().get("carModel"));
        assertEquals(styleName, picked.getStringExtra("carStyleName"));
    }
}
