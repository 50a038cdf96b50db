package com.misaza.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.misaza.app.R;
import com.misaza.app.choose.Screens;
import com.misaza.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a model's detail with its parameters and dealers, and the series' image album with its preview. */
@RunWith(RobolectricTestRunner.class)
public class CarModelDetailActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void start() {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stop() {
        Screens.stopBackend(backend);
    }

    @Test
    public void modelDetailShowsItsParametersAndDealers() {
        // As the series page opens a model row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarModelDetailActivity.class)
                .putExtra("cmId", 10101).putExtra("cityName", "北京").putExtra("cityId", 1);
        CarModelDetailActivity screen = Robolectric.buildActivity(CarModelDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        TextView name = screen.findViewById(R.id.tv_configuration_car_name);
        Screens.await("parameters", root, () -> Screens.withText(root, R.id.tv_model_param_value, "中型车") != null);
        assertEquals("2024款 40 TFSI 时尚动感型", name.getText().toString());
        assertEquals("30.58万", ((TextView) screen.findViewById(R.id.tv_car_price)).getText().toString());

        ((ViewPager) screen.findViewById(R.id.vp_configuration_content)).setCurrentItem(1);
        Screens.await("dealers", root, () -> {
            RecyclerView dealers = (RecyclerView) Screens.find(root, R.id.rv_dealer);
            return dealers != null && dealers.getAdapter() != null && dealers.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void albumOpensThePreviewAtTheTappedImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarModelImageListActivity.class)
                .putExtra("cId", 101).putExtra("type", 0).putExtra("carName", "奥迪A4L");
        CarModelImageListActivity album = Robolectric.buildActivity(CarModelImageListActivity.class, intent).setup().get();
        View root = album.getWindow().getDecorView();
        Screens.await("images", root, () -> {
            RecyclerView grid = (RecyclerView) Screens.find(root, R.id.rv_vehicle_image_list);
            return grid != null && grid.getChildCount() > 0;
        });
        ((RecyclerView) Screens.find(root, R.id.rv_vehicle_image_list)).getChildAt(0).performClick();

        Intent preview = shadowOf(album).getNextStartedActivity();
        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        assertEquals("1/4", ((TextView) shown.findViewById(R.id.tv_preview_index)).getText().toString());
        assertTrue(((ViewPager) shown.findViewById(R.id.vp_preview_container)).getAdapter().getCount() == 4);
    }
}
