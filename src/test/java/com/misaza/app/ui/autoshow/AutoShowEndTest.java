package com.misaza.app.ui.autoshow;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;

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
        waitFor(() -> reviews.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewPastReview).getVisibility());
    }
}
