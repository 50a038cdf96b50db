/*
 * Checks the Car tab's condition pages end to end in Robolectric: a price chip on the choose or
 * new-energy page starts ConditionSelectCarActivity, which is then built from the captured Intent,
 * and the series it lists are compared with a fixed set. Other tests cover the sort popup's order,
 * the level-and-price page's count and result button, the result button when no condition data
 * could load, and a ChooseFragment that disposes its subscriptions on detach and listens again
 * once reattached. The listing tests share matches, which gathers every series name by scrolling
 * the result list to its end.
 */
package com.misaza.app.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.misaza.app.R;
import com.misaza.app.home.Server;
import com.misaza.app.rxbus.MessageCountEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.search.ConditionSelectCarActivity;
import com.misaza.app.ui.car.CarStyleInfoActivity;
import com.misaza.app.ui.main.CarFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 3 and 4: the Car tab's choose and new-energy pages lead from a condition to the matching series. */
@RunWith(RobolectricTestRunner.class)
public class ChooseFragmentTest {
    @BeforeClass
    public static void start() {
        Server.use();
    }

    /** The series a started condition screen lists once its first page has come. */
    private static HashSet<String> matches(Intent started) throws Exception {
        // The Intent must target the condition screen, or the rest of the helper would build and
        // read the wrong activity.
        assertEquals(ConditionSelectCarActivity.class.getName(), started.getComponent().getClassName());
        ConditionSelectCarActivity screen = Robolectric.buildActivity(ConditionSelectCarActivity.class, started).setup().get();
        RecyclerView cars = screen.findViewById(R.id.rv_cars);
        // The result list fills asynchronously, so this waits until the first page has bound at
        // least one name.
        Server.await(() -> !Screens.texts(cars, R.id.tv_car_name).isEmpty());
        View first = Screens.find(cars, R.id.rl_car_style);
        // Clicking the first row checks that a result opens CarStyleInfoActivity; that started
        // Intent is consumed here and does not change the names collected below.
        first.performClick();
        assertEquals(CarStyleInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        HashSet<String> names = new HashSet<>(Screens.texts(cars, R.id.tv_car_name));
        // A RecyclerView binds only the rows that fit, so the loop scrolls one list height at a
        // time, gives the main loop a turn to bind or page, and merges the names into a set, which
        // also drops rows seen again across steps; it stops once the list can scroll no further
        // down.
        while (cars.canScrollVertically(1)) {
            cars.scrollBy(0, cars.getHeight());
            Server.await(() -> true);
            names.addAll(Screens.texts(cars, R.id.tv_car_name));
        }
        return names;
    }

    @Test
    public void aPriceOnTheChoosePageListsTheSeriesInThatRange() throws Exception {
        AppCompatActivity host = Screens.host(CarFragment.newInstance());
        View page = host.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) Screens.find(page, R.id.rv_choose_brand);
        // The price chips sit further down the page list, so each attempt scrolls to position 2 to
        // get their row laid out, and retries until more than five items exist and the 20-30万 chip
        // is bound.
        Server.await(() -> {
            list.scrollToPosition(2);
            return list.getAdapter().getItemCount() > 5
                    && Screens.withText(list, R.id.tv_item_price_condition, "20-30万") != null;
        });
        Screens.withText(list, R.id.tv_item_price_condition, "20-30万").performClick();

        // Order is ignored because matches returns a HashSet; the screen must list exactly these
        // five series for 20-30万, no more and no fewer.
        assertEquals(new HashSet<>(Arrays.asList("宝马3系", "比亚迪汉", "比亚迪宋PLUS", "大众途观L", "特斯拉Model 3")),
                matches(shadowOf(host).getNextStartedActivity()));
    }

    @Test
    public void eachSortChoiceOrdersTheSeriesByPrice() throws Exception {
        AppCompatActivity host = Screens.host(CarFragment.newInstance());
        RecyclerView list = (RecyclerView) Screens.find(host.getWindow().getDecorView(), R.id.rv_choose_brand);
        Server.await(() -> {
            list.scrollToPosition(2);
            return Screens.withText(list, R.id.tv_item_price_condition, "20-30万") != null;
        });
        Screens.withText(list, R.id.tv_item_price_condition, "20-30万").performClick();
        ConditionSelectCarActivity screen = Robolectric.buildActivity(ConditionSelectCarActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView cars = screen.findViewById(R.id.rv_cars);
        // 价格由低到高 is the default order
        Server.await(() -> Screens.texts(cars, R.id.tv_car_name).size() > 1);
        // With low-to-high as the default order, 比亚迪宋PLUS must head the list.
        assertEquals("比亚迪宋PLUS", Screens.texts(cars, R.id.tv_car_name).get(0));

        screen.findViewById(R.id.tv_condition_sort).performClick();
        // The sort choices live in a PopupWindow, outside the activity's view tree, so the latest
        // popup is taken from the shadow application to reach its buttons; the later low-to-high
        // click goes through this same reference.
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sort.getContentView().findViewById(R.id.tv_high_to_low).performClick();
        // The re-sort is asynchronous, so the wait polls until 宝马3系 heads the list; the assertion
        // that follows is what fails the test if the wait ran out instead.
        Server.await(() -> "宝马3系".equals(Screens.texts(cars, R.id.tv_car_name).get(0)));
        assertEquals("宝马3系", Screens.texts(cars, R.id.tv_car_name).get(0));

        screen.findViewById(R.id.tv_condition_sort).performClick();
        sort.getContentView().findViewById(R.id.tv_low_to_high).performClick();
        Server.await(() -> "比亚迪宋PLUS".equals(Screens.texts(cars, R.id.tv_car_name).get(0)));
        assertEquals("比亚迪宋PLUS", Screens.texts(cars, R.id.tv_car_name).get(0));
    }

    @Test
    public void aPriceOnTheNewEnergyPageListsOnlyNewEnergySeries() throws Exception {
        AppCompatActivity host = Screens.host(CarFragment.newInstance());
        View page = host.getWindow().getDecorView();
        ((ViewPager2) page.findViewById(R.id.vp2_car_fragment)).setCurrentItem(1, false);
        Server.await(() -> {
            RecyclerView list = (RecyclerView) Screens.find(page, R.id.rv_new_energy_content);
            return list != null && Screens.withText(list, R.id.tv_item_price_condition, "20-30万") != null;
        });
        Screens.withText(Screens.find(page, R.id.rv_new_energy_content), R.id.tv_item_price_condition, "20-30万").performClick();

        // Only three series are expected here, a subset of the five the choose page gives for the
        // same 20-30万 chip, which is what tells the two entry points apart.
        assertEquals(new HashSet<>(Arrays.asList("比亚迪汉", "比亚迪宋PLUS", "特斯拉Model 3")),
                matches(shadowOf(host).getNextStartedActivity()));
    }

    @Test
    public void aChoosePageShownAgainDropsItsOldViewsEventsAndHearsThemOnItsNewView() throws Exception {
        ChooseFragment choose = ChooseFragment.newInstance();
        AppCompatActivity host = Screens.host(choose);
        // The disposables field is read while the view exists; detaching destroys that view, and
        // this CompositeDisposable must then be disposed so subscriptions bound to the old view
        // stop.
        CompositeDisposable first = choose.disposables;
        host.getSupportFragmentManager().beginTransaction().detach(choose).commitNow();
        assertTrue(first.isDisposed());

        // After reattaching, a MessageCountEvent posted on RxBus must reach the new view's
        // tv_msg_count; the assertion follows the post with no wait, so delivery has to happen
        // within the post call, and since the old subscriptions are disposed, only a fresh one can
        // set the text 3.
        host.getSupportFragmentManager().beginTransaction().attach(choose).commitNow();
        RxBus.getInstance().post(new MessageCountEvent(3));
        assertEquals("3", ((TextView) choose.requireView().findViewById(R.id.tv_msg_count)).getText().toString());
    }

    @Test
    public void levelAndPriceInTheConditionListNarrowTheCountAndTheList() throws Exception {
        ConditionListActivity screen = Robolectric.buildActivity(ConditionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConditionListActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();
        // Condition items come from the server, so the test waits for 中型SUV before clicking it and
        // then 20-30万.
        Server.await(() -> Screens.withText(root, R.id.tv_search_condition_item, "中型SUV") != null);
        Screens.withText(root, R.id.tv_search_condition_item, "中型SUV").performClick();
        Screens.withText(root, R.id.tv_search_condition_item, "20-30万").performClick();
        TextView result = screen.findViewById(R.id.tv_condition_check_result);
        // The count text changes after a request; 查看1款车型 means one model matches both conditions,
        // and clicking the text must then open a list holding only 大众途观L.
        Server.await(() -> "查看1款车型".contentEquals(result.getText()));
        assertEquals("查看1款车型", result.getText().toString());

        result.performClick();
        assertEquals(new HashSet<>(Arrays.asList("大众途观L")), matches(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void theResultButtonOpensNothingWhenTheConditionsCouldNotBeLoaded() throws Exception {
        // no server answers: neither the conditions nor the count come
        System.setProperty("misaza.baseUrl", "http://127.0.0.1:1/");
        try {
            ConditionListActivity screen = Robolectric.buildActivity(ConditionListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ConditionListActivity.class)).setup().get();
            // The wait ends once no dialog is showing, taken as the failed loads having settled;
            // the result button must then start nothing and leave the screen open.
            Server.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            screen.findViewById(R.id.tv_condition_check_result).performClick();
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertFalse(screen.isFinishing());
        } finally {
            // Runs even when an assertion fails, applying the class setup again so later tests
            // don't inherit the address set above.
            Server.use();
        }
    }
}
