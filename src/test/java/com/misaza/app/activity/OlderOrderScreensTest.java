/*
 * Robolectric tests that open the older refund, order-detail, sign-up and sold-car screens with
 * the extras their callers pass, and check what each screen shows against one backend that lives
 * for the whole class. Tests that need a user first store a login token and uid in the shared
 * Session, then build the screen through open. Screens load their data asynchronously, so each
 * test hands Server.await a view condition before it asserts. Results are read from the latest
 * toast, from the activity's result code and result intent, or from the rows a screen fills in.
 */
package com.misaza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshCustomListView;
import com.misaza.app.R;
import com.misaza.app.core.Session;
import com.misaza.app.entity.WithdrawOrderEntity;
import com.misaza.app.home.Server;
import com.misaza.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The older generation's order, refund and sign-up screens, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OlderOrderScreensTest {
    /**
     * Static and created once per class, so any backend state one test changes, such as a refund
     * applied to SSG20250001, is still there for the tests that run after it.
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

    /** Signs user 1 (who has orders SSG20250001, open, and SSG20250002, done) in to the older session. */
    private static void signIn() {
        // The Session is fetched per application, so every screen built later in the same test
        // reads these values. The token comes from logging phone 13800000001 in against this
        // class's backend.
        Session session = Session.getInstance(RuntimeEnvironment.getApplication());
        session.setToken(Server.login(backend, "13800000001"));
        session.setUid("1");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // setClassName gives the extras intent an explicit component, so the activity receives an
        // intent shaped like a real explicit start. setup then drives it through create, start and
        // resume before it is returned.
        return Robolectric.buildActivity(screen, extras.setClassName("com.misaza.app", screen.getName())).setup().get();
    }

    @Test
    public void refundIsAskedForItsReasonThenShowsItsDetailAndSteps() throws InterruptedException {
        signIn();
        ApplyRefundActivity apply = open(ApplyRefundActivity.class, new Intent().putExtra("orderNo", "SSG20250001"));
        RadioGroup reasons = apply.findViewById(R.id.ApplyRefundReasonGroup);
        // The reason buttons arrive asynchronously, so clicking submit before any exist would only
        // exercise an empty form.
        Server.await(() -> reasons.getChildCount() > 0);

        apply.findViewById(R.id.ApplyRefundSubmitButton).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // RadioGroup.check takes a view id, not a position, so this selects the child whose id is
        // 0.
        reasons.check(0);
        apply.findViewById(R.id.ApplyRefundSubmitButton).performClick();
        Server.await(apply::isFinishing);
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        RefundDetailActivity detail = open(RefundDetailActivity.class, new Intent().putExtra("orderNo", "SSG20250001"));
        LinearLayout steps = detail.findViewById(R.id.container_refund_detail_process);
        Server.await(() -> steps.getChildCount() > 0);
        assertEquals("500", ((TextView) detail.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(3, steps.getChildCount());
        assertEquals("申请退款", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void refundOfTheOwnWordsReasonNeedsTheWordsAndAFinishedOrderIsRefused() throws InterruptedException {
        signIn();
        ApplyRefundActivity apply = open(ApplyRefundActivity.class, new Intent().putExtra("orderNo", "SSG20250002"));
        RadioGroup reasons = apply.findViewById(R.id.ApplyRefundReasonGroup);
        Server.await(() -> reasons.getChildCount() > 0);
        // The child count minus one, halved: with 7 children this gives 3. The value goes to check
        // as an id, and the next assertion expects it to select the reason that shows the
        // typed-reason input.
        int last = (reasons.getChildCount() - 1) / 2;
        reasons.check(last);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.RefundReasonInput).getVisibility());
        apply.findViewById(R.id.ApplyRefundSubmitButton).performClick();
        assertEquals("退款原因不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) apply.findViewById(R.id.RefundReasonInput)).setText("不想要了");
        apply.findViewById(R.id.ApplyRefundSubmitButton).performClick();
        // SSG20250002 is the finished order, so the backend refuses it. The earlier validation
        // toast stays the latest until the answer comes, so the test waits for this exact text.
        Server.await(() -> "订单当前状态不能退款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单当前状态不能退款", ShadowToast.getTextOfLatestToast());
        assertTrue(!apply.isFinishing());
    }

    @Test
    public void orderDetailShowsTheOrderAndItsNumber() throws InterruptedException {
        signIn();
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderNo", "SSG20250002"));
        TextView style = detail.findViewById(R.id.brand_style_text);
        // The style text is filled only once the order detail has loaded, so a non-empty text is
        // the sign that the detail is ready.
        Server.await(() -> style.getText().length() > 0);
        assertEquals("奥迪A4L", style.getText().toString());
        assertEquals("500元", ((TextView) detail.findViewById(R.id.pay_total_text)).getText().toString());
    }

    @Test
    public void signSuccessForANewCarGoesBackWithItsResult() {
        // Opened with no extras, because the title and the back button are all this test uses.
        SignSucessActivity success = open(SignSucessActivity.class, new Intent());
        assertEquals("报名成功", ((TextView) success.findViewById(R.id.tv_title_label)).getText().toString());
        success.findViewById(R.id.iv_title_back).performClick();
        assertTrue(success.isFinishing());
        // The back button finishes the screen with the code kept in SignSucessActivity.resultCode,
        // which is the code its caller checks.
        assertEquals(SignSucessActivity.resultCode, shadowOf(success).getResultCode());
    }

    @Test
    public void connectedOrderHandsBackTheTappedOrder() {
        ArrayList<WithdrawOrderEntity> orders = new ArrayList<>();
        for (String style : new String[]{"轩逸", "卡罗拉"}) {
            WithdrawOrderEntity order = new WithdrawOrderEntity();
            order.setStyleName(style);
            orders.add(order);
        }
        ConnectedOrderActivity connected = open(ConnectedOrderActivity.class,
                new Intent().putExtra(ConnectedOrderActivity.EXTRA_ORDER_LIST, orders));
        ListView list = connected.findViewById(R.id.order_list);
        // Robolectric does not lay out list rows by itself; populateItems creates them, so
        // performItemClick has a row to click.
        shadowOf(list).populateItems();
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertTrue(connected.isFinishing());
        // The result extra is keyed "positon", as the screen writes it. Position 1 is the second
        // order, 卡罗拉.
        assertEquals(1, shadowOf(connected).getResultIntent().getIntExtra("positon", -1));
    }

    @Test
    public void aSoldCarsEvaluationShowsTheEvaluatorsVerdict() throws InterruptedException {
        SellCarActivity sold = Robolectric.buildActivity(SellCarActivity.class).setup().get();
        ListView cars = ((PullToRefreshCustomListView) sold.findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
        // Waits until the list holds more rows than its header and footer together, that is, at
        // least one sold car. headerViewsCount is then the position of the first car.
        Server.await(() -> cars.getCount() > cars.getHeaderViewsCount() + cars.getFooterViewsCount());
        shadowOf(cars).performItemClick(cars.getHeaderViewsCount());
        // Server.started(sold) supplies the intent the details screen is built with, so the screen
        // receives what the tapped row put in its extras.
        TransactionDetailsActivity details = open(TransactionDetailsActivity.class, Server.started(sold));
        TextView evaluator = details.findViewById(R.id.grab_car_level);
        Server.await(() -> evaluator.getText().length() > 0);
        assertEquals("王工", evaluator.getText().toString());
        assertEquals("车况良好", ((TextView) details.findViewById(R.id.grab_car_constitute_evaluation)).getText().toString());
    }

    @Test
    public void leavingASoldCarsDetailsAtOnceClosesThemCleanly() throws InterruptedException {
        SellCarActivity sold = Robolectric.buildActivity(SellCarActivity.class).setup().get();
        ListView cars = ((PullToRefreshCustomListView) sold.findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
        Server.await(() -> cars.getCount() > cars.getHeaderViewsCount() + cars.getFooterViewsCount());
        shadowOf(cars).performItemClick(cars.getHeaderViewsCount());
        ActivityController<TransactionDetailsActivity> details =
                Robolectric.buildActivity(TransactionDetailsActivity.class, Server.started(sold)).setup();
        Server.await(() -> details.get().findViewById(R.id.grab_car_level) != null);
        // The screen is torn down right after setup, while its load may still be pending. Running
        // 200 ms of main-looper work afterwards lets late callbacks reach the destroyed activity,
        // and the test passes only if nothing throws.
        details.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(details.get().isDestroyed());
    }
}
