/*
 * Checks how MainActivity swaps its tab fragments, found in its FragmentManager by tag. Tabs are
 * switched by clicks on the bottom bar, by a ChangeTabEvent posted on the RxBus singleton, and by
 * a paid order on the event tab. shown is the common check: the tagged fragment exists, has the
 * expected type, is added and is not hidden. Fragment transactions and bus events are handled on
 * the main looper, so each switch is followed by Server.await before it is asserted.
 */
package com.misaza.app.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.misaza.app.MainActivity;
import com.misaza.app.R;
import com.misaza.app.rxbus.ChangeTabEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.ui.main.CarFragment;
import com.misaza.app.ui.my.MyFragment;
import com.misaza.app.ui.web.EventWebFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's five tabs, switched by the bottom bar and by ChangeTabEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainTabsTest {

    @BeforeClass
    public static void backend() {
        Server.use();
    }

    private static boolean shown(FragmentManager fm, String tag, Class<?> type) {
        Fragment f = fm.findFragmentByTag(tag);
        // isInstance is false for a null fragment and short-circuits before f.isAdded, so a tag
        // not yet added yields false instead of a NullPointerException.
        return type.isInstance(f) && f.isAdded() && !f.isHidden();
    }

    @Test
    public void barAndEventSwitchTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        Server.await(() -> shown(fm, "home", HomeFragment.class));
        // At start, the home tab is shown and its bottom label is selected.
        assertTrue(main.findViewById(R.id.tv_main_home).isSelected());

        main.findViewById(R.id.cl_main_bottom_car).performClick();
        Server.await(() -> shown(fm, "choose", CarFragment.class));
        assertTrue(shown(fm, "choose", CarFragment.class));
        // Switching hides the previous tab's fragment without removing it, since it is still found
        // by its tag.
        assertTrue(fm.findFragmentByTag("home").isHidden());
        assertTrue(main.findViewById(R.id.tv_main_car).isSelected());

        main.findViewById(R.id.cl_main_bottom_event).performClick();
        Server.await(() -> shown(fm, "event", EventWebFragment.class));
        assertTrue(shown(fm, "event", EventWebFragment.class));

        // Index 4 selects the last of the five tabs, the one tagged "my".
        RxBus.getInstance().post(new ChangeTabEvent(4));
        Server.await(() -> shown(fm, "my", MyFragment.class));
        assertTrue(shown(fm, "my", MyFragment.class));
        assertTrue(fm.findFragmentByTag("event").isHidden());
        assertTrue(main.findViewById(R.id.tv_main_mine).isSelected());
        // The bar's selection follows the event too: the new tab's label is selected and the old
        // one's is cleared.
        assertFalse(main.findViewById(R.id.tv_main_event).isSelected());
    }

    @Test
    public void aMainScreenOpenedAfterAnEarlierOneClosedStillSwitchesTabByEvent() throws Exception {
        // The first screen goes through its whole lifecycle to destroy; the second must still
        // react to the bus event, so the subscription cannot stay tied to the destroyed screen.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        Server.await(() -> shown(fm, "home", HomeFragment.class));

        RxBus.getInstance().post(new ChangeTabEvent(4));
        Server.await(() -> shown(fm, "my", MyFragment.class));
        assertTrue(shown(fm, "my", MyFragment.class));
    }

    @Test
    public void aPaidOrderOpensItsSuccessPageOnTheEventTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        main.findViewById(R.id.cl_main_bottom_event).performClick();
        Server.await(() -> shown(fm, "event", EventWebFragment.class));
        // The bridge starts the pay screen; receiveResult then hands MainActivity an OK result
        // carrying order T100, as a finished payment would.
        new com.misaza.app.ui.web.WebJsBridge(main).openPayPage("99.00", "T100");
        android.content.Intent pay = Server.started(main);
        org.robolectric.Shadows.shadowOf(main).receiveResult(pay, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(com.misaza.app.ui.order.PayActivity.EXTRA_PAY_ORDER_NO, "T100"));
        android.webkit.WebView web = fm.findFragmentByTag("event").requireView().findViewById(R.id.web_event);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        // The result must make the event tab's WebView load a page for that order; the URL is
        // passed as the failure message.
        assertTrue(url, url.endsWith("orderNo=T100"));
    }
}
