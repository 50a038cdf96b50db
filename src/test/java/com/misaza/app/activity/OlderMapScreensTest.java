/*
 * Drives the older address, map and route screens under Robolectric against one backend per class.
 * Each test builds a screen with its extras, waits or idles for its data, taps views, then opens
 * the next screen from the intent the tap started. A @Before step puts the shared Session at fixed
 * coordinates with city id 1, so each test starts from the same location and city. Screens are
 * chained by hand: the open helper builds each activity from the intent Server.started returns for
 * the one before. The one result passed back is delivered through receiveResult.
 */
package com.misaza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.bean.NearAddress;
import com.misaza.app.core.Session;
import com.misaza.app.entity.AddressEntity;
import com.misaza.app.home.Server;
import com.misaza.backend.Backend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The older generation's map, route and address screens, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OlderMapScreensTest {
    /**
     * Shared by every test in the class: Server.fresh sets it once before the first test, and it
     * is handed to Server.stop after the last.
     */
    private static Backend backend;

    @BeforeClass
    public static void start() {
        backend = Server.fresh();
    }

    @AfterClass
    public static void stop() {
        Server.stop(backend);
    }

    /** The user stands at Tiananmen, in Beijing, the city the app runs in. */
    @Before
    public void standInBeijing() {
        // Runs before each test; the picker test switches the city id to 2, and this reset keeps
        // that change from reaching the tests after it.
        Session session = Session.getInstance(RuntimeEnvironment.getApplication());
        session.setLatitude("39.908722");
        session.setLongitude("116.397499");
        session.setCityId("1");
        session.setLocationCityId("1");
        session.setCityName("北京");
    }

    /**
     * Sets the component on the given intent, in place, to this app's package and the screen's
     * class, so the intent is explicit as when a caller starts it. setup() then runs the activity
     * through create, start and resume and returns it.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClassName("com.misaza.app", screen.getName())).setup().get();
    }

    /**
     * Runs the tasks posted to the main looper; with Robolectric's paused looper those tasks wait
     * until idled, so work the screen posts lands only after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts through getAdapter(), which includes header and footer views when the ListView has
     * any, so counts here are rows as drawn, not data items only.
     */
    private static int rows(Activity activity, int list) {
        return ((ListView) activity.findViewById(list)).getAdapter().getCount();
    }

    @Test
    public void offeredAddressOpensTheDealerOnTheMapAndItsRoutesByBusCarAndFoot() throws InterruptedException {
        OfferedAddressDetailActivity detail = open(OfferedAddressDetailActivity.class,
                new Intent().putExtra("brandId", 1).putExtra("applyId", 7));
        // The address text fills only once the detail request answers, so the test waits for it to
        // be non-empty before comparing it.
        Server.await(() -> ((TextView) detail.findViewById(R.id.place_text)).length() > 0);
        assertEquals("北京市朝阳区东四环中路18号", ((TextView) detail.findViewById(R.id.place_text)).getText().toString());

        detail.findViewById(R.id.map_layout).performClick();
        // The map screen is built from the intent the map_layout tap started, so it gets the
        // extras the detail screen put there; the dealer name checked next comes from them.
        MapActivity map = open(MapActivity.class, Server.started(detail));
        assertEquals("北京奥德4S店", ((TextView) map.findViewById(R.id.name)).getText().toString());

        map.findViewById(R.id.routeButton).performClick();
        LookForRoutesActivity routes = open(LookForRoutesActivity.class, Server.started(map));
        // Bus is the tab shown first, so its list is counted right after idling; each later tab
        // tap needs its own idle before its list is counted.
        idle();
        assertEquals(1, rows(routes, R.id.look_for_routes_bus_list));
        routes.findViewById(R.id.look_for_routes_drive_icon).performClick();
        idle();
        assertEquals(1, rows(routes, R.id.look_for_routes_drive_list));
        routes.findViewById(R.id.look_for_routes_walk_icon).performClick();
        idle();
        assertEquals(1, rows(routes, R.id.look_for_routes_walk_list));

        routes.findViewById(R.id.look_for_routes_bus_icon).performClick();
        idle();
        ListView bus = routes.findViewById(R.id.look_for_routes_bus_list);
        // Tapping plan 0 starts the route map screen for that plan; its head text numbers plans
        // from 1, hence the check for that prefix and its separator.
        bus.performItemClick(null, 0, 0);
        LookForRoutesMapActivity onMap = open(LookForRoutesMapActivity.class, Server.started(routes));
        String plan = ((TextView) onMap.findViewById(R.id.look_for_search_result_head_plan)).getText().toString();
        assertTrue(plan, plan.startsWith("1、"));
        // the start, then walk to the stop, ride, and walk on
        assertEquals(4, rows(onMap, R.id.routes_list_view));
        // on foot: the start and one walk
        onMap.findViewById(R.id.look_for_walk_toggle_button).performClick();
        idle();
        // Switching to walking redraws the step list on the same screen, dropping it from four
        // rows to two.
        assertEquals(2, rows(onMap, R.id.routes_list_view));
    }

    @Test
    public void aRouteTypeChosenAfterTheFirstDrawIsDrawnInPlaceOfTheOld() throws Exception {
        LookForRoutesActivity routes = open(LookForRoutesActivity.class, new Intent()
                .putExtra(LookForRoutesActivity.EXTRA_SHOP_NAME, "北京奥德4S店")
                .putExtra(LookForRoutesActivity.EXTRA_LAT, "39.91").putExtra(LookForRoutesActivity.EXTRA_LONG, "116.48"));
        idle();
        ((ListView) routes.findViewById(R.id.look_for_routes_bus_list)).performItemClick(null, 0, 0);
        LookForRoutesMapActivity onMap = open(LookForRoutesMapActivity.class, Server.started(routes));
        // Reads the map object's private lineColors list by reflection; colors keeps that one
        // list, so the asserts after the toggle rely on the map changing it in place.
        java.lang.reflect.Field lineColors = com.amap.api.maps.AMap.class.getDeclaredField("lineColors");
        lineColors.setAccessible(true);
        List<?> colors = (List<?>) lineColors.get(onMap.aMap);
        Integer busLine = Color.rgb(0x1E, 0x88, 0xE5);
        // The bus line is drawn only after the first result arrives, so the test waits until its
        // colour appears before switching.
        Server.await(() -> colors.contains(busLine));
        onMap.findViewById(R.id.look_for_walk_toggle_button).performClick();
        idle();
        // After the walk toggle the bus colour is gone while the list is still not empty: the walk
        // line took the bus line's place rather than being added beside it.
        assertFalse(colors.contains(busLine));
        assertFalse(colors.isEmpty());
    }

    @Test
    public void routesWithoutTheDealersPlaceAreNotSearched() {
        LookForRoutesActivity routes = open(LookForRoutesActivity.class,
                new Intent().putExtra(LookForRoutesActivity.EXTRA_SHOP_NAME, "无坐标的店"));
        idle();
        assertEquals("暂无法获取该商家路线，请稍后再试~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(routes, R.id.look_for_routes_bus_list));
    }

    @Test
    public void aPointPickedOnTheMapComesBackAsItsAddressOnlyInTheAppsCity() throws InterruptedException {
        SelectPointMapActivity picker = open(SelectPointMapActivity.class,
                new Intent().putExtra(SelectPointMapActivity.EXTRA_FROM, ModifyAddressActivity.class.getName()));
        TextView address = picker.findViewById(R.id.addressText);
        // The address text is filled once the point is resolved; the test waits until it reads as
        // an address in the session's city.
        Server.await(() -> address.getText().toString().startsWith("北京市"));
        picker.findViewById(R.id.title_bar_comfirm).performClick();
        // Confirming finishes the screen only after its check passes, so the test waits on
        // isFinishing before reading the result intent.
        Server.await(picker::isFinishing);
        AddressEntity picked = (AddressEntity) shadowOf(picker).getResultIntent()
                .getSerializableExtra(SelectPointMapActivity.EXTRA_MAP_SELECTED_ADDRESS);
        assertEquals(address.getText().toString(), picked.getAddress());
        // The city id comes back as 1, the value the @Before step put in the session.
        assertEquals("1", picked.getCity_id());

        // With the session's city id now 2 while the location stays the same, confirming is
        // refused with a toast and the screen stays open.
        Session.getInstance(RuntimeEnvironment.getApplication()).setCityId("2");
        SelectPointMapActivity elsewhere = open(SelectPointMapActivity.class,
                new Intent().putExtra(SelectPointMapActivity.EXTRA_FROM, ModifyAddressActivity.class.getName()));
        Server.await(() -> ((TextView) elsewhere.findViewById(R.id.addressText)).getText().toString().startsWith("北京市"));
        elsewhere.findViewById(R.id.title_bar_comfirm).performClick();
        Server.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("暂未开通"));
        assertTrue(!elsewhere.isFinishing());
    }

    @Test
    public void placesFoundByKeywordAndCommonAddressesAddedEditedAndDeleted() throws InterruptedException {
        ModifyAddressActivity addresses = open(ModifyAddressActivity.class, new Intent());
        addresses.findViewById(R.id.mAddressEditSearchBtn).performClick();
        // Searching with an empty field shows the prompt toast and searches nothing.
        assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());

        // the only row adds a common address
        assertEquals(1, rows(addresses, R.id.mAddressEditCommonAddressList));
        ListView common = addresses.findViewById(R.id.mAddressEditCommonAddressList);
        common.performItemClick(null, 0, 0);
        Intent toEditor = Server.started(addresses);
        // Opens the editor on a copy because open changes its intent in place, and toEditor must
        // stay as started so receiveResult below can match it.
        ModifyCommonAddressActivity editor = open(ModifyCommonAddressActivity.class, new Intent(toEditor));
        ((com.misaza.api.widget.SearchEidtText) editor.findViewById(R.id.mAddressEditSearchEdit)).setText("汽车城");
        editor.findViewById(R.id.mAddressEditSearchBtn).performClick();
        idle();
        ListView found = editor.findViewById(R.id.mAddressEditSearchResultList);
        assertTrue(found.getAdapter().getCount() > 0);
        found.performItemClick(null, 0, 0);
        assertTrue(editor.isFinishing());
        // Robolectric does not pass results between activities built separately, so the editor's
        // result is handed back to the address screen here by hand.
        shadowOf(addresses).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The saved address takes row 0, ahead of the add row, which makes two rows.
        NearAddress saved = (NearAddress) common.getAdapter().getItem(0);
        assertEquals("1", saved.getType());
        assertEquals("望京汽车城", saved.getAddress());
        assertEquals(2, rows(addresses, R.id.mAddressEditCommonAddressList));

        // Long-presses row 0 before its buttons are tapped, as a user does; the row views are then
        // made fresh with getView, so their edit and delete buttons act on row 0.
        common.getOnItemLongClickListener().onItemLongClick(common, null, 0, 0);
        common.getAdapter().getView(0, null, common).findViewById(R.id.common_address_edit).performClick();
        // Editing starts the editor with the saved address as its extra, compared with equals.
        assertEquals(saved, Server.started(addresses).getSerializableExtra(ModifyCommonAddressActivity.EXTRA_NEAR_ADDRESS));
        common.getAdapter().getView(0, null, common).findViewById(R.id.common_address_delete).performClick();
        // After the delete only the add row is left.
        assertEquals(1, rows(addresses, R.id.mAddressEditCommonAddressList));

        common.performItemClick(null, 0, 0);
        // Tapping the add row again passes the current list of common addresses to the editor.
        assertTrue(Server.started(addresses).hasExtra(ModifyCommonAddressActivity.EXTRA_NEAR_ADDRESS_LIST));
    }

    @Test
    public void offeredAddressShowsTheDealersDetailAndItsBar() throws InterruptedException {
        OfferedAddressDetailActivity detail = open(OfferedAddressDetailActivity.class,
                new Intent().putExtra("brandId", 1).putExtra("applyId", 7));
        // Waits as in the first test; once loaded, both the address text and the bottom bar must
        // be shown.
        Server.await(() -> ((TextView) detail.findViewById(R.id.place_text)).length() > 0);
        assertTrue(detail.findViewById(R.id.place_text).isShown());
        assertTrue(detail.findViewById(R.id.bottom_bar).isShown());
    }
}
