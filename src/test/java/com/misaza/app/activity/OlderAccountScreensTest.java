/*
 * Robolectric tests that drive the login, user centre, password, coupon, red-packet, withdrawal,
 * car-requirement and sold-car screens by clicking views and typing into fields. They check
 * toasts, whether a screen finishes, result codes, started intents and Session values. Each test
 * gets a new backend from Server.fresh() in start() and stops it in stop(). Replies from that
 * backend arrive asynchronously, so every check that depends on one first polls with Server.await
 * and then asserts. Most tests begin with passwordLogin, so the Session holds the uid and token
 * that the later screens need.
 */
package com.misaza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshCustomListView;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.core.Session;
import com.misaza.app.entity.City;
import com.misaza.app.fragment.RebaoListFragment;
import com.misaza.app.entity.RedEntity;
import com.misaza.app.entity.SelledCarItem;
import com.misaza.app.entity.SignSucessInfo;
import com.misaza.app.home.Server;
import com.misaza.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

/** The older account and money screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OlderAccountScreensTest {
    /**
     * Replaced before each test and stopped after it. The SMS tests read the last code it issued
     * for a phone number, and the coupon test reads its base URL.
     */
    private Backend backend;

    @Before
    public void start() {
        // A new backend per test keeps nicknames and passwords changed by one test away from the
        // tests that follow.
        backend = Server.fresh();
    }

    @After
    public void stop() {
        // @After runs even when the test failed, so the backend from start() is stopped in every
        // case.
        Server.stop(backend);
    }

    /**
     * setText fires the field's TextWatchers the way typing would, which the card-number grouping
     * check relies on. It throws ClassCastException if the id is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls until the newest toast has this exact text. If the wait returns without a match, the
     * following assertEquals reports both the expected and the actual text.
     */
    private static void awaitToast(String text) throws InterruptedException {
        Server.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Logs in on the login screen with phone and password, as a user does. */
    private static LoginActivity passwordLogin(String phone, String password) throws InterruptedException {
        // Clears earlier toasts so that a toast from a previous login attempt cannot satisfy the
        // wait below.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_input, phone);
        type(login, R.id.password_input, password);
        login.findViewById(R.id.password_login_button).performClick();
        // Returns on either outcome: a finishing screen means success, and any toast means
        // refusal. Callers tell the two apart with isFinishing or with the toast text.
        Server.await(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void passwordLoginKeepsTheUserAndAWrongPasswordIsRefused() throws InterruptedException {
        // A refused password shows the toast and leaves the screen open, so the same user can
        // still log in correctly in the next step.
        LoginActivity refused = passwordLogin("13800000001", "wrong-password");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());

        LoginActivity login = passwordLogin("13800000001", "misaza2025");
        assertTrue(login.isFinishing());
        // Success ends the screen with RESULT_LOGIN_OK. Callers that started it for a result read
        // this code.
        assertEquals(LoginActivity.RESULT_LOGIN_OK, shadowOf(login).getResultCode());
        // After login the Session holds the backend's uid, a non-empty token, and the phone number
        // as the last login name.
        Session session = Session.getInstance(login);
        assertEquals("1", session.getUid());
        assertFalse(TextUtils.isEmpty(session.getToken()));
        assertEquals("13800000001", session.getLastLoginName());
    }

    @Test
    public void quickLoginRefusesAWrongCodeThenLogsInWithTheSentOne() throws InterruptedException {
        String phone = "13800000002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to the SMS tab first; the SMS fields and buttons belong to that tab.
        login.findViewById(R.id.sms_tab).performClick();
        login.findViewById(R.id.sms_login_button).performClick();
        // The empty phone number is refused on the device without a request, so the toast is
        // already there and no wait is needed.
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());

        type(login, R.id.sms_phone_input, phone);
        login.findViewById(R.id.get_code_button).performClick();
        // The button is disabled right after the click, before any reply arrives, because of its
        // countdown.
        assertFalse("the code button waits out its countdown", login.findViewById(R.id.get_code_button).isEnabled());
        Server.await(() -> backend.lastCode(phone) != null);
        String code = backend.lastCode(phone);

        // Picks a code that cannot match the issued one: if the backend issued "000000" the test
        // types "111111", and otherwise it types "000000".
        type(login, R.id.sms_code_input, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.sms_login_button).performClick();
        // The wrong code is refused by the backend, so the toast comes later and must be waited
        // for.
        awaitToast("验证码错误或已过期");
        assertFalse(login.isFinishing());

        type(login, R.id.sms_code_input, code);
        login.findViewById(R.id.sms_login_button).performClick();
        Server.await(login::isFinishing);
        assertEquals(LoginActivity.RESULT_LOGIN_OK, shadowOf(login).getResultCode());
        Session session = Session.getInstance(login);
        assertEquals("2", session.getUid());
        // A quick login stores its phone number separately from the password login name.
        assertEquals(phone, session.getLastQuickLoginMobile());
    }

    @Test
    public void userCenterShowsTheUserAndChangesTheNickname() throws InterruptedException {
        passwordLogin("13800000001", "misaza2025");
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView contact = center.findViewById(R.id.tv_user_contact);
        // The centre masks the middle four digits of the phone number, as in 138****0001.
        Server.await(() -> "138****0001".equals(contact.getText().toString()));
        assertEquals("138****0001", contact.getText().toString());

        center.findViewById(R.id.rl_update_user).performClick();
        // Reuses the intent the centre started, so the rename screen receives whatever extras the
        // centre put in it.
        Intent edit = shadowOf(center).getNextStartedActivity();
        AlterUserNameActivity rename = Robolectric.buildActivity(AlterUserNameActivity.class, edit).setup().get();
        type(rename, R.id.tv_alter_user_nick, "a");
        rename.findViewById(R.id.tv_actionbar_right).performClick();
        // A one-character nickname is refused on the device with a string resource, with no
        // request made.
        assertEquals(rename.getString(R.string.your_name_is_illege_two), ShadowToast.getTextOfLatestToast());
        type(rename, R.id.tv_alter_user_nick, "老司机");
        rename.findViewById(R.id.tv_actionbar_right).performClick();
        Server.await(rename::isFinishing);
        assertEquals("老司机", Session.getInstance(rename).getNickName());

        // A second centre screen shows that the new nickname also appears on a fresh load, not
        // only on the screen that made the change.
        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView nick = again.findViewById(R.id.tv_user_nick);
        Server.await(() -> "老司机".equals(nick.getText().toString()));
        assertEquals("老司机", nick.getText().toString());
    }

    @Test
    public void passwordIsSetAfterTheCodeIsChecked() throws InterruptedException {
        // Logs in by SMS code first, so the Session belongs to the account whose password is set
        // below.
        LoginActivity quick = Robolectric.buildActivity(LoginActivity.class).setup().get();
        quick.findViewById(R.id.sms_tab).performClick();
        type(quick, R.id.sms_phone_input, "13800000002");
        quick.findViewById(R.id.get_code_button).performClick();
        Server.await(() -> backend.lastCode("13800000002") != null);
        type(quick, R.id.sms_code_input, backend.lastCode("13800000002"));
        quick.findViewById(R.id.sms_login_button).performClick();
        Server.await(quick::isFinishing);

        // have_pass is passed as the string "false", not as a boolean. With it the screen takes
        // the path that checks a code before a password is set.
        Intent intent = new Intent().putExtra("phone", "13800000002").putExtra("have_pass", "false");
        AlterPasswordActivity check = Robolectric.buildActivity(AlterPasswordActivity.class, intent).setup().get();
        check.findViewById(R.id.tv_send_code).performClick();
        Server.await(() -> backend.lastCode("13800000002") != null);
        // A two-digit code is refused locally with validation_code_error before any request is
        // sent.
        type(check, R.id.tv_input_square_code, "12");
        check.findViewById(R.id.tv_verify_code).performClick();
        assertEquals(check.getString(R.string.validation_code_error), ShadowToast.getTextOfLatestToast());
        type(check, R.id.tv_input_square_code, backend.lastCode("13800000002"));
        check.findViewById(R.id.tv_verify_code).performClick();
        // Only after the backend accepts the code does the screen start
        // AlterPasswordSecondActivity; the next screen is built from that intent.
        Intent next = Server.started(check);
        assertEquals(AlterPasswordSecondActivity.class.getName(), next.getComponent().getClassName());

        AlterPasswordSecondActivity second = Robolectric.buildActivity(AlterPasswordSecondActivity.class, next).setup().get();
        type(second, R.id.tv_user_newpassword, "newpass123");
        type(second, R.id.tv_user_repeatpassword, "newpass124");
        second.findViewById(R.id.tv_comfirm_alter_password).performClick();
        // Passwords that differ in their last character are refused on the device before anything
        // is sent.
        assertEquals(second.getString(R.string.new_pwd_comfirm_pwd_error_last), ShadowToast.getTextOfLatestToast());
        type(second, R.id.tv_user_repeatpassword, "newpass123");
        second.findViewById(R.id.tv_comfirm_alter_password).performClick();
        Server.await(second::isFinishing);

        // A password login with the new password proves the backend stored it.
        assertTrue(passwordLogin("13800000002", "newpass123").isFinishing());
    }

    @Test
    public void changePasswordNeedsTheCurrentOne() throws InterruptedException {
        passwordLogin("13800000001", "misaza2025");
        // have_pass "true" opens the form that asks for the current password.
        Intent intent = new Intent().putExtra("phone", "13800000001").putExtra("have_pass", "true");
        AlterPasswordActivity change = Robolectric.buildActivity(AlterPasswordActivity.class, intent).setup().get();
        type(change, R.id.tv_user_currentpassword, "not-it");
        type(change, R.id.tv_user_newpassword, "second2025");
        type(change, R.id.tv_user_repeatpassword, "second2025");
        change.findViewById(R.id.tv_comfirm_alter_password).performClick();
        // The wrong current password is refused by the backend, so the failure toast arrives
        // asynchronously and the screen stays open.
        awaitToast(change.getString(R.string.change_psd_failure));
        assertFalse(change.isFinishing());

        type(change, R.id.tv_user_currentpassword, "misaza2025");
        change.findViewById(R.id.tv_comfirm_alter_password).performClick();
        Server.await(change::isFinishing);
        // Logging in with the new password proves the backend changed it.
        assertTrue(passwordLogin("13800000001", "second2025").isFinishing());
    }

    @Test
    public void couponPagesOpenInTheirTabs() {
        // The screen takes both page URLs from the Coupon and Pack extras. Loads happen
        // synchronously, so no waits are needed.
        Intent intent = new Intent().putExtra("Coupon", backend.baseUrl() + "/h5/coupon").putExtra("Pack", backend.baseUrl() + "/h5/gift");
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
        WebView web = coupons.findViewById(R.id.webView);
        assertEquals(backend.baseUrl() + "/h5/coupon", shadowOf(web).getLastLoadedUrl());
        // Switching tab reloads the same WebView with the Pack URL.
        coupons.findViewById(R.id.popcorn_tab).performClick();
        assertEquals(backend.baseUrl() + "/h5/gift", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void availableRedPacketsAndBanksAreListed() throws InterruptedException {
        passwordLogin("13800000001", "misaza2025");
        AvailableRedPackageActivity reds = Robolectric.buildActivity(AvailableRedPackageActivity.class).setup().get();
        // The adapter field is read directly; it fills once the reply arrives.
        Server.await(() -> reds.adapter.getCount() > 0);
        // Of the user's red packets, only the unused one is listed here; the withdrawable one is
        // not.
        assertEquals("the unused one, not the withdrawable", 1, reds.adapter.getCount());
        assertEquals("到店红包", ((RedEntity) reds.adapter.getItem(0)).getTitle());

        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class).setup().get();
        ListView bankList = banks.findViewById(R.id.bank_list_lv);
        Server.await(() -> bankList.getAdapter().getCount() > 0);
        // Taps the second bank row. The screen finishes and returns that bank as a serializable
        // HashMap under bankMap.
        shadowOf(bankList).performItemClick(1);
        assertTrue(banks.isFinishing());
        HashMap<?, ?> bank = (HashMap<?, ?>) shadowOf(banks).getResultIntent().getSerializableExtra("bankMap");
        assertEquals("中国建设银行", bank.get("name"));
    }

    @Test
    public void aRedPacketIsWithdrawnAndItsDetailShown() throws Exception {
        passwordLogin("13800000001", "misaza2025");
        Intent start = new Intent().putExtra("redEnvelopeSn", "RED20250001");
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, start).setup().get();
        View progress = withdraw.findViewById(R.id.progress);
        // The progress view hides once the initial load ends, and the form only behaves after
        // that.
        Server.await(() -> progress.getVisibility() != View.VISIBLE);
        withdraw.findViewById(R.id.select_order_layout).performClick();
        Intent orders = Server.started(withdraw);
        // Hands the screen an order choice as if the picker had returned, with row 0 under the
        // extra key positon.
        shadowOf(withdraw).receiveResult(orders, Activity.RESULT_OK, new Intent().putExtra("positon", 0));
        withdraw.findViewById(R.id.et_bank).performClick();
        // Returns a bank map in the same shape BankListActivity produces, without opening that
        // screen.
        shadowOf(withdraw).receiveResult(Server.started(withdraw), Activity.RESULT_OK, new Intent().putExtra("bankMap",
                new HashMap<>(java.util.Map.of("name", "中国建设银行"))));
        City city = new City();
        city.setId("1");
        city.setName("北京");
        withdraw.findViewById(R.id.et_city).performClick();
        // A City built by hand, returned under extra_selected_city as the city picker would return
        // it.
        shadowOf(withdraw).receiveResult(Server.started(withdraw), Activity.RESULT_OK, new Intent().putExtra("extra_selected_city", city));
        type(withdraw, R.id.et_card_no, "6222021234567890");
        // The field inserts a space after every fourth digit, so 16 digits become four groups of
        // four.
        assertEquals("the card number shows in groups of four", "6222 0212 3456 7890",
                ((EditText) withdraw.findViewById(R.id.et_card_no)).getText().toString());
        type(withdraw, R.id.et_card_name, "张三");
        type(withdraw, R.id.et_branch, "北京分行");
        type(withdraw, R.id.et_invoice_no, "FP001");
        withdraw.findViewById(R.id.right_1_btn).performClick();
        // All text fields are filled but no invoice image is attached, so submission is refused
        // locally.
        assertEquals(withdraw.getString(R.string.withdraw_invoice_img_null), ShadowToast.getTextOfLatestToast());

        // A three-byte temporary file is enough for the screen to record a path for each picture
        // slot.
        File picture = File.createTempFile("invoice", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // For each of the three picture slots, onPictureClick selects the slot and
        // onActivityResult with request code 3 delivers the file. The test waits until imagePaths
        // has an entry for that slot before the next slot is picked, so each result lands in its
        // own slot.
        for (int id : new int[]{R.id.camera_invoice, R.id.camera_idcard_front, R.id.camera_idcard_bank}) {
            withdraw.onPictureClick(withdraw.findViewById(id), 0);
            withdraw.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            Server.await(() -> !TextUtils.isEmpty(withdraw.imagePaths.get(id)));
        }
        withdraw.findViewById(R.id.right_1_btn).performClick();
        Server.await(withdraw::isFinishing);
        // Submission succeeds only with every picture present; the screen then finishes and shows
        // this toast.
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // Reuses the start intent, so the detail screen loads the same redEnvelopeSn.
        WithDrawDetailActivity detail = Robolectric.buildActivity(WithDrawDetailActivity.class, start).setup().get();
        TextView card = detail.findViewById(R.id.withdrawDetailCard);
        Server.await(() -> card.getText().length() > 0);
        // The card is shown as the bank name plus the last four digits of the number typed above:
        // 6222021234567890 ends in 7890.
        assertEquals("中国建设银行 尾号7890", card.getText().toString());
        assertEquals("500", ((TextView) detail.findViewById(R.id.withdrawDetailAmount)).getText().toString());
    }

    @Test
    public void redPacketPagesListAllAndWithdrawableOnesAndCountAgain() throws InterruptedException {
        passwordLogin("13800000001", "misaza2025");
        int[] counted = new int[1];
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Position 0 lists all red packets and position 1 the withdrawable ones. Each fragment's
        // callback adds one to the shared counter.
        RebaoListFragment all = new RebaoListFragment(0, () -> counted[0]++);
        RebaoListFragment withdrawable = new RebaoListFragment(1, () -> counted[0]++);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all)
                .add(android.R.id.content, withdrawable).commitNow();
        // A count of 2 means both callbacks ran, which the test takes as both pages having loaded.
        Server.await(() -> counted[0] == 2);
        ListView allRows = ((PullToRefreshListView) all.getView().findViewById(R.id.rebao_list)).getRefreshableView();
        ListView okRows = ((PullToRefreshListView) withdrawable.getView().findViewById(R.id.rebao_list)).getRefreshableView();
        // Rows are counted without the list's footer views, so only red packets are counted.
        assertEquals(2, allRows.getCount() - allRows.getFooterViewsCount());
        assertEquals(1, okRows.getCount() - okRows.getFooterViewsCount());
        // Tapping the only withdrawable row starts the withdrawal screen with that packet's serial
        // number.
        shadowOf(okRows).performItemClick(0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WithDrawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RED20250001", next.getStringExtra("redEnvelopeSn"));
    }

    @Test
    public void myRedPacketsRecreatedKeepTheirPagesAndCounts() throws InterruptedException {
        passwordLogin("13800000001", "misaza2025");
        ActivityController<MyRedbaoActivity> screen = Robolectric.buildActivity(MyRedbaoActivity.class).setup();
        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // restored fragments must reload their lists.
        MyRedbaoActivity reds = screen.recreate().get();
        Server.await(() -> reds.withdrawCountText.getText().toString().endsWith(")"));
        assertEquals("全部红包(2)", reds.allCountText.getText().toString());
        int[] rows = new int[2];
        for (androidx.fragment.app.Fragment page : reds.getSupportFragmentManager().getFragments()) {
            ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.rebao_list)).getRefreshableView();
            Server.await(() -> list.getCount() > list.getFooterViewsCount());
            // Each page is indexed by its position argument, not by fragment-manager order, so the
            // result always reads all-then-withdrawable.
            rows[page.requireArguments().getInt("position")] = list.getCount() - list.getFooterViewsCount();
        }
        assertEquals("all red packets, then the withdrawable one", "[2, 1]", java.util.Arrays.toString(rows));
    }

    @Test
    public void theCarRequirementIsCompletedAndItsBargainPageFollows() throws InterruptedException {
        LoginActivity login = passwordLogin("13800000001", "misaza2025");
        Object[] applied = new Object[1];
        // Creates the requirement through AppApi.addApply directly. The callback stores the reply,
        // which supplies the applyId below.
        com.misaza.app.core.AppApi.addApply(login, (action, result) -> applied[0] = result, "1", 101, "1",
                Session.getInstance(login).getToken(), "1", null);
        Server.await(() -> applied[0] != null);
        HashMap<String, Object> car = new HashMap<>(java.util.Map.of("modelId", 10101, "styleId", 101, "brandId", 1));
        Intent start = new Intent().putExtra("carInfos", new java.util.ArrayList<>(java.util.List.of(car)))
                .putExtra("buyCityId", "1").putExtra("licenseCityId", "1").putExtra("styleId", "101").putExtra("buyType", "1")
                .putExtra("planBuyTime", "1").putExtra("applyId", ((com.misaza.app.entity.AddAplyResponse) applied[0]).getApplyId());
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class, start).setup().get();
        info.findViewById(R.id.submit_button).performClick();
        // Submitting without an owner name is refused locally with input_owner_name.
        assertEquals(info.getString(R.string.input_owner_name), ShadowToast.getTextOfLatestToast());
        type(info, R.id.owner_name, "张三");
        type(info, R.id.user_demand, "白色优先");
        info.findViewById(R.id.submit_button).performClick();
        Intent next = Server.started(info);
        assertEquals(SignSucessForSHActivity.class.getName(), next.getComponent().getClassName());
        // The next screen receives the bargain information from the backend as a serializable
        // SignSucessInfo.
        assertEquals("奥迪A4L砍价", ((SignSucessInfo) next.getSerializableExtra("sucessInfo")).getTitle());
    }

    @Test
    public void myRedPacketsCountBothPagesAndOpenThePoolPage() throws InterruptedException {
        passwordLogin("13800000001", "misaza2025");
        MyRedbaoActivity reds = Robolectric.buildActivity(MyRedbaoActivity.class).setup().get();
        // The withdrawable count text ends with ")" only after its number has been filled in.
        Server.await(() -> reds.withdrawCountText.getText().toString().endsWith(")"));
        assertEquals("全部红包(2)", reds.allCountText.getText().toString());
        assertEquals("可提现红包(1)", reds.withdrawCountText.getText().toString());
        reds.findViewById(R.id.tab_right).performClick();
        WebView pool = reds.findViewById(R.id.web_view);
        Server.await(() -> shadowOf(pool).getLastLoadedUrl() != null);
        // The pool page URL ends with the identify parameter carrying the Session token.
        assertTrue(shadowOf(pool).getLastLoadedUrl().endsWith("&identify=" + Session.getInstance(reds).getToken()));
    }

    @Test
    public void aSoldCarShowsItsAuctionAndOpensTheSameModelsNext() throws InterruptedException {
        SellCarActivity sold = Robolectric.buildActivity(SellCarActivity.class).setup().get();
        ListView cars = ((PullToRefreshCustomListView) sold.findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
        // Waits until the list holds at least two rows beyond its headers.
        Server.await(() -> cars.getCount() > cars.getHeaderViewsCount() + 1);
        // Position getHeaderViewsCount() is the first car row, since header views come first.
        shadowOf(cars).performItemClick(cars.getHeaderViewsCount());
        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class,
                Server.started(sold)).setup().get();
        TextView deal = details.findViewById(R.id.grab_lowest_deal);
        Server.await(() -> deal.getText().length() > 0);
        // The same price appears formatted into balance_money_tips2 as "21.30" and in the label as
        // "21.30" followed by the unit character.
        assertEquals(String.format(details.getString(R.string.balance_money_tips2), "21.30"), deal.getText().toString());
        assertEquals("21.30万", ((TextView) details.findViewById(R.id.closing_cost_label_text)).getText().toString());

        ListView same = details.findViewById(R.id.more_same_car_list);
        // The same-model list's first row is the other sold car, UC1002.
        shadowOf(same).performItemClick(0);
        Intent next = Server.started(details);
        assertEquals("UC1002", ((SelledCarItem) next.getSerializableExtra("carInfo")).getCarCode());
        details.findViewById(R.id.head_left_imgv).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void eachTappedSoldCarListsTheOtherSoldCarsOfItsModel() throws InterruptedException {
        SellCarActivity sold = Robolectric.buildActivity(SellCarActivity.class).setup().get();
        ListView cars = ((PullToRefreshCustomListView) sold.findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
        Server.await(() -> cars.getCount() > cars.getHeaderViewsCount() + 1);
        shadowOf(cars).performItemClick(cars.getHeaderViewsCount());
        // Consumes the intent from the first tap, so Server.started below returns the intent from
        // the second tap.
        shadowOf(sold).getNextStartedActivity();
        shadowOf(cars).performItemClick(cars.getHeaderViewsCount() + 1);
        Intent second = Server.started(sold);
        assertEquals("UC1002", ((SelledCarItem) second.getSerializableExtra("carInfo")).getCarCode());
        @SuppressWarnings("unchecked")
        ArrayList<SelledCarItem> others = (ArrayList<SelledCarItem>) second.getSerializableExtra("scList");
        assertEquals("UC1001", others.get(0).getCarCode());
    }

    @Test
    public void aGalleryPictureThatCannotBeOpenedIsToldAndTheFormStays() throws Exception {
        // Registers the Pictures provider under the MediaStore authority, so the gallery URI below
        // resolves through it.
        Robolectric.setupContentProvider(OlderHomeScreensTest.Pictures.class, MediaStore.AUTHORITY);
        passwordLogin("13800000001", "misaza2025");
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class,
                new Intent().putExtra("redEnvelopeSn", "RED20250001")).setup().get();
        View progress = withdraw.findViewById(R.id.progress);
        Server.await(() -> progress.getVisibility() != View.VISIBLE);
        withdraw.onPictureClick(withdraw.findViewById(R.id.camera_invoice), 0);
        withdraw.onActivityResult(3, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        // The picture behind that URI cannot be read, so the screen shows this toast, keeps the
        // form open and does not finish.
        assertEquals("没有获取到图片", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
    }
}
