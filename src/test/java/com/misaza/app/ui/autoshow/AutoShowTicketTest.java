/*
 * Checks the ticket claim flow. Opening the success screen with a period and a city id makes the
 * claim request, and the screen then shows either the ticket or, for a show that is over, a retry
 * area. The first test also listens on the shared RxBus for the refresh event the claim posts,
 * then follows the ticket page and the detail screen that is opened by id alone. backend is the
 * class-wide server from ShowTestSupport, and its posted() lists are read to find the requests the
 * screens made.
 */
package com.misaza.app.ui.autoshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.my.TicketDetailActivity;
import com.misaza.app.rxbus.RefreshTicketStateEvent;
import com.misaza.app.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: claiming a ticket and the result page. */
@RunWith(RobolectricTestRunner.class)
public class AutoShowTicketTest extends ShowTestSupport {

    @Test
    public void claimedTicketIsShownAndAnnounced() {
        login("13800000031");
        List<RefreshTicketStateEvent> events = new ArrayList<>();
        // The subscription is made before the activity is built so the event posted during the
        // claim is caught; exactly one successful event is expected.
        RxBus.getInstance().observeType(RefreshTicketStateEvent.class).subscribe(events::add);
        // The extras name the period, the city and the bmType source; the failing claim below
        // leaves bmType out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoShowTicketSuccessActivity.class)
                .putExtra("key_periods_id", 1).putExtra("key_city_id", 1).putExtra("bmType", "app_periods_tab_apply");
        AutoShowTicketSuccessActivity activity = Robolectric.buildActivity(AutoShowTicketSuccessActivity.class, intent).setup().get();

        waitFor(() -> activity.findViewById(R.id.sv_ticket).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_refresh).getVisibility());
        // The claim is found by the logged-in phone among the recorded apply requests, not by its
        // position in the list.
        assertTrue(events.size() == 1 && events.get(0).isSuccess);
        assertTrue(backend.posted("apply").stream().anyMatch(a -> "13800000031".equals(a.get("phone"))));
        // The share text comes from the share ticket: the show's title first.
        TextView first = activity.findViewById(R.id.tv_first_text);
        waitFor(() -> "北京国际车展".contentEquals(first.getText()));

        // The ticket page: no red-packet row for a show without one.
        activity.findViewById(R.id.tv_check_ticket).performClick();
        // Robolectric only records the intent the click started, so it is built into a real
        // activity here to check the page.
        AutoShowTicketActivity page = Robolectric.buildActivity(AutoShowTicketActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView address = page.findViewById(R.id.tv_address);
        waitFor(() -> address.getText().length() > 0);
        assertEquals(View.GONE, page.findViewById(R.id.rl_has_red_packet).getVisibility());

        // My tickets opens a ticket's detail by its id alone.
        int id = ((Number) backend.posted("ticket").get(0).get("id")).intValue();
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketDetailActivity.class).putExtra("ticketId", id)).setup().get();
        TextView title = detail.findViewById(R.id.tv_ticket_title);
        waitFor(() -> "北京国际车展".contentEquals(title.getText()));
    }

    @Test
    public void aClaimForAShowOverFailsAndOffersARetry() {
        login("13800000032");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoShowTicketSuccessActivity.class)
                .putExtra("key_periods_id", 3).putExtra("key_city_id", 3);
        AutoShowTicketSuccessActivity activity = Robolectric.buildActivity(AutoShowTicketSuccessActivity.class, intent).setup().get();
        // Period 3 in city 3 is a show that is over, so the claim fails: the refresh area appears
        // and the ticket view stays hidden.
        waitFor(() -> activity.findViewById(R.id.ll_refresh).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.sv_ticket).getVisibility());
    }
}
