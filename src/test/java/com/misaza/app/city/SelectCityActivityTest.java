/*
 * Follows the city flow across two screens: clicking the Car tab's city label must start
 * SelectCityActivity, which is then built from that Intent, and a city in its grouped list is
 * clicked. The test checks that the picker finishes, that AppPrefs holds the clicked name, and
 * that the label on the still-hosted Car tab shows that name after one more main-loop turn.
 */
package com.misaza.app.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.home.Server;
import com.misaza.app.choose.Screens;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.ui.main.CarFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the Car tab's city label opens the open-city list; the picked city is kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {
    @BeforeClass
    public static void start() {
        Server.use();
    }

    @Test
    public void pickedCityIsSavedAndShownOnTheCarTab() throws Exception {
        AppCompatActivity host = Screens.host(CarFragment.newInstance());
        TextView cityLabel = host.findViewById(R.id.tv_car_fragment_city);
        cityLabel.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), started.getComponent().getClassName());

        SelectCityActivity screen = Robolectric.buildActivity(SelectCityActivity.class, started).setup().get();
        RecyclerView groups = screen.findViewById(R.id.rv_city_list);
        // The outer list holds city groups; more than one item means the data has arrived, and the
        // extra turn lets the nested lists bind their rows.
        Server.await(() -> groups.getAdapter().getItemCount() > 1);
        Server.await(() -> true);
        // The test takes child 1 of the outer list as the first group; its nested rv_city list
        // holds the city rows.
        RecyclerView firstGroup = (RecyclerView) Screens.find(groups.getChildAt(1), R.id.rv_city);
        View city = firstGroup.getChildAt(0);
        // The name is read before the click so both the saved preference and the label can be
        // compared with it.
        String name = ((TextView) Screens.find(city, R.id.tv_city_name)).getText().toString();
        city.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(name, AppPrefs.getCityName());
        // The label changes only after the picker finishes, so one main-loop turn runs before its
        // text is checked.
        Server.await(() -> true);
        assertEquals(name, cityLabel.getText().toString());
    }
}
