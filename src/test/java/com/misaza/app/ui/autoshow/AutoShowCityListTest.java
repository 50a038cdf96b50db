/*
 * Opens the city list of auto shows and waits until its adapter has rows. It then clicks a city's
 * card by its tag to see which screen starts. A city with a show on now opens the live room, a
 * show still to come opens the pre-show page, and city 4 opens the past-show page. A third test
 * recreates the activity and checks that exactly one fragment sits in the list container.
 */
package com.misaza.app.ui.autoshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 1: auto shows by city, and where picking a city leads. */
@RunWith(RobolectricTestRunner.class)
public class AutoShowCityListTest extends ShowTestSupport {

    /**
     * Returns only after the adapter reports rows, so callers can look up cards right away.
     */
    private AutoShowFromCityListActivity openList() {
        AutoShowFromCityListActivity activity = Robolectric.buildActivity(AutoShowFromCityListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoShowFromCityListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_auto_show_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Searches the laid-out children rather than the adapter, so only cards already attached can
     * be clicked. Every card whose tag equals the city id is clicked, and the method returns the
     * next started intent once one appears.
     */
    private Intent pickCity(AutoShowFromCityListActivity activity, int cityId) {
        RecyclerView list = activity.findViewById(R.id.rv_auto_show_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i).findViewById(R.id.cv_root);
            // The tag is an Object, so it is compared with equals against a boxed city id. A card
            // without a tag gives null and simply does not match.
            if (Integer.valueOf(cityId).equals(card.getTag())) {
                card.performClick();
            }
        }
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void citiesWithShowsAreListedAndAShowOnOpensTheLiveRoom() {
        AutoShowFromCityListActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.rv_auto_show_list);
        // Beijing (on now) and Shanghai (in ten days) have shows, Shenzhen one to come; Guangzhou's is over.
        assertEquals(3, list.getAdapter().getItemCount());

        Intent live = pickCity(activity, 1);
        assertEquals(AutoShowActivity.class.getName(), live.getComponent().getClassName());
        // Giving 0 as the default makes a missing extra fail the check, because the expected id is
        // 1.
        assertEquals(1, live.getIntExtra(AutoShowActivity.EXTRA_AUTOSHOW_ID, 0));
    }

    @Test
    public void aShowNotBegunOpensThePreShowPageAndACityWithoutOneThePastShowPage() {
        AutoShowFromCityListActivity activity = openList();
        Intent before = pickCity(activity, 2);
        assertEquals(AutoShowBeforeActivity.class.getName(), before.getComponent().getClassName());
        assertEquals(2, before.getIntExtra(AutoShowBeforeActivity.AUTO_SHOW_ID_EXTRA, 0));
        // City 4 is clicked on the same list after the first pick. getNextStartedActivity in
        // pickCity has already consumed that earlier intent.
        Intent none = pickCity(activity, 4);
        assertEquals(AutoShowEndActivity.class.getName(), none.getComponent().getClassName());
    }

    @Test
    public void aRecreatedListHoldsOneListOfShows() {
        ActivityController<AutoShowFromCityListActivity> controller = Robolectric.buildActivity(AutoShowFromCityListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoShowFromCityListActivity.class)).setup();
        // recreate destroys and rebuilds the activity with its saved state, which is the case
        // where a restored fragment and a newly added one could both land in the container.
        controller.recreate();
        AutoShowFromCityListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_auto_show_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Counts the fragments whose container id is the list root. A count of 1 means a second
        // list fragment was not added after recreation.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_autoshow_list_root).count());
    }
}
