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

/** Job 1: auto shows by city, and where picking a city leads. */
@RunWith(RobolectricTestRunner.class)
public class AutoShowCityListTest extends ShowTestSupport {

    private AutoShowFromCityListActivity openList() {
        AutoShowFromCityListActivity activity = Robolectric.buildActivity(AutoShowFromCityListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoShowFromCityListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_auto_show_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private Intent pickCity(AutoShowFromCityListActivity activity, int cityId) {
        AutoShowFragment fragment = (AutoShowFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View card = new View(activity);
        card.setId(R.id.cv_root);
        card.setTag(cityId);
        fragment.onItemClicked(card);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void citiesWithShowsAreListedAndAShowOnOpensTheLiveRoom() {
        AutoShowFromCityListActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.rv_auto_show_list);
        // Beijing (on now) and Shanghai (in ten days) have shows; Guangzhou's is over.
        assertEquals(2, list.getAdapter().getItemCount());

        Intent live = pickCity(activity, 1);
        assertEquals(AutoShowActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(1, live.getIntExtra(AutoShowActivity.EXTRA_AUTOSHOW_ID, 0));
    }

    @Test
    public void aShowNotBegunOrOverOpensThePreShowPageAndACityWithoutOneThePastShowPage() {
        AutoShowFromCityListActivity activity = openList();
        Intent before = pickCity(activity, 2);
        assertEquals(AutoShowBeforeActivity.class.getName(), before.getComponent().getClassName());
        assertEquals(2, before.getIntExtra(AutoShowBeforeActivity.AUTO_SHOW_ID_EXTRA, 0));
        Intent over = pickCity(activity, 3);
        assertEquals(AutoShowBeforeActivity.class.getName(), over.getComponent().getClassName());
        Intent none = pickCity(activity, 99);
        assertEquals(AutoShowEndActivity.class.getName(), none.getComponent().getClassName());
    }
}
