/*
 * Checks MainActivity's Home tab and top bar against the local backend that Server.use starts once
 * and points the app at through the misaza.baseUrl property. Each test builds a new MainActivity
 * with main(), which waits until the channel pager has pages. Server.await polls for about 15
 * seconds and never fails by itself, so the assertions after it do the checking. Server.started
 * consumes the next started Intent, so successive calls see successive screens. shown searches a
 * view tree for a TextView with a given text, which is how list rows are found by their labels.
 */
package com.misaza.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.misaza.app.MainActivity;
import com.misaza.app.R;
import com.misaza.app.city.SelectCityActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.VersionInfoEntity;
import com.misaza.app.login.LoginActivity;
import com.misaza.app.search.SearchActivity;
import com.misaza.app.ui.car.CarRankActivity;
import com.misaza.app.ui.content.video.VideoActivity;
import com.misaza.app.widget.NewUserCoinDialog;
import com.misaza.app.zxing.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Home tab filled from the backend stand-in, and the links of its top bar. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeFeedTest {

    @BeforeClass
    public static void backend() {
        Server.use();
    }

    @Before
    public void agreed() {
        AppPrefs.setPrivacyAgreed(true);
    }

    private static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.vp_home_content);
        // Channels arrive over OkHttp and Rx on other threads; waiting for a non-empty adapter
        // keeps every test from reading the pager before they load.
        Server.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        return main;
    }

    private static String next(MainActivity main) throws Exception {
        // Each call consumes one started Intent, so calling it right after a click checks that
        // click's screen and not an earlier one.
        return Server.started(main).getComponent().getClassName();
    }

    @Test
    public void channelsAndTheShownChannelAreFilledFromTheServer() throws Exception {
        MainActivity main = main();
        ViewPager2 pager = main.findViewById(R.id.vp_home_content);
        assertEquals(3, pager.getAdapter().getItemCount());
        RecyclerView list = main.findViewById(R.id.rv_home_content);
        // The shown channel's list loads after the channels do, so it gets a wait of its own.
        Server.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertTrue(list.getAdapter().getItemCount() > 1);
    }

    /** The text view showing the text, in the view's tree, or null. */
    private static View shown(View view, String text) {
        // contentEquals accepts any CharSequence, so styled text matches too; the search is
        // depth-first, returns the first match in child order, and gives null when nothing
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void recommendEntryAndShortVideoOpenWhatTheyName() throws Exception {
        MainActivity main = main();
        ViewPager2 pager = main.findViewById(R.id.vp_home_content);
        // Page 0 holds the recommend list; passing false skips the smooth scroll, so no scroll
        // animation has to run before the page is selected.
        pager.setCurrentItem(0, false);
        Server.await(() -> main.findViewById(R.id.rv_home_recommend_content) != null);
        RecyclerView list = main.findViewById(R.id.rv_home_recommend_content);
        // Both the rank entry and more than five items are awaited so the video row further down
        // can be reached by scrolling.
        Server.await(() -> shown(list, "排行") != null && list.getAdapter().getItemCount() > 5);
        ((View) shown(list, "排行").getParent()).performClick();
        assertEquals(CarRankActivity.class.getName(), next(main));

        String title = "宋PLUS DM-i 一分钟看懂";
        // RecyclerView binds only rows near the viewport, so the list scrolls 400 px at a time, at
        // most 20 times or 8000 px, until the title is bound; if it never appears, the next line
        // throws a NullPointerException.
        for (int i = 0; i < 20 && shown(list, title) == null; i++) {
            list.scrollBy(0, 400);
        }
        ((View) shown(list, title).getParent()).performClick();
        Intent video = Server.started(main);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The video screen must receive the tapped item's content id, 8, in its "id" extra.
        assertEquals(8, video.getIntExtra("id", 0));
    }

    @Test
    public void pullToRefreshEndsOnceTheLastPageIsShown() throws Exception {
        MainActivity main = main();
        ((ViewPager2) main.findViewById(R.id.vp_home_content)).setCurrentItem(0, false);
        Server.await(() -> main.findViewById(R.id.rv_home_recommend_content) != null);
        RecyclerView list = main.findViewById(R.id.rv_home_recommend_content);
        Server.await(() -> shown(list, "排行") != null && list.getAdapter().getItemCount() > 5);
        SmartRefreshLayout refresh = main.findViewById(R.id.srl_home_recommend);
        // autoRefresh(0) starts a refresh with no delay; the two waits see the layout enter
        // Refreshing and then leave it, so the check cannot pass before the refresh has begun.
        refresh.autoRefresh(0);
        Server.await(() -> refresh.getState() == RefreshState.Refreshing);
        Server.await(() -> refresh.getState() != RefreshState.Refreshing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the finish animation
        // After the finish animation, the layout must be back to its idle None state and not stuck
        // in a loading or finishing state.
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void topBarOpensCitySearchAndScan() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tv_home_city).performClick();
        assertEquals(SelectCityActivity.class.getName(), next(main));
        main.findViewById(R.id.tv_home_search_hint).performClick();
        assertEquals(SearchActivity.class.getName(), next(main));
        // The scan button is expected to open the capture screen once the camera permission has
        // been granted on the shadow application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_home_scan).performClick();
        assertEquals(CaptureActivity.class.getName(), next(main));
    }

    @Test
    public void aCityPickedAfterATurnReachesTheHome() throws Exception {
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        Server.await(() -> turned.get().findViewById(R.id.tv_home_city) != null);
        Configuration landscape = new Configuration(turned.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Swaps the dp sizes for landscape; the new height is read from the activity's own
        // configuration on the next line because landscape.screenWidthDp has just been
        // overwritten.
        landscape.screenWidthDp = landscape.screenHeightDp;
        landscape.screenHeightDp = turned.get().getResources().getConfiguration().screenWidthDp;
        // configurationChange can recreate the activity, so the activity and its city label are
        // looked up again after this call, not before it.
        turned.configurationChange(landscape);
        MainActivity main = turned.get();
        TextView city = main.findViewById(R.id.tv_home_city);
        Server.await(() -> city.isShown());
        city.performClick();

        // The picker is built from the Intent that MainActivity started on the city click, as a
        // real start would be.
        SelectCityActivity pick = Robolectric.buildActivity(SelectCityActivity.class, Server.started(main)).setup().get();
        RecyclerView groups = pick.findViewById(R.id.rv_city_list);
        Server.await(() -> groups.getAdapter().getItemCount() > 1);
        // Same scroll pattern as the video row: up to 20 steps of 400 px until the wanted city row
        // is bound.
        for (int i = 0; i < 20 && shown(groups, "深圳") == null; i++) {
            groups.scrollBy(0, 400);
        }
        ((View) shown(groups, "深圳").getParent()).performClick();
        // No activity result is delivered here, so the picked city has to reach the turned main
        // screen's label through the app's own path.
        Server.await(() -> "深圳".contentEquals(city.getText()));
        assertEquals("深圳", city.getText().toString());
    }

    @Test
    public void newerServerVersionOpensTheUpgradeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Setting the installed versionName to 3.1.0 makes the 3.2.0 the server reports newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.1.0";
        MainActivity main = main();
        Intent started;
        // MainActivity can start other screens before the upgrade, so started Intents are consumed
        // until UpgradeActivity comes; if it never does, started fails its assertion after its
        // wait.
        do {
            started = Server.started(main);
        } while (!UpgradeActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals("3.2.0", ((VersionInfoEntity) started.getParcelableExtra("versionInfo")).version);
    }

    @Test
    public void expiredTokenLogsOut() throws Exception {
        // With a token the backend rejects, the app is expected to clear the session, leaving an
        // empty token and user id -1.
        AppPrefs.setToken("expired-token");
        AppPrefs.setUserId(7);
        main();
        Server.await(() -> AppPrefs.getToken().isEmpty());
        assertEquals("", AppPrefs.getToken());
        assertEquals(-1, AppPrefs.getUserId());
    }

    private static android.app.Dialog coinDialog() {
        // Takes the first shown dialog that is a NewUserCoinDialog and is still showing, so a
        // dismissed one does not count; null when there is none.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NewUserCoinDialog && d.isShowing()).findFirst().orElse(null);
    }

    @Test
    public void newUserCoinDialogOpensLoginUntilSomeoneLogsInOnTheDevice() throws Exception {
        AppPrefs.setCityId(3); // 广州: no open show, so the popup is the new-user coins
        // A device id of its own lets the backend tell whether this device has ever logged in,
        // apart from other tests.
        AppPrefs.setDeviceId("home-feed-coin-device");
        MainActivity main = main();
        Server.await(() -> coinDialog() != null);
        assertEquals("100", ((TextView) coinDialog().findViewById(R.id.tv_dialog_new_user_text)).getText().toString());
        coinDialog().findViewById(R.id.iv_dialog_new_user_bg).performClick();
        Intent login = Server.started(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is opened for the coins shown by this popup, with isShowFirstLoginCoin
        // off and isShowFirstLoginCoinOfMore on.
        assertFalse(login.getBooleanExtra("isShowFirstLoginCoin", true));
        assertTrue(login.getBooleanExtra("isShowFirstLoginCoinOfMore", false));

        // use() returns the backend already running, so the SMS login lands in the same data the
        // popup is later checked against.
        Server.login(Server.use(), "13800000045");
        AppPrefs.setToken(""); // logged out again: the device has had a login all the same
        main();
        Server.await(() -> coinDialog() != null); // waits out the popup's answer
        // Once the device has logged in, the second main screen must show no coin dialog, so the
        // wait above runs to its time limit and null is expected.
        assertNull(coinDialog());
    }
}
