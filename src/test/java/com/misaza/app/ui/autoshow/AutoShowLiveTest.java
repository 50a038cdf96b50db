/*
 * Checks the live show screens. In the live room, it covers the dynamics feed and the clap
 * counter, then the special-deal card on the second page with its price, countdown and link. It
 * also covers a brand's online hall with its stands, hot series, dealers and special car, and the
 * back key on the special car web page. Tests that need a user log in with their own number, and
 * each state that comes from loaded data is waited for with waitFor before it is checked. The last
 * test pulls the feed to refresh and expects the same four items afterwards.
 */
package com.misaza.app.ui.autoshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.misaza.app.R;
import com.misaza.app.web_container.SpecialCaDetailsWebActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 3: the live show room with its dynamics feed and the clap, its 车展特卖 card, and a brand's online hall with its special car. */
@RunWith(RobolectricTestRunner.class)
public class AutoShowLiveTest extends ShowTestSupport {

    @Test
    public void liveRoomShowsTheFeedAndCountsAClap() {
        login("13800000021");
        Intent intent = AutoShowActivity.createIntent(RuntimeEnvironment.getApplication(), 1, "北京国际车展", true, false);
        AutoShowActivity activity = Robolectric.buildActivity(AutoShowActivity.class, intent).setup().get();
        RecyclerView feed = activity.findViewById(R.id.rv_dynamic);
        // The feed must hold exactly 4 dynamics. The refresh test below expects the same 4 after
        // its pull.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 4);

        TextView like = activity.findViewById(R.id.tvLike);
        // The count is awaited at 0 before the click, so reaching 1 shows the click added exactly
        // one clap.
        waitFor(() -> "0".contentEquals(like.getText()));
        like.performClick();
        waitFor(() -> "1".contentEquals(like.getText()));
    }

    @Test
    public void liveRoomsSpecialCardShowsTheStartPriceAndTimeLeftAndOpensItsPage() {
        login("13800000022");
        Intent intent = AutoShowActivity.createIntent(RuntimeEnvironment.getApplication(), 1, "北京国际车展", true, false);
        AutoShowActivity activity = Robolectric.buildActivity(AutoShowActivity.class, intent).setup().get();
        ((ViewPager2) activity.findViewById(R.id.vp2AutoShow)).setCurrentItem(1, false);
        waitFor(() -> activity.findViewById(R.id.rvSpecialDeal) != null && ((RecyclerView) activity.findViewById(R.id.rvSpecialDeal)).getChildCount() == 1);
        View card = ((RecyclerView) activity.findViewById(R.id.rvSpecialDeal)).getChildAt(0);
        assertEquals("25.80万", ((TextView) card.findViewById(R.id.tvSpecialDealPrice)).getText().toString());
        // The countdown must read 距结束, then days and hours as digits, for example 距结束3天5小时.
        assertTrue(((TextView) card.findViewById(R.id.ivLeftTime)).getText().toString().matches("距结束\\d+天\\d+小时"));
        card.findViewById(R.id.textViewGoLook).performClick();
        // The opened url must have /special/10101 before its query, and a token after an &, for
        // example ?cityId=1&token=abc. The [^?]* part keeps a second question mark out.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").matches(".*/special/10101\\?[^?]*&token=.+"));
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

    @Test
    public void backOnTheSpecialCarsPageGoesBackInThePageBeforeClosingIt() {
        SpecialCaDetailsWebActivity page = Robolectric.buildActivity(SpecialCaDetailsWebActivity.class,
                SpecialCaDetailsWebActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.wv_container));
        // Two history entries, the loaded url and a second page, give the web view a page to go
        // back to.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.pushEntryToHistory("https://m.carsite.example/biddingcar/report?auctionId=1");
        // Both key down and key up are sent, so the back press is seen whichever of the two the
        // page handles. The test expects exactly one goBack, with the page left open.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    @Test
    public void pullingTheLiveRoomsFeedToRefreshListsEachDynamicOnce() {
        Intent intent = AutoShowActivity.createIntent(RuntimeEnvironment.getApplication(), 1, "北京国际车展", true, false);
        AutoShowActivity activity = Robolectric.buildActivity(AutoShowActivity.class, intent).setup().get();
        RecyclerView feed = activity.findViewById(R.id.rv_dynamic);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 4);

        SmartRefreshLayout refresh = activity.findViewById(R.id.sfLayout);
        // autoRefresh(0) starts a pull with no delay and returns true when the pull began.
        assertTrue(refresh.autoRefresh(0));
        // the pull ends once the reply with the first page is listed; a fast reply may end it
        // within one wait, so the start is kept from any check on
        boolean[] started = {false};
        // The |= keeps started true once any state other than None is seen. The condition passes
        // only when that has happened and the state is back to None.
        waitFor(() -> (started[0] |= refresh.getState() != RefreshState.None) && refresh.getState() == RefreshState.None);
        // Still 4 after the pull means the reloaded first page replaced the list rather than being
        // appended to it.
        assertEquals(4, feed.getAdapter().getItemCount());
    }
}
