/*
 * Opens three detail screens for series 101 and waits for their lists to fill from the backend:
 * the score page, one owner review by its id, and the deal price list for city 1. The deal test
 * clicks the first deal row and builds the recorded intent into the model deal screen, so both
 * levels are checked in one run.
 */
package com.misaza.app.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.misaza.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 2 to 4: a series' scores, one owner review in full, and the deal prices of a series then of a model. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CarStyleDetailsTest extends CarScreenTest {

    @Test
    public void scoresOfTheSeriesAreShown() throws Exception {
        // The intent carries the series id, the city name and the series name.
        CarStyleScoreActivity a = start(CarStyleScoreActivity.class, CarStyleScoreActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), 101, "北京", "奥迪A4L"));
        waitFor("score list", () -> count(a, R.id.rv_score_vehicle_model_list) > 0);
        // The space score text must be filled once the list has loaded.
        assertFalse(text(a, R.id.tv_score_space_value).isEmpty());
    }

    @Test
    public void reviewIsShownInFull() throws Exception {
        // The review id is passed in the data extra as a long.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarModelReviewDetailActivity.class).putExtra("data", 3L);
        CarModelReviewDetailActivity a = start(CarModelReviewDetailActivity.class, intent);
        // the review header followed by one row per scored part
        waitFor("review", () -> count(a, R.id.list_review_detail) > 1);
    }

    @Test
    public void dealPricesOfTheSeriesLeadToThoseOfAModel() throws Exception {
        CarStyleDealListActivity a = start(CarStyleDealListActivity.class,
                CarStyleDealListActivity.createIntent(RuntimeEnvironment.getApplication(), 101, 1, "北京"));
        waitFor("series deals", () -> count(a, R.id.rv_deal_list) > 0);
        // Id 0 makes row() return the laid-out row itself, which is what takes the click.
        row(a.findViewById(R.id.rv_deal_list), 0, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CarModelDealListActivity.class.getName(), next.getComponent().getClassName());
        CarModelDealListActivity model = start(CarModelDealListActivity.class, next);
        waitFor("model deals", () -> count(model, R.id.rv_car_model_deal_list) > 0);
    }
}
