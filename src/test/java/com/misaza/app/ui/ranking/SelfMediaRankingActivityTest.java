/*
 * Logs in with a fresh phone number, opens the creator ranking screen and waits for its list to
 * fill. It then checks that the first row's follow label reads 关注 (follow) and turns to 已关注
 * (followed) after a click on it.
 */
package com.misaza.app.ui.ranking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.ui.car.CarScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 11: the creator ranking, and following a creator from it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelfMediaRankingActivityTest extends CarScreenTest {

    @Test
    public void creatorsAreRankedAndOneIsFollowed() throws Exception {
        login("13800000031");
        SelfMediaRankingActivity a = start(SelfMediaRankingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfMediaRankingActivity.class));
        // The ranking rows arrive after the screen has started, so the test polls until the list
        // has any item instead of counting once.
        waitFor("creators", () -> count(a, R.id.rv_creator_ranking) > 0);
        TextView follow = (TextView) row(a.findViewById(R.id.rv_creator_ranking), 0, R.id.tv_creator_ranking_watch);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        waitFor("followed", () -> "已关注".equals(follow.getText().toString()));
    }
}
