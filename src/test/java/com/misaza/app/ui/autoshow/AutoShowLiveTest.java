package com.misaza.app.ui.autoshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.misaza.app.R;
import com.misaza.app.web_container.SpecialCaDetailsWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the live show room with its dynamics feed and the clap, and a brand's online hall with its special car. */
@RunWith(RobolectricTestRunner.class)
public class AutoShowLiveTest extends ShowTestSupport {

    @Test
    public void liveRoomShowsTheFeedAndCountsAClap() {
        login("13800000021");
        Intent intent = AutoShowActivity.createIntent(RuntimeEnvironment.getApplication(), 1, "北京国际车展", true, false);
        AutoShowActivity activity = Robolectric.buildActivity(AutoShowActivity.class, intent).setup().get();
        RecyclerView feed = activity.findViewById(R.id.rv_dynamic);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 4);

        TextView like = activity.findViewById(R.id.tvLike);
        waitFor(() -> "0".contentEquals(like.getText()));
        like.performClick();
        waitFor(() -> "1".contentEquals(like.getText()));
    }

    @Test
    public void onlineBrandHallShowsTheBrandsStandsHotSeriesAndSpecialCar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoShowOnLineBrandDetailActivity.class)
                .putExtra("brandId", 1).putExtra("autoShowId", 1).putExtra("brandName", "奥迪").putExtra("brandLogo", "");
        AutoShowOnLineBrandDetailActivity hall = Robolectric.buildActivity(AutoShowOnLineBrandDetailActivity.class, intent).setup().get();
        RecyclerView stands = hall.findViewById(R.id.rv_brand);
        RecyclerView hot = hall.findViewById(R.id.rv_hot);
        waitFor(() -> stands.getAdapter().getItemCount() == 2 && hot.getAdapter().getItemCount() == 2);
        ViewPager2 dealers = hall.findViewById(R.id.vp2dealer);
        waitFor(() -> dealers.getAdapter().getItemCount() > 0);
        RecyclerView special = hall.findViewById(R.id.rv_special);
        waitFor(() -> special.getChildCount() == 1);
        special.getChildAt(0).findViewById(R.id.cl_special_car).performClick();
        assertEquals(SpecialCaDetailsWebActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
    }
}
