/*
 * Opens the series page for series 101 in city 1 and walks its five pager pages, its collect
 * toggle, the compare badge, the album and model links and the auto-show banner. open() returns
 * only once the series name is shown, so every test starts from a loaded header. collectIcon()
 * reads which drawable resource the collect icon was made from, giving 0 when there is none. The
 * collect test opens a second page for the same series to check that the collected state is read
 * back on a new screen, and then undoes it.
 */
package com.misaza.app.ui.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;
import com.misaza.app.compare.CarModelCompareListActivity;
import com.misaza.app.search.CarModelDetailActivity;
import com.misaza.app.search.CarModelImageListActivity;
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 1: the series page with its tabs, collect remembered, compare, album and auto-show links, statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CarStyleInfoActivityTest extends CarScreenTest {

    /**
     * Waits for the series name so callers can rely on the header data being loaded before they
     * read or click anything.
     */
    private CarStyleInfoActivity open() throws InterruptedException {
        CarStyleInfoActivity a = start(CarStyleInfoActivity.class,
                CarStyleInfoActivity.createCarIntentWithCity(RuntimeEnvironment.getApplication(), 101, 1));
        waitFor("series data", () -> "奥迪A4L".equals(text(a, R.id.tv_vehicle_model_name)));
        return a;
    }

    private static int collectIcon(Activity a) {
        Drawable d = ((ImageView) a.findViewById(R.id.ivVehicleModelCollect)).getDrawable();
        // Robolectric records the resource a drawable was created from, so the icon can be
        // compared with R.drawable ids; a missing drawable gives 0, which matches neither icon.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void seriesTabsLoadAndTheCollectIsRemembered() throws Exception {
        login("13800000011");
        CarStyleInfoActivity a = open();
        // Five tabs, matching the pager pages 0 to 4 that are visited below.
        assertEquals(5, ((TabLayout) a.findViewById(R.id.tablayout_vehicle_model)).getTabCount());
        waitFor("models with prices", () -> count(a, R.id.rv_vehicle_model_edition_list) > 0);
        // Opening the page sends a view statistic as a tracking request.
        waitFor("view statistics", () -> !backend.posted("tracking").isEmpty());
        ViewPager pager = a.findViewById(R.id.viewpager_vehicle_model);
        // The news page counts as loaded only with more than one item.
        waitFor("news of the series", () -> count(a, R.id.rv_home_content) > 1);
        pager.setCurrentItem(2);
        waitFor("reviews", () -> count(a, R.id.list_reviews) > 0);
        pager.setCurrentItem(3);
        waitFor("same-level series", () -> count(a, R.id.list_same_level_car_model) > 0);
        pager.setCurrentItem(4);
        waitFor("dealers of the city", () -> count(a, R.id.rv_dealer_list) > 0);

        // The uncollected icon is checked before the tap, so the tap is seen to switch it.
        waitFor("collect state", () -> collectIcon(a) == R.drawable.ic_uncollect);
        a.findViewById(R.id.ll_vehicle_model_attention).performClick();
        waitFor("collected", () -> collectIcon(a) == R.drawable.ic_collect);
        // A new page for the same series, opened while still logged in, must come up collected;
        // the tap after it clears the collect again.
        CarStyleInfoActivity again = open();
        waitFor("collect remembered", () -> collectIcon(again) == R.drawable.ic_collect);
        again.findViewById(R.id.ll_vehicle_model_attention).performClick();
        waitFor("collect removed", () -> collectIcon(again) == R.drawable.ic_uncollect);
    }

    @Test
    public void compareAlbumAndModelLinksOpenTheirScreens() throws Exception {
        CarStyleInfoActivity a = open();
        waitFor("models", () -> count(a, R.id.rv_vehicle_model_edition_list) > 0);
        // The compare button of the first model row adds that model, which raises the badge to 1.
        row(a.findViewById(R.id.rv_vehicle_model_edition_list), 0, R.id.tv_item_compare).performClick();
        waitFor("compare badge", () -> "1".equals(text(a, R.id.tvVehicleModelCompareCount)));

        a.findViewById(R.id.fl_vehicle_model_compare).performClick();
        assertEquals(CarModelCompareListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_vehicle_model_outlook).performClick();
        Intent album = shadowOf(a).getNextStartedActivity();
        assertEquals(CarModelImageListActivity.class.getName(), album.getComponent().getClassName());
        // The album gets the series id as cId, and the model page below gets the model id 10101 as
        // cmId.
        assertEquals(101, album.getIntExtra("cId", 0));
        row(a.findViewById(R.id.rv_vehicle_model_edition_list), 0, R.id.ll_item_vehicle_model_root).performClick();
        Intent model = shadowOf(a).getNextStartedActivity();
        assertEquals(CarModelDetailActivity.class.getName(), model.getComponent().getClassName());
        assertEquals(10101, model.getIntExtra("cmId", 0));

        // The auto-show banner only turns visible after its own request has answered.
        waitFor("auto-show banner", () -> a.findViewById(R.id.flVmAutoShow).getVisibility() == View.VISIBLE);
        ViewPager2 shows = a.findViewById(R.id.viewPage2AutoShow);
        // The first child of a ViewPager2 is its inner RecyclerView, so row() can lay it out and
        // return the first show.
        row(shows.getChildAt(0), 0, R.id.itemVMAutoShowRoot).performClick();
        assertEquals(AutoShowBeforeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
