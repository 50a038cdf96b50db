/*
 * Opens the past-show page twice. The first time uses the stored city and expects a non-empty
 * review list. The second time comes after AppPrefs.setCityId(99) and expects the heading to show
 * above an empty list.
 */
package com.misaza.app.ui.autoshow;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.config.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the past-show review of the stored city. */
@RunWith(RobolectricTestRunner.class)
public class AutoShowEndTest extends ShowTestSupport {

    @Test
    public void pastShowPageListsTheCitysShowContents() {
        AutoShowEndActivity activity = Robolectric.buildActivity(AutoShowEndActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoShowEndActivity.class)).setup().get();
        RecyclerView reviews = activity.findViewById(R.id.rvPastReview);
        // getAdapter() is called inside the condition, so the page must set its adapter during
        // setup for this wait to run.
        waitFor(() -> reviews.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewPastReview).getVisibility());
    }

    @Test
    public void aCityWithoutPastContentsGetsAnEmptyList() {
        // The city is stored before the activity is built, so it is already in place when the page
        // loads. City 99 is expected to have no past contents.
        AppPrefs.setCityId(99);
        AutoShowEndActivity activity = Robolectric.buildActivity(AutoShowEndActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoShowEndActivity.class)).setup().get();
        // The heading turning visible marks that loading has finished, so the zero count below is
        // read after the answer and not before it.
        waitFor(() -> activity.findViewById(R.id.textViewPastReview).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvPastReview)).getAdapter().getItemCount());
    }
}
