/*
 * Robolectric tests that drive the older order, payment and sign-up screens against one backend,
 * which is started before the first test and stopped after the last. Each test signs in as user 1
 * through the shared Session, or calls AppApi directly to create an order or sign-up. It then
 * opens a screen with Intent extras, waits for the screen's asynchronous load, and clicks through
 * it. Each next screen is built from the Intent that the previous one started, and Robolectric
 * result Intents are handed back where one screen returns a choice to another. Data created by one
 * test stays in the backend for the tests that run after it.
 */
package com.misaza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.Session;
import com.misaza.app.entity.AddAplyResponse;
import com.misaza.app.entity.AddOrderRequestBean;
import com.misaza.app.entity.City;
import com.misaza.app.entity.SignSucessInfo;
import com.misaza.app.home.Server;
import com.misaza.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The older order, pay and sign-up jobs, each from the screen its callers open (user 1 owns orders SSG20250001, open, and SSG20250002, done). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OlderOrderJobsTest {
    /**
     * Shared by every test in the class, so orders and sign-ups made by one test are still there
     * for the later ones.
     */
    private static Backend backend;

    @BeforeClass
    public static void start() {
        // Runs once, before any test, so every test talks to the same running instance.
        backend = Server.fresh();
    }

    @AfterClass
    public static void stop() {
        Server.stop(backend);
    }

    /**
     * Later screens read the Session singleton from the application, so signing in here makes
     * their requests act as user 1 with a token obtained for that phone number.
     */
    private static void signIn() {
        Session session = Session.getInstance(RuntimeEnvironment.getApplication());
        session.setToken(Server.login(backend, "13800000001"));
        session.setUid("1");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // setClassName makes the Intent name the screen explicitly, and it changes the Intent
        // passed in; setup drives the activity through create, start and resume before it is
        // returned.
        return Robolectric.buildActivity(screen, extras.setClassName("com.misaza.app", screen.getName())).setup().get();
    }

    /** A new open order of user 1, as the car demand screen submits it. */
    private static String newOrder() throws InterruptedException {
        // Builds a single-car order the way the demand screen does, and returns the order number
        // that the listener receives.
        AddOrderRequestBean car = new AddOrderRequestBean();
        car.setModelId(10101);
        car.setCarColor("白色");
        // A lambda cannot assign a local variable, so the listener writes into this one-slot
        // array; the loop below waits until that slot is filled.
        Object[] number = new Object[1];
        AppApi.addOrder(RuntimeEnvironment.getApplication(), (action, result) -> number[0] = result,
                Collections.singletonList(car), "1", "1", 1, 30, "");
        Server.await(() -> number[0] != null);
        return (String) number[0];
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void orderIsConfirmedWithTheBuyerThenItsDepositAnswersUnpaid() throws InterruptedException {
        signIn();
        String orderNo = newOrder();
        SubmitOrderActivity submit = open(SubmitOrderActivity.class, new Intent().putExtra("orderNo", orderNo));
        Server.await(() -> text(submit, R.id.order_style_name).length() > 0);
        assertEquals("奥迪A4L", text(submit, R.id.order_style_name));
        ((TextView) submit.findViewById(R.id.order_name)).setText("");
        submit.findViewById(R.id.btn_order_submit).performClick();
        assertEquals(submit.getString(R.string.submit_name_empty), ShadowToast.getTextOfLatestToast());

        ((TextView) submit.findViewById(R.id.order_name)).setText("张三");
        ((TextView) submit.findViewById(R.id.order_phone)).setText("13800000001");
        ((TextView) submit.findViewById(R.id.order_id_card)).setText("110101199001011234");
        ((CheckBox) submit.findViewById(R.id.order_agree)).setChecked(true);
        submit.findViewById(R.id.btn_order_submit).performClick();
        // The second submit passes validation and opens a confirmation dialog; confirming it is
        // what starts the deposit screen.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_confirm).performClick();
        Intent deposit = Server.started(submit);
        assertEquals(PaymentDepositActivity.class.getName(), deposit.getComponent().getClassName());

        PaymentDepositActivity pay = Robolectric.buildActivity(PaymentDepositActivity.class, deposit).setup().get();
        ListView ways = pay.findViewById(R.id.pay_way_listview);
        // The pay ways arrive asynchronously, so the rows exist only once the adapter has at least
        // one item.
        Server.await(() -> ways.getAdapter() != null && ways.getAdapter().getCount() > 0);
        CheckBox wechat = ways.getChildAt(1).findViewById(R.id.payway_check_box);
        // Row 1 is tapped through real touch events, so the checkbox state asserted next comes
        // from the row's own touch handling.
        tap(ways.getChildAt(1));
        assertTrue(wechat.isChecked());
        shadowOf(ways).performItemClick(0);
        pay.findViewById(R.id.pay_btn).performClick();
        // With the backend's pay service unavailable, the screen reports the order as unpaid; the
        // toast is awaited first because it appears only after the request returns.
        Server.await(() -> "支付服务暂不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付服务暂不可用，订单未支付", ShadowToast.getTextOfLatestToast());

        // Opening the result screen for the same order asks the backend again and shows the unpaid
        // state.
        open(PayResultActivity.class, new Intent().putExtra("orderNo", orderNo));
        Server.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h5PayPageLoadsItsUrlAndItsResultUrlOpensThePayResult() throws InterruptedException {
        String url = backend.baseUrl() + "/pay/wap/SSG20250001";
        PayWapActivity wap = open(PayWapActivity.class, new Intent().putExtra("url", url).putExtra("orderNo", "SSG20250001")
                .putExtra("title", "支付宝网页"));
        WebView page = wap.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Simulates the page navigating to its own URL with a result=success query; the client is
        // expected to open the pay result for that order and close the web page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url + "?result=success");
        Intent result = Server.started(wap);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("SSG20250001", result.getStringExtra("orderNo"));
        assertTrue(wap.isFinishing());
    }

    @Test
    public void orderListShowsEachOrdersStateAndTheCountThenItsDetail() throws InterruptedException {
        signIn();
        // Type 0 is passed as the list type; the order count label is filled only after the first
        // page of data has loaded.
        OrderPageActivity page = open(OrderPageActivity.class, new Intent().putExtra("type", 0));
        Server.await(() -> text(page, R.id.image_and_text_order_number).length() > 0);
        // The pull-to-refresh widget wraps the real ListView, so the inner list is taken out to
        // read rows and simulate clicks.
        ListView list = page.findViewById(R.id.qoute_web_listview) == null ? null
                : ((com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView) page.findViewById(R.id.qoute_web_listview)).getRefreshableView();
        // Lays out the rows so that getChildAt returns real views; without this, the list has no
        // children in a test.
        shadowOf(list).populateItems();
        // Footer views are not orders, so they are left out of the count; for example, 3 rows with
        // 1 footer must show "(3)".
        assertEquals("(" + (list.getCount() - list.getFooterViewsCount()) + ")", text(page, R.id.image_and_text_order_number));
        assertEquals("已完成", ((TextView) list.getChildAt(1).findViewById(R.id.order_status)).getText().toString());
        // Clicking row 1 should open the detail of the done order, which the backend reports as
        // SSG20250002.
        shadowOf(list).performItemClick(1);
        Intent detail = Server.started(page);
        assertEquals("SSG20250002", detail.getStringExtra("orderNo"));

        OrderDetailActivity shown = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        Server.await(() -> text(shown, R.id.brand_style_text).length() > 0);
        assertEquals("奥迪A4L", text(shown, R.id.brand_style_text));
    }

    @Test
    public void orderListOpenedTwiceListsEachOrderOnceWithItsCount() throws InterruptedException {
        signIn();
        OrderPageActivity first = open(OrderPageActivity.class, new Intent().putExtra("type", 0));
        Server.await(() -> text(first, R.id.image_and_text_order_number).length() > 0);
        OrderPageActivity second = open(OrderPageActivity.class, new Intent().putExtra("type", 0));
        Server.await(() -> text(second, R.id.image_and_text_order_number).length() > 0);
        ListView list = ((com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView) second.findViewById(R.id.qoute_web_listview)).getRefreshableView();
        // Collecting the order numbers into a set removes repeats, so the set's size equals the
        // row count only when no order appears twice.
        java.util.Set<String> orderNos = new java.util.HashSet<>();
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            orderNos.add(((com.misaza.app.entity.OrderSimpleEntity) list.getItemAtPosition(i)).getOrderNo());
        }
        assertEquals(list.getCount() - list.getFooterViewsCount(), orderNos.size());
        assertEquals("(" + orderNos.size() + ")", text(second, R.id.image_and_text_order_number));
    }

    /** Scrolls the view into sight and taps its middle as a finger does, through its window. */
    private static void tap(android.view.View view) {
        // Scrolls the view into sight first; idling the main looper lets that scroll and any
        // pending layout finish before the position is read.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates; for example, a 400 by 100 view at (0, 200) is tapped
        // at (200, 250).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        android.view.View root = view.getRootView();
        // Down at time 0 and up at 100 ms form a short tap; both events go through the root view,
        // so the normal touch routing decides which view gets them.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Idling for a second runs the click and pressed-state callbacks that the view posts with
        // a delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void orderIsCancelledWithAReasonAndThenShownCancelled() throws InterruptedException {
        signIn();
        String orderNo = newOrder();
        CancelOrderActivity cancel = open(CancelOrderActivity.class, new Intent().putExtra("orderNo", orderNo)
                .putExtra(CancelOrderActivity.EXTRA_STYLE_NAME, "奥迪A4L"));
        RadioGroup reasons = cancel.findViewById(R.id.reason_group);
        Server.await(() -> reasons.getChildCount() > 0);
        // Submitting before a reason is picked must only show a toast and leave the screen open.
        cancel.findViewById(R.id.submit).performClick();
        assertEquals(cancel.getString(R.string.please_select_reason), ShadowToast.getTextOfLatestToast());
        // RadioGroup.check takes a view id, not a position, so this checks the button whose id is
        // 1.
        reasons.check(1);
        cancel.findViewById(R.id.submit).performClick();
        // The screen finishes only after the backend accepts the cancel, so the wait ends on
        // isFinishing.
        Server.await(cancel::isFinishing);
        assertEquals(cancel.getString(R.string.cancel_order_submited_hint), ShadowToast.getTextOfLatestToast());

        // Type 12 is passed as it stands; the screen loads the order again and must show it as
        // cancelled.
        ExpiryAndCancelOrderActivity cancelled = open(ExpiryAndCancelOrderActivity.class,
                new Intent().putExtra("orderNo", orderNo).putExtra("type", 12));
        Server.await(() -> text(cancelled, R.id.pending_cancel_car_style).length() > 0);
        assertEquals("已取消", text(cancelled, R.id.pending_cancel_ways));
        assertEquals("奥迪A4L", text(cancelled, R.id.pending_cancel_car_style));
    }

    @Test
    public void signUpShowsItsSignedDetailAndTheUsedCarSuccessOpensItsBargainPage() throws InterruptedException {
        signIn();
        Object[] applied = new Object[1];
        // The listener keeps the sign-up response; its apply id is a string and is parsed to an
        // int because the detail screen reads it as an int extra.
        AppApi.addApply(RuntimeEnvironment.getApplication(), new ApiRequestListener() {
            @Override
            public void onRequestSuccess(AppApi.Action action, Object result) {
                applied[0] = result;
            }
        }, "1", 101, "1", Session.getInstance(RuntimeEnvironment.getApplication()).getToken(), "1", null);
        Server.await(() -> applied[0] != null);
        SignedDetailActivity detail = open(SignedDetailActivity.class, new Intent()
                .putExtra("applyId", Integer.parseInt(((AddAplyResponse) applied[0]).getApplyId()))
                .putExtra("brandId", 1).putExtra("planId", 0));
        Server.await(() -> text(detail, R.id.notice).length() > 0);
        assertTrue(text(detail, R.id.notice).contains("报名成功"));

        // A success info is built by hand with a bargain URL on the backend; clicking the bargain
        // image should open the web view screen with that URL as its content.
        SignSucessInfo info = new SignSucessInfo();
        info.setTitle("奥迪A4L砍价");
        info.setBarginUrl(backend.baseUrl() + "/bargain/1");
        SignSucessForSHActivity success = open(SignSucessForSHActivity.class, new Intent().putExtra("sucessInfo", info));
        success.findViewById(R.id.iv_success_sh_bargain).performClick();
        Intent bargain = Server.started(success);
        assertEquals(WebViewActivity.class.getName(), bargain.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "/bargain/1", bargain.getStringExtra("content"));
    }

    @Test
    public void completingTheSignedDetailCompletesThatSignUpWithThePickedTimeAndWay() throws InterruptedException {
        signIn();
        Object[] applied = new Object[1];
        AppApi.addApply(RuntimeEnvironment.getApplication(), (action, result) -> applied[0] = result, "1", 101, "1",
                Session.getInstance(RuntimeEnvironment.getApplication()).getToken(), "1", null);
        Server.await(() -> applied[0] != null);
        String applyId = ((AddAplyResponse) applied[0]).getApplyId();
        // The number of sign-up posts is taken now, so the final check can prove that completing
        // the detail posts no new sign-up.
        int signUps = backend.posted("oldApply").size();
        SignedDetailActivity detail = open(SignedDetailActivity.class, new Intent()
                .putExtra("applyId", Integer.parseInt(applyId)).putExtra("brandId", 1).putExtra("planId", 0));
        Server.await(() -> text(detail, R.id.notice).length() > 0);
        detail.findViewById(R.id.perfection_info_layout).performClick();

        CarRequirementActivity form = Robolectric.buildActivity(CarRequirementActivity.class, Server.started(detail)).setup().get();
        form.findViewById(R.id.tv_car_style).performClick();
        Intent toModels = Server.started(form);
        // The style id carried to the model picker must be the 101 used in the sign-up.
        assertEquals("the sign-up's style", "101", toModels.getStringExtra("styleId"));
        ChooseCarStyleActivity models = Robolectric.buildActivity(ChooseCarStyleActivity.class, toModels).setup().get();
        Server.await(() -> models.findViewById(R.id.list) != null);
        ((ExpandableListView) models.findViewById(R.id.list)).performItemClick(null, 1, 0);
        // Robolectric does not carry results between activities built separately, so the picker's
        // result is handed to the form by hand.
        shadowOf(form).receiveResult(toModels, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        form.findViewById(R.id.tv_car_color).performClick();
        Intent toColours = Server.started(form);
        SelectCarColorActivity colours = Robolectric.buildActivity(SelectCarColorActivity.class, toColours).setup().get();
        ListView colourList = colours.findViewById(R.id.color_list);
        Server.await(() -> colourList.getAdapter() != null);
        shadowOf(colourList).performItemClick(0);
        shadowOf(form).receiveResult(toColours, Activity.RESULT_OK, shadowOf(colours).getResultIntent());
        // The click is repeated until its choice dialog is showing, because the dialog may only
        // open once the form's data has loaded; item 1 is then picked and the dialog is closed.
        for (int row : new int[]{R.id.tv_buy_time, R.id.tv_buy_way}) {
            Server.await(() -> {
                form.findViewById(row).performClick();
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            });
            shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(1);
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The same Beijing city is returned as the result of both city pickers, under the extra
        // name that the form reads.
        City city = new Gson().fromJson("{\"id\":\"1\",\"name\":\"北京\"}", City.class);
        for (int row : new int[]{R.id.tv_buy_city_value, R.id.tv_register_city_value}) {
            form.findViewById(row).performClick();
            shadowOf(form).receiveResult(Server.started(form), Activity.RESULT_OK, new Intent().putExtra("extra_selected_city", city));
        }
        // The agreement must be checked before apply, or the form does not go on to the info
        // screen.
        form.findViewById(R.id.ctv_agreement_check).performClick();
        form.findViewById(R.id.bt_apply).performClick();

        // The info screen is built from the Intent that apply started, and its submit opens the
        // success screen.
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class, Server.started(form)).setup().get();
        ((TextView) info.findViewById(R.id.owner_name)).setText("张三");
        ((TextView) info.findViewById(R.id.phone)).setText("13800000001");
        ((TextView) info.findViewById(R.id.user_demand)).setText("白色优先");
        info.findViewById(R.id.submit_button).performClick();
        SignSucessForSHActivity success = Robolectric.buildActivity(SignSucessForSHActivity.class, Server.started(info)).setup().get();
        // Going back from the success screen must leave the detail showing the picked time and
        // way, with its complete-info row hidden.
        success.findViewById(R.id.iv_title_back).performClick();
        Server.await(() -> "一个月内".equals(text(detail, R.id.buy_time)));
        assertEquals("一个月内", text(detail, R.id.buy_time));
        assertEquals("贷款", text(detail, R.id.buy_way));
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.perfection_info_layout).getVisibility());
        // The count must equal the earlier snapshot, so completing the detail must not have posted
        // a second sign-up.
        assertEquals("no second sign-up", signUps, backend.posted("oldApply").size());
    }
}
