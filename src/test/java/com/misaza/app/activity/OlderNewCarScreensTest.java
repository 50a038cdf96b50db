package com.misaza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misaza.app.R;
import com.misaza.app.entity.CarColor;
import com.misaza.app.entity.CarInfoForDemand;
import com.misaza.app.entity.City;
import com.misaza.app.entity.ServerConstConfig;
import com.misaza.app.home.Server;
import com.misaza.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The older generation's requirement pickers (colour, buy plan, city, other requirements) and the sell-car questions, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OlderNewCarScreensTest {
    private static Backend backend;

    @BeforeClass
    public static void start() {
        backend = Server.fresh();
    }

    @AfterClass
    public static void stop() {
        Server.stop(backend);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClassName("com.misaza.app", screen.getName())).setup().get();
    }

    private static CarInfoForDemand car(int modelId, String color) {
        CarInfoForDemand car = new CarInfoForDemand();
        car.setModelId(modelId);
        car.setColor(color);
        return car;
    }

    @Test
    public void colourOfTheModelIsPickedAndOneAnotherSameCarHasIsRefused() throws InterruptedException {
        ArrayList<CarInfoForDemand> cars = new ArrayList<>();
        cars.add(car(10101, null));
        cars.add(car(10101, "曜石黑"));
        SelectCarColorActivity screen = open(SelectCarColorActivity.class, new Intent().putExtra("extra_model_id", 10101)
                .putExtra(SelectCarColorActivity.EXTRA_CAR_LIST, cars).putExtra(SelectCarColorActivity.EXTRA_CURRENT_INDEX, 0));
        ListView list = screen.findViewById(R.id.color_list);
        Server.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        shadowOf(list).performItemClick(1);
        assertEquals("已有相同车款和颜色，请更换!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArrayList<CarColor> colors = (ArrayList<CarColor>) shadowOf(screen).getResultIntent()
                .getSerializableExtra(SelectCarColorActivity.EXTRA_SELECTED_COLOR);
        assertEquals("冰川白", colors.get(0).getColor());
        assertTrue(colors.get(0).isSelected());
        assertFalse(colors.get(1).isSelected());
    }

    @Test
    public void colourOfAnUnknownModelShowsTheServersRefusal() throws InterruptedException {
        open(SelectCarColorActivity.class, new Intent().putExtra("extra_model_id", 99));
        Server.await(() -> "车型不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("车型不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyPlanTappedComesBack() {
        ArrayList<ServerConstConfig> plans = new ArrayList<>();
        plans.add(new Gson().fromJson("{\"code\":7,\"name\":\"一周内\"}", ServerConstConfig.class));
        plans.add(new Gson().fromJson("{\"code\":30,\"name\":\"一个月内\"}", ServerConstConfig.class));
        SelectBuyPlanActivity screen = open(SelectBuyPlanActivity.class, new Intent().putExtra("extra_plans", plans));

        shadowOf((ListView) screen.findViewById(R.id.plan_list)).performItemClick(1);
        ServerConstConfig plan = (ServerConstConfig) shadowOf(screen).getResultIntent()
                .getSerializableExtra(SelectBuyPlanActivity.EXTRA_SELECTED_PLAN_KEY);
        assertEquals(30, plan.getCode());
    }

    @Test
    public void otherRequirementIsCountedAndHandedBack() {
        OtherRequirementActivity screen = open(OtherRequirementActivity.class,
                new Intent().putExtra("extra_requirement_content", "要天窗"));
        EditText content = screen.findViewById(R.id.other_requirement_edit);
        assertEquals("197", ((TextView) screen.findViewById(R.id.count_tv)).getText().toString());

        content.setText("要天窗，白色内饰");
        assertEquals("192", ((TextView) screen.findViewById(R.id.count_tv)).getText().toString());
        screen.findViewById(R.id.save_button).performClick();
        assertEquals("要天窗，白色内饰", shadowOf(screen).getResultIntent()
                .getStringExtra(OtherRequirementActivity.EXTRA_REQUIREMENT_CONTENT));
    }

    @Test
    public void leavingAnEditedRequirementAsksFirst() {
        OtherRequirementActivity screen = open(OtherRequirementActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.other_requirement_edit)).setText("要天窗");
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertTrue(screen.dialog.isShowing());

        screen.dialog.findViewById(R.id.negative_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void takeCarCityIsChosen() throws InterruptedException {
        AskPriceChooseCityActivity screen = open(AskPriceChooseCityActivity.class,
                new Intent().putExtra("extra_all_take_or_register", 1));
        ListView list = screen.findViewById(R.id.sliderlist_listview);
        Server.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("选择提车城市", ((TextView) screen.findViewById(R.id.tv_center)).getText().toString());

        City first = (City) list.getAdapter().getItem(0);
        shadowOf(list).performItemClick(0);
        City chosen = (City) shadowOf(screen).getResultIntent().getSerializableExtra(AskPriceChooseCityActivity.EXTRA_SELECTED_CITY);
        assertEquals(first.getId(), chosen.getId());
    }

    @Test
    public void plateCityIsChosenAmongTheHotCities() throws InterruptedException {
        AskPriceChooseCityActivity screen = open(AskPriceChooseCityActivity.class,
                new Intent().putExtra("extra_all_take_or_register", 2));
        GridView[] grid = new GridView[1];
        Server.await(() -> (grid[0] = screen.findViewById(R.id.all_city_hot_city_grid)) != null && grid[0].getAdapter() != null);
        GridView hot = grid[0];
        assertEquals("选择上牌城市", ((TextView) screen.findViewById(R.id.tv_center)).getText().toString());

        City first = (City) hot.getAdapter().getItem(0);
        shadowOf(hot).performItemClick(0);
        City chosen = (City) shadowOf(screen).getResultIntent().getSerializableExtra(AskPriceChooseCityActivity.EXTRA_SELECTED_CITY);
        assertEquals(first.getName(), chosen.getName());
    }

    @Test
    public void sellCarQuestionsAreListed() throws InterruptedException {
        AskCarActivity screen = open(AskCarActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.AnswerList);
        Server.await(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
    }
}
