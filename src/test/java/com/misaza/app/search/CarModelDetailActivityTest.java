/*
 * Opens the model detail screen from an intent like the one the series page builds, then checks
 * the model name, the price and one parameter row. It then moves to the dealer page and changes
 * the city to one without dealers of this brand, which should show the no-data message.
 * Separately, it opens the series' image album, taps the first image in the grid and builds the
 * preview screen from the intent that tap started, checking the index label and the page count.
 * Each check that depends on loaded data is first waited for with Server.await and a condition.
 */
package com.misaza.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.misaza.app.R;
import com.misaza.app.home.Server;
import com.misaza.app.choose.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a model's detail with its parameters and dealers, and the series' image album with its preview. */
@RunWith(RobolectricTestRunner.class)
public class CarModelDetailActivityTest {
    /**
     * Runs once for the class, so Server.use() is already in place before any screen below is
     * built.
     */
    @BeforeClass
    public static void start() {
        Server.use();
    }

    @Test
    public void modelDetailShowsParametersDealersAndTheAlbum() throws Exception {
        // As the series page opens a model row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarModelDetailActivity.class)
                .putExtra("cmId", 10101).putExtra("cityName", "北京").putExtra("cityId", 1);
        CarModelDetailActivity screen = Robolectric.buildActivity(CarModelDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        TextView name = screen.findViewById(R.id.tv_configuration_car_name);
        // The parameter value 中型车 appearing is the sign that the detail data has been bound, so
        // the name and price are read only after it.
        Server.await(() -> Screens.withText(root, R.id.tv_model_param_value, "中型车") != null);
        assertEquals("40 TFSI 时尚动感型", name.getText().toString());
        assertEquals("30.58万", ((TextView) screen.findViewById(R.id.tv_car_price)).getText().toString());

        ((ViewPager) screen.findViewById(R.id.vp_configuration_content)).setCurrentItem(1);
        // The one-element array lets the lambda store the list it finds, since a lambda can
        // capture only effectively final locals. The list is looked up again on each check because
        // the dealer page's views may not exist until the pager shows page 1.
        RecyclerView[] dealers = new RecyclerView[1];
        Server.await(() -> (dealers[0] = (RecyclerView) Screens.find(root, R.id.rv_dealer)) != null
                && dealers[0].getAdapter() != null && dealers[0].getAdapter().getItemCount() > 0);
        assertTrue("no dealers", dealers[0].getAdapter().getItemCount() > 0);

        // Another city (成都 has no dealer of this brand) reloads the dealer page.
        screen.findViewById(R.id.tv_car_model_city).performClick();
        // The intent passed here is the city picker that the click started. Passing it back with
        // RESULT_OK acts as if the picker had returned city 5.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityId", 5).putExtra("name", "成都"));
        Server.await(() -> Screens.shown(root, R.id.tv_layout_no_data_message) != null);
        ((ViewPager) screen.findViewById(R.id.vp_configuration_content)).setCurrentItem(1);
        // The message is waited for again after page 1 is selected, so the check below reads the
        // reloaded dealer page and not the old city's list.
        Server.await(() -> Screens.shown(root, R.id.tv_layout_no_data_message) != null);
        assertEquals("成都", ((TextView) screen.findViewById(R.id.tv_car_model_city)).getText().toString());
        assertTrue("old city's dealers", Screens.shown(root, R.id.tv_layout_no_data_message) != null);

        // The series' album, as the series page opens it, and the preview at the tapped image.
        Intent albumIntent = new Intent(RuntimeEnvironment.getApplication(), CarModelImageListActivity.class)
                .putExtra("cId", 101).putExtra("type", 0).putExtra("carName", "奥迪A4L");
        CarModelImageListActivity album = Robolectric.buildActivity(CarModelImageListActivity.class, albumIntent).setup().get();
        RecyclerView[] grid = new RecyclerView[1]; // in the album's first page fragment
        Server.await(() -> (grid[0] = (RecyclerView) Screens.find(album.getWindow().getDecorView(),
                R.id.rv_vehicle_image_list)) != null && grid[0].getChildCount() > 0);
        // The first grid child is the first image, so the preview is expected to open at index 1
        // of 4.
        grid[0].getChildAt(0).performClick();

        // The preview is built from the exact intent the album started, so the extras the album
        // put on it decide the index and page count checked below.
        Intent preview = shadowOf(album).getNextStartedActivity();
        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        assertEquals("1/4", ((TextView) shown.findViewById(R.id.tv_preview_index)).getText().toString());
        assertEquals(4, ((ViewPager) shown.findViewById(R.id.vp_preview_container)).getAdapter().getCount());
    }
}
