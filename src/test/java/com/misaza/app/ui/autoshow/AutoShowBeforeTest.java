/*
 * Logs in and opens the pre-show page for show 2. It waits for the address and for the gift,
 * group-buy and past-review lists, then taps the free-ticket button and checks that the
 * ticket-success screen is the one started.
 */
package com.misaza.app.ui.autoshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the pre-show page with its gifts, group buys and past review, and the free ticket it leads to. */
@RunWith(RobolectricTestRunner.class)
public class AutoShowBeforeTest extends ShowTestSupport {

    /**
     * Gives 0 while no adapter is set, so waitFor can poll before the screen binds its lists
     * instead of failing on a null adapter.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void preShowPageShowsTheShowAndItsFreeTicketLeadsToTheTicket() {
        login("13800000011");
        // Show id 2 is passed to create, and the address awaited below belongs to that show.
        Intent intent = AutoShowBeforeActivity.create(RuntimeEnvironment.getApplication(), 2, "上海车展", true, 0L, false);
        AutoShowBeforeActivity activity = Robolectric.buildActivity(AutoShowBeforeActivity.class, intent).setup().get();
        TextView address = activity.findViewById(R.id.tv_auto_show_before_address);
        waitFor(() -> "国家会展中心（上海）".contentEquals(address.getText()));
        RecyclerView presents = activity.findViewById(R.id.rvPresents);
        RecyclerView groups = activity.findViewById(R.id.rvJoinGroup);
        RecyclerView reviews = activity.findViewById(R.id.rvPastReview);
        // All three lists are awaited in one condition: exactly 1 gift, exactly 3 group buys and
        // at least one review.
        waitFor(() -> count(presents) == 1 && count(groups) == 3 && count(reviews) > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clPastReview).getVisibility());

        TextView freeJoin = activity.findViewById(R.id.tvFreeJoin);
        // The button is tapped only once its label reads 免费领票, so the click is not made on a
        // screen still loading.
        waitFor(() -> "免费领票".contentEquals(freeJoin.getText()));
        freeJoin.performClick();
        assertEquals(AutoShowTicketSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
