/*
 * Tests the lowest-price request screen, a dealer's own request with its chain of car pickers, and
 * the price-drop alert. It uses start, waitFor, count, text, row and backend.posted from
 * CarScreenTest to open screens, wait on conditions and read the request bodies kept under a name
 * such as apply or remind. Each test fills in a name and phone, submits, and compares the kept
 * request's fields with the car, model, price or city chosen on screen. Picker screens are built
 * from the intents their callers started for a result. Their result intents are handed back by
 * hand with receiveResult, innermost picker first, so each caller receives the pick in the order
 * the app chains them.
 */
package com.misaza.app.ui.agency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.ui.car.CarScreenTest;
import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse;
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 8 to 10: the lowest-price request, a dealer's page with its own request and pickers, the price-drop alert. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DealerPriceTest extends CarScreenTest {

    /**
     * Sets both fields on each call, so a later call replaces an earlier bad phone number rather
     * than adding to it.
     */
    private static void fill(Activity a, String name, String phone) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
    }

    @Test
    public void lowestPriceRequestGoesToTheChosenDealersOnlyWithAGoodPhone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObtainPriceActivity.class)
                .putExtra("carId", 10101).putExtra("csId", 101).putExtra("cityId", 1).putExtra("cityName", "北京");
        ObtainPriceActivity a = start(ObtainPriceActivity.class, intent);
        waitFor("dealers of the city", () -> count(a, R.id.rl_agency) > 0);
        waitFor("the car", () -> text(a, R.id.tv_car).contains("奥迪A4L"));

        // The count before submitting is kept because the list may already hold requests, so the
        // new request is looked up at index before.
        int before = backend.posted("apply").size();
        // a bad or missing phone number is refused on the screen: nothing is sent
        fill(a, "张三", "1380000");
        // Of the three submits, only the third, with an 11-digit number, is expected to be sent.
        // The check below wants exactly before + 1 kept requests, so either earlier attempt going
        // out would fail it.
        a.findViewById(R.id.tv_submit).performClick();
        fill(a, "张三", "");
        a.findViewById(R.id.tv_submit).performClick();
        fill(a, "张三", "13800000021");
        a.findViewById(R.id.tv_submit).performClick();
        waitFor("request kept", () -> backend.posted("apply").size() > before);
        List<Map<String, Object>> kept = backend.posted("apply");
        assertEquals(before + 1, kept.size());
        Map<String, Object> request = kept.get(before);
        assertEquals("13800000021", request.get("phone"));
        assertEquals("张三", request.get("name"));
        // The expected values are the csId 101 and carId 10101 extras. The fields are read through
        // Number, so the check does not depend on which numeric type the body holds.
        assertEquals(101, ((Number) request.get("carStyleId")).intValue());
        assertEquals(10101, ((Number) request.get("carModelId")).intValue());
    }

    @Test
    public void dealerPageLeadsToAPriceRequestForAPickedModel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgencyActivity.class).putExtra("dealerId", 1).putExtra("csId", 101);
        AgencyActivity dealer = start(AgencyActivity.class, intent);
        waitFor("dealer", () -> text(dealer, R.id.tv_name).contains("北京奥德"));
        dealer.findViewById(R.id.tv_get_price).performClick();
        // The request screen is built from the intent the dealer page fired, so it carries
        // whatever the dealer page put on it.
        AgencyObtainPriceActivity ask = start(AgencyObtainPriceActivity.class, shadowOf(dealer).getNextStartedActivity());
        waitFor("the dealer's car", () -> text(ask, R.id.tv_car).contains("TFSI"));

        ask.findViewById(R.id.cl_car).performClick();
        // getNextStartedActivityForResult keeps the intent the picker was started with. That same
        // intent is passed back in receiveResult so the caller can match the result to its
        // request.
        ShadowActivity.IntentForResult toBrands = shadowOf(ask).getNextStartedActivityForResult();
        AgencyCarBrandListActivity brands = start(AgencyCarBrandListActivity.class, toBrands.intent);
        waitFor("brands", () -> count(brands, R.id.rv) > 0);
        row(brands.findViewById(R.id.rv), 0, R.id.ll_car_brand).performClick();
        ShadowActivity.IntentForResult toStyles = shadowOf(brands).getNextStartedActivityForResult();
        AgencyCarStyleListActivity styles = start(AgencyCarStyleListActivity.class, toStyles.intent);
        waitFor("series", () -> count(styles, R.id.rv) > 0);
        row(styles.findViewById(R.id.rv), 0, R.id.cl).performClick();
        ShadowActivity.IntentForResult toModels = shadowOf(styles).getNextStartedActivityForResult();
        AgencyCarModelListActivity models = start(AgencyCarModelListActivity.class, toModels.intent);
        // More than one row is awaited because row 1 is the one clicked.
        waitFor("models", () -> count(models, R.id.rv) > 1);
        row(models.findViewById(R.id.rv), 1, R.id.ll).performClick();
        // the pick is handed back up the chain of pickers
        shadowOf(styles).receiveResult(toModels.intent, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        shadowOf(brands).receiveResult(toStyles.intent, Activity.RESULT_OK, shadowOf(styles).getResultIntent());
        shadowOf(ask).receiveResult(toBrands.intent, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        // The expected model comes from the brand list's result intent, the one handed to the
        // request screen, so it is the pick that actually reached it.
        AgencyCarBrandListResponse.ResultBean picked = (AgencyCarBrandListResponse.ResultBean)
                shadowOf(brands).getResultIntent().getSerializableExtra("bean");

        fill(ask, "李四", "13800000022");
        int before = backend.posted("apply").size();
        ask.findViewById(R.id.tv_submit).performClick();
        waitFor("request kept", () -> backend.posted("apply").size() > before);
        Map<String, Object> kept = backend.posted("apply").get(before);
        // The kept carModelId must be the picked car's id, not the dealer's car shown when the
        // screen opened.
        assertEquals(picked.getCarId(), ((Number) kept.get("carModelId")).intValue());
    }

    @Test
    public void priceDropAlertIsKeptForThePickedModel() throws Exception {
        // A car of model 10101 is built by hand and passed through createIntent, in the same way
        // the alert screen is opened in the app.
        VehicleModelDataResponse.ModelData car = new VehicleModelDataResponse.ModelData("40 TFSI 时尚动感型", "30.58", 10101,
                "2024", "", "奥迪A4L", 1, 101, 1, "北京", "", "", "", "");
        LowerPriceNoticeActivity a = start(LowerPriceNoticeActivity.class,
                LowerPriceNoticeActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), car));
        waitFor("prices of the car", () -> text(a, R.id.tv_guided_price).startsWith("指导价"));
        a.findViewById(R.id.cl_car).performClick();
        ShadowActivity.IntentForResult toModels = shadowOf(a).getNextStartedActivityForResult();
        LowerPriceNoticeCarModelActivity models = start(LowerPriceNoticeCarModelActivity.class, toModels.intent);
        waitFor("models of the series", () -> count(models, R.id.rv) > 1);
        // Row 1 is picked, and the kept alert expects model 10102, so the model sent must follow
        // the pick rather than the starting car.
        row(models.findViewById(R.id.rv), 1, R.id.ll).performClick();
        shadowOf(a).receiveResult(toModels.intent, Activity.RESULT_OK, shadowOf(models).getResultIntent());

        ((EditText) a.findViewById(R.id.tv_intentional_price)).setText("25");
        fill(a, "王五", "13800000023");
        a.findViewById(R.id.tv_submit).performClick();
        waitFor("alert kept", () -> !backend.posted("remind").isEmpty());
        Map<String, Object> kept = backend.posted("remind").get(0);
        assertEquals(10102, ((Number) kept.get("modelId")).intValue());
        assertEquals(25.0, ((Number) kept.get("notifyPrice")).doubleValue(), 0.001);
        // Closing is waited for rather than asserted at once, because the screen is expected to
        // finish only after saving.
        waitFor("screen closed once saved", a::isFinishing);
    }

    @Test
    public void priceDropAlertKeepsThePickedCityForAModelPickedAfterIt() throws Exception {
        // This test starts on model 10102, so picking row 0 later is a change of model made after
        // the city was changed.
        VehicleModelDataResponse.ModelData car = new VehicleModelDataResponse.ModelData("45 TFSI quattro 臻选动感型", "40.58", 10102,
                "2024", "", "奥迪A4L", 1, 101, 1, "北京", "", "", "", "");
        LowerPriceNoticeActivity a = start(LowerPriceNoticeActivity.class,
                LowerPriceNoticeActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), car));
        waitFor("prices of the car", () -> text(a, R.id.tv_guided_price).startsWith("指导价"));
        TextView local = a.findViewById(R.id.tv_local_price);
        // each deal price is awaited before the next request, so an earlier answer can't land last
        waitFor("deal price of the car", () -> local.length() > 0);
        // The shown price is cleared after each wait, so the next length check can pass only once
        // a new deal price is written.
        local.setText("");
        // tv_right opens the city picker, and its result hands back city 2, 上海.
        a.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult toCities = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(toCities.intent, Activity.RESULT_OK, new Intent().putExtra("cityId", 2).putExtra("name", "上海"));
        waitFor("deal price in the picked city", () -> local.length() > 0);
        local.setText("");

        a.findViewById(R.id.cl_car).performClick();
        ShadowActivity.IntentForResult toModels = shadowOf(a).getNextStartedActivityForResult();
        LowerPriceNoticeCarModelActivity models = start(LowerPriceNoticeCarModelActivity.class, toModels.intent);
        waitFor("models of the series", () -> count(models, R.id.rv) > 1);
        row(models.findViewById(R.id.rv), 0, R.id.ll).performClick();
        shadowOf(a).receiveResult(toModels.intent, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        // 10101 is dealt at 27.20 in 上海 and at 26.80 in 北京
        waitFor("deal price of the picked model", () -> local.length() > 0);
        // 27.20万 shows that the newly picked model's price was requested for 上海, the picked city.
        // The car's starting city, 北京, would give 26.80万.
        assertEquals("27.20万", text(a, R.id.tv_local_price));
    }
}
