/*
 * Drives the older new-car screens under Robolectric against one backend shared by the class.
 * These include the colour, buy-plan, city and other-requirement pickers, brand and model choice,
 * the car demand and its order page, new and screened styles, and the goods-detail sign-up. Each
 * test builds a screen with the extras its caller would pass, waits for its loaded data, taps
 * views, then reads the result intent or the next started intent. Pickers a screen opens are
 * answered by hand through pick or receiveResult, because activities built separately do not trade
 * results. The demand and sign-up tests first call signIn so the session holds a user token.
 */
package com.misaza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.Session;
import com.misaza.app.entity.CarStyle;
import com.misaza.app.entity.CarBrand;
import com.misaza.app.entity.CarColor;
import com.misaza.app.entity.CarInfoForDemand;
import com.misaza.app.entity.City;
import com.misaza.app.entity.ServerConstConfig;
import com.misaza.app.entity.HotStyle;
import com.misaza.app.entity.User;
import com.misaza.app.home.Server;
import com.misaza.app.util.CommonUtils;
import com.misaza.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/** The older generation's requirement pickers (colour, buy plan, city, other requirements) and the sell-car questions, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OlderNewCarScreensTest {
    /**
     * Set once by Server.fresh before the first test and passed to Server.stop after the last;
     * unlike the map tests, this class has no per-test session reset.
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

    /**
     * Names the screen's class on the given intent, in place, so the intent is explicit; setup()
     * then runs create, start and resume before returning the activity.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClassName("com.misaza.app", screen.getName())).setup().get();
    }

    /**
     * Builds a demand car holding only a model id and a colour, the two fields these tests set.
     */
    private static CarInfoForDemand car(int modelId, String color) {
        CarInfoForDemand car = new CarInfoForDemand();
        car.setModelId(modelId);
        car.setColor(color);
        return car;
    }

    @Test
    public void colourOfTheModelIsPickedAndOneAnotherSameCarHasIsRefused() throws InterruptedException {
        // Both cars share model 10101; the one at index 1 already has the second colour, and the
        // screen edits index 0.
        ArrayList<CarInfoForDemand> cars = new ArrayList<>();
        cars.add(car(10101, null));
        cars.add(car(10101, "曜石黑"));
        SelectCarColorActivity screen = open(SelectCarColorActivity.class, new Intent().putExtra("extra_model_id", 10101)
                .putExtra(SelectCarColorActivity.EXTRA_CAR_LIST, cars).putExtra(SelectCarColorActivity.EXTRA_CURRENT_INDEX, 0));
        ListView list = screen.findViewById(R.id.color_list);
        Server.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        // Row 1 is the colour car 1 already has on the same model, so picking it for car 0 shows
        // the clash toast and the screen stays open.
        shadowOf(list).performItemClick(1);
        assertEquals("已有相同车款和颜色，请更换!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Row 0 is free, so the screen returns RESULT_OK with the whole colour list, only the
        // picked entry marked selected.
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
        // Model id 99 does not exist on the server, and the server's error text is shown as the
        // toast.
        open(SelectCarColorActivity.class, new Intent().putExtra("extra_model_id", 99));
        Server.await(() -> "车型不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("车型不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyPlanTappedComesBack() {
        ArrayList<ServerConstConfig> plans = new ArrayList<>();
        // Plans are parsed from JSON with Gson into ServerConstConfig objects; tapping row 1
        // returns the second plan, code 30.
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
        // The counter shows the characters left: the three-character starting text leaves 197, so
        // the limit is 200.
        assertEquals("197", ((TextView) screen.findViewById(R.id.count_tv)).getText().toString());

        content.setText("要天窗，白色内饰");
        // Eight characters now leave 192, the same 200 minus the length.
        assertEquals("192", ((TextView) screen.findViewById(R.id.count_tv)).getText().toString());
        screen.findViewById(R.id.save_button).performClick();
        assertEquals("要天窗，白色内饰", shadowOf(screen).getResultIntent()
                .getStringExtra(OtherRequirementActivity.EXTRA_REQUIREMENT_CONTENT));
    }

    @Test
    public void leavingAnEditedRequirementAsksFirst() {
        OtherRequirementActivity screen = open(OtherRequirementActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.other_requirement_edit)).setText("要天窗");
        // Back with edited text opens the confirm dialog instead of finishing.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertTrue(screen.dialog.isShowing());

        // The negative button leaves without saving and finishes the screen.
        screen.dialog.findViewById(R.id.negative_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void takeCarCityIsChosen() throws InterruptedException {
        AskPriceChooseCityActivity screen = open(AskPriceChooseCityActivity.class,
                new Intent().putExtra("extra_all_take_or_register", 1));
        ListView list = screen.findViewById(R.id.sliderlist_listview);
        // Cities load from the server, so the test waits for rows before reading the first one.
        Server.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("选择提车城市", ((TextView) screen.findViewById(R.id.tv_center)).getText().toString());

        City first = (City) list.getAdapter().getItem(0);
        shadowOf(list).performItemClick(0);
        City chosen = (City) shadowOf(screen).getResultIntent().getSerializableExtra(AskPriceChooseCityActivity.EXTRA_SELECTED_CITY);
        // Compared by id rather than by object.
        assertEquals(first.getId(), chosen.getId());
    }

    @Test
    public void plateCityLettersStandBelowTheHotCities() throws InterruptedException {
        AskPriceChooseCityActivity screen = open(AskPriceChooseCityActivity.class,
                new Intent().putExtra("extra_all_take_or_register", 2));
        ListView list = screen.findViewById(R.id.sliderlist_listview);
        // Waits for both the header and drawn children, since heights are known only after layout.
        Server.await(() -> list.getHeaderViewsCount() > 0 && list.getChildCount() > 0);
        int height = list.getChildAt(0).getHeight();
        assertTrue(height > 0);
        // The letter slider's top margin equals the height of the first drawn child, the hot-city
        // header, so the letters start just below it.
        assertEquals(height, ((ViewGroup.MarginLayoutParams) screen.findViewById(R.id.sliderlist_slider).getLayoutParams()).topMargin);
    }

    @Test
    public void plateCityIsChosenAmongTheHotCities() throws InterruptedException {
        AskPriceChooseCityActivity screen = open(AskPriceChooseCityActivity.class,
                new Intent().putExtra("extra_all_take_or_register", 2));
        GridView[] grid = new GridView[1];
        // The one-slot array lets the lambda store the grid it finds, since a lambda cannot assign
        // a local variable; the grid exists only once the hot-city header is built.
        Server.await(() -> (grid[0] = screen.findViewById(R.id.all_city_hot_city_grid)) != null && grid[0].getAdapter() != null);
        GridView hot = grid[0];
        assertEquals("选择上牌城市", ((TextView) screen.findViewById(R.id.tv_center)).getText().toString());

        City first = (City) hot.getAdapter().getItem(0);
        shadowOf(hot).performItemClick(0);
        City chosen = (City) shadowOf(screen).getResultIntent().getSerializableExtra(AskPriceChooseCityActivity.EXTRA_SELECTED_CITY);
        // Compared by name rather than by object.
        assertEquals(first.getName(), chosen.getName());
    }

    @Test
    public void sellCarQuestionsAreListed() throws InterruptedException {
        AskCarActivity screen = open(AskCarActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.AnswerList);
        Server.await(() -> list.getAdapter().getCount() > 0);
        // The server lists three questions.
        assertEquals(3, list.getAdapter().getCount());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Takes the list inside the pull-to-refresh wrapper and waits until it holds at least one row
     * beyond its header and footer views, so callers read loaded data.
     */
    private static ListView rows(Activity screen, int id) throws InterruptedException {
        ListView list = ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
        Server.await(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    /** Signs user 1 in with the older login and keeps its answer in the session, as the login screen does. */
    private static void signIn() throws InterruptedException {
        // The older login takes these two parameters; the password goes as CommonUtils.md5 of the
        // plain text.
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", "13800000001");
        params.put("password", CommonUtils.md5("misaza2025"));
        User[] user = new User[1];
        // The callback stores the answer in a one-slot array, for the same lambda reason as the
        // grid above, and the test waits until it is set.
        AppApi.userLogin(RuntimeEnvironment.getApplication(), (action, result) -> user[0] = (User) result, params);
        Server.await(() -> user[0] != null);
        Session.getInstance(RuntimeEnvironment.getApplication()).setToken(user[0].getToken());
        Session.getInstance(RuntimeEnvironment.getApplication()).setUid(user[0].getUid());
    }

    /** Taps the view and answers the picker it opened with the value. */
    private static void pick(Activity screen, int viewId, String key, Serializable value) throws InterruptedException {
        // The tap starts the picker; receiveResult matches that started intent and delivers an
        // answer carrying key and value, as the picker's own result would.
        screen.findViewById(viewId).performClick();
        shadowOf(screen).receiveResult(Server.started(screen), Activity.RESULT_OK, new Intent().putExtra(key, value));
    }

    @Test
    public void brandThenStyleThenModelGoesBackToTheDemand() throws InterruptedException {
        ChooseBrandActivity brands = open(ChooseBrandActivity.class,
                new Intent().putExtra(ChooseBrandActivity.pageFromKey, ChooseBrandActivity.fromCarDemandKey));
        ListView brandList = brands.findViewById(R.id.brand_listview);
        Server.await(() -> brandList.getCount() > brandList.getHeaderViewsCount());
        // Position 0 is the hot-brands header (see the test further down), so position 1 is the
        // first brand.
        shadowOf(brandList).performItemClick(1);
        ExpandableListView styles = brands.findViewById(R.id.brand_style_list);
        Server.await(() -> styles.getExpandableListAdapter().getGroupCount() > 0);
        styles.performItemClick(null, 1, 0);
        // Tapping a style starts the model screen; that intent is kept both to build the screen
        // and to match its result later.
        Intent styleScreen = Server.started(brands);

        // Built directly rather than through open, so styleScreen stays unchanged for
        // receiveResult below.
        ChooseCarStyleActivity models = Robolectric.buildActivity(ChooseCarStyleActivity.class, styleScreen).setup().get();
        Server.await(() -> models.findViewById(R.id.list) != null);
        ((ExpandableListView) models.findViewById(R.id.list)).performItemClick(null, 1, 0);
        Intent chosen = shadowOf(models).getResultIntent();
        CarInfoForDemand car = (CarInfoForDemand) chosen.getSerializableExtra("carInfo");
        // The model carries the brand tapped first; the id is a string on the brand and an int on
        // the car, hence String.valueOf.
        assertEquals(((CarBrand) brandList.getItemAtPosition(1)).getId(), String.valueOf(car.getFirmBrandId()));
        shadowOf(brands).receiveResult(styleScreen, Activity.RESULT_OK, chosen);
        // Once it receives the model result, the brand screen finishes.
        assertTrue(brands.isFinishing());
    }

    @Test
    public void modelListShowsTheGiftTipOfTheUsersCity() throws InterruptedException {
        // City 2 is set first because the expected gift link, checked below, carries the session
        // city.
        Session.getInstance(RuntimeEnvironment.getApplication()).setCityId("2");
        ChooseCarStyleActivity models = open(ChooseCarStyleActivity.class, new Intent().putExtra("styleId", "101"));
        View tip = models.findViewById(R.id.right_imv);
        // The condition taps the tip on every check and holds once a started activity is waiting,
        // so the tap is retried until the tip responds.
        Server.await(() -> tip.performClick() && shadowOf(models).peekNextStartedActivity() != null);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The content extra names the gift page for city 2, the city set above.
        assertEquals("/gift/2", Server.started(models).getStringExtra("content"));
    }

    @Test
    public void demandWithoutAColourIsRefusedThenSubmittedAndShownAsAnOrder() throws InterruptedException {
        signIn();
        CarDemandActivity demand = open(CarDemandActivity.class, new Intent().putExtra("extra_model_id", "10101"));
        // The screen loads the model's data first; submitting before a colour is picked then shows
        // the colour toast.
        Server.await(() -> demand.carDemands != null);
        demand.findViewById(R.id.submitButton).performClick();
        assertEquals("请选择车身颜色", ShadowToast.getTextOfLatestToast());

        // Each pick taps a field and returns a value as its picker would: a one-colour list, the
        // 30-day plan, then the same city for both plate and take-car.
        pick(demand, R.id.carColorText, "extra_selected_color",
                new ArrayList<>(Collections.singletonList(new Gson().fromJson("{\"color\":\"冰川白\",\"isSelected\":true}", CarColor.class))));
        pick(demand, R.id.buyPlanText, "extra_selected_plan", new Gson().fromJson("{\"code\":30,\"name\":\"一个月内\"}", ServerConstConfig.class));
        // Calls the screen's onSelect with position 0 directly, not through a view.
        demand.onSelect(null, 0);
        City city = new Gson().fromJson("{\"id\":\"1\",\"name\":\"北京\"}", City.class);
        pick(demand, R.id.shangpaiCityText, "extra_selected_city", city);
        pick(demand, R.id.tixianCityText, "extra_selected_city", city);
        demand.findViewById(R.id.submitButton).performClick();

        // Submitting starts the order screen, built here from that intent; it shows the ordered
        // style and colour once loaded.
        QuotingPriceActivity order = Robolectric.buildActivity(QuotingPriceActivity.class, Server.started(demand)).setup().get();
        Server.await(() -> text(order, R.id.style_name).length() > 0);
        assertEquals("奥迪A4L", text(order, R.id.style_name));
        assertEquals("冰川白", text(order, R.id.order_car_color));

        order.onBackPressed();
        // Back from the order starts the main screen with index 1 and finishes the order screen.
        Intent main = Server.started(order);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("index", 0));
        assertTrue(order.isFinishing());
    }

    @Test
    public void newStylesAreListedAndOneOpensItsModels() throws InterruptedException {
        NewStyleActivity screen = open(NewStyleActivity.class, new Intent());
        ListView list = rows(screen, R.id.list_view);
        // Reads the first row after the headers; it is marked new.
        CarStyle first = (CarStyle) list.getItemAtPosition(list.getHeaderViewsCount());
        assertEquals(1, first.getIsNew());
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        // Tapping it starts the model screen with the style id as a string.
        assertEquals(String.valueOf(first.getId()), Server.started(screen).getStringExtra("styleId"));
    }

    @Test
    public void screeningListsTheStylesOfTheConditionsAndElseTheHotOnes() throws InterruptedException {
        // Level 5 and a lowest price of 0; the highest price is added for each search.
        Intent conditions = new Intent().putStringArrayListExtra("levels", new ArrayList<>(Collections.singletonList("5")))
                .putExtra("lowestPrice", "0");
        // Given a copy with highest price 80, so conditions itself has no highest price until
        // below.
        ListView found = rows(open(ScreeningResultsActivity.class, new Intent(conditions).putExtra("highestPrice", "80")),
                R.id.screening_results_listview);
        // Three styles shown two to a row make two list rows.
        assertEquals("three styles, two a row", 2, found.getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
        assertEquals("大众途观L", ((HotStyle) found.getItemAtPosition(found.getHeaderViewsCount())).getStyleName());

        // This time highest price 10 is put on conditions itself; nothing matches, and the
        // hot-style empty layout shows.
        ScreeningResultsActivity none = open(ScreeningResultsActivity.class, conditions.putExtra("highestPrice", "10"));
        rows(none, R.id.screening_results_listview);
        assertEquals(View.VISIBLE, none.findViewById(R.id.screening_hot_empty_layout).getVisibility());
    }

    @Test
    public void goodsDetailIsShownAndApplyingSignsUpThroughTheRequirement() throws InterruptedException {
        signIn();
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, new Intent().putExtra("styleId", "101").putExtra("brandId", "1"));
        Server.await(() -> text(goods, R.id.goods_detail_style_name_text).length() > 0);
        assertEquals("奥迪A4L", text(goods, R.id.goods_detail_style_name_text));
        // The apply button is enabled once the detail has loaded.
        assertTrue(goods.findViewById(R.id.film_detail_action_button).isEnabled());
        goods.findViewById(R.id.film_detail_action_button).performClick();
        // Apply starts the requirement screen; after a model is answered as a picker result, a
        // price typed and the agreement ticked, applying starts the sign-up success screen.
        CarRequirementActivity requirement = Robolectric.buildActivity(CarRequirementActivity.class, Server.started(goods)).setup().get();
        requirement.findViewById(R.id.tv_car_style).performClick();
        shadowOf(requirement).receiveResult(Server.started(requirement), Activity.RESULT_OK, new Intent().putExtra("carInfo", car(10101, null)));
        ((EditText) requirement.findViewById(R.id.et_buy_price)).setText("25");
        requirement.findViewById(R.id.ctv_agreement_check).performClick();
        requirement.findViewById(R.id.bt_apply).performClick();
        assertEquals(SignSucessActivity.class.getName(), Server.started(requirement).getComponent().getClassName());
    }

    @Test
    public void signingUpWithATokenOfPlainTextIsSentAndAnswered() throws InterruptedException {
        signIn();
        Session session = Session.getInstance(RuntimeEnvironment.getApplication());
        String token = session.getToken();
        // The prefixed token is one the server refuses.
        session.setToken("a" + token);
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, new Intent().putExtra("styleId", "101").putExtra("brandId", "1"));
        Server.await(() -> text(goods, R.id.goods_detail_style_name_text).length() > 0);
        View apply = goods.findViewById(R.id.film_detail_action_button);
        apply.performClick();
        // The button is enabled again once the request answers, which is what the test waits on.
        Server.await(apply::isEnabled);
        // The real token goes back into the shared session before the toast is checked.
        session.setToken(token);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTheHotBrandsAboveTheBrandListOpensNoStyles() throws InterruptedException {
        ChooseBrandActivity brands = open(ChooseBrandActivity.class,
                new Intent().putExtra(ChooseBrandActivity.pageFromKey, ChooseBrandActivity.fromCarDemandKey));
        ListView brandList = brands.findViewById(R.id.brand_listview);
        Server.await(() -> brandList.getCount() > brandList.getHeaderViewsCount());
        // Position 0 is the hot-brands header; tapping it leaves the right-side style drawer
        // closed.
        shadowOf(brandList).performItemClick(0);
        assertFalse(brands.drawerLayout.isDrawerOpen(android.view.Gravity.RIGHT));
    }

    @Test
    public void theModelListScreenOutlivesBeingRecreated() throws InterruptedException {
        // Built through a controller rather than open, because recreate needs the controller.
        org.robolectric.android.controller.ActivityController<ChooseCarStyleActivity> models = Robolectric.buildActivity(
                ChooseCarStyleActivity.class, new Intent().setClassName("com.misaza.app", ChooseCarStyleActivity.class.getName())
                        .putExtra("styleId", "101")).setup();
        Server.await(() -> models.get().findViewById(R.id.list) != null);
        models.recreate(); // as a rotation does: the pager's fragments come back through their empty constructor
        Server.await(() -> true);
        // After recreation the new activity is still running.
        assertFalse(models.get().isFinishing());
    }
}
