package com.misaza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.core.Session;
import com.misaza.app.entity.RedEntity;
import com.misaza.app.home.Server;
import com.misaza.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** The older account and money screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OlderAccountScreensTest {
    private Backend backend;

    @Before
    public void start() {
        backend = Server.fresh();
    }

    @After
    public void stop() {
        Server.stop(backend);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) throws InterruptedException {
        Server.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Logs in on the login screen with phone and password, as a user does. */
    private static LoginActivity passwordLogin(String phone, String password) throws InterruptedException {
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_input, phone);
        type(login, R.id.password_input, password);
        login.findViewById(R.id.password_login_button).performClick();
        Server.await(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void passwordLoginKeepsTheUserAndAWrongPasswordIsRefused() throws InterruptedException {
        LoginActivity refused = passwordLogin("13800000001", "wrong-password");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());

        LoginActivity login = passwordLogin("13800000001", "misaza2025");
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.RESULT_LOGIN_OK, shadowOf(login).getResultCode());
        Session session = Session.getInstance(login);
        assertEquals("1", session.getUid());
        assertFalse(TextUtils.isEmpty(session.getToken()));
        assertEquals("13800000001", session.getLastLoginName());
    }

    @Test
    public void quickLoginRefusesAWrongCodeThenLogsInWithTheSentOne() throws InterruptedException {
        String phone = "13800000002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.sms_tab).performClick();
        login.findViewById(R.id.sms_login_button).performClick();
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());

        type(login, R.id.sms_phone_input, phone);
        login.findViewById(R.id.get_code_button).performClick();
        assertFalse("the code button waits out its countdown", login.findViewById(R.id.get_code_button).isEnabled());
        Server.await(() -> backend.lastCode(phone) != null);
        String code = backend.lastCode(phone);

        type(login, R.id.sms_code_input, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.sms_login_button).performClick();
        awaitToast("验证码错误或已过期");
        assertFalse(login.isFinishing());

        type(login, R.id.sms_code_input, code);
        login.findViewById(R.id.sms_login_button).performClick();
        Server.await(login::isFinishing);
        assertEquals(LoginActivity.RESULT_LOGIN_OK, shadowOf(login).getResultCode());
        Session session = Session.getInstance(login);
        assertEquals("2", session.getUid());
        assertEquals(phone, session.getLastQuickLoginMobile());
    }

    @Test
    public void userCenterShowsTheUserAndChangesTheNickname() throws InterruptedException {
        passwordLogin("13800000001", "misaza2025");
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView contact = center.findViewById(R.id.tv_user_contact);
        Server.await(() -> "138****0001".equals(contact.getText().toString()));
        assertEquals("138****0001", contact.getText().toString());

        center.findViewById(R.id.rl_update_user).performClick();
        Intent edit = shadowOf(center).getNextStartedActivity();
        AlterUserNameActivity rename = Robolectric.buildActivity(AlterUserNameActivity.class, edit).setup().get();
        type(rename, R.id.tv_alter_user_nick, "a");
        rename.findViewById(R.id.tv_actionbar_right).performClick();
        assertEquals(rename.getString(R.string.your_name_is_illege_two), ShadowToast.getTextOfLatestToast());
        type(rename, R.id.tv_alter_user_nick, "老司机");
        rename.findViewById(R.id.tv_actionbar_right).performClick();
        Server.await(rename::isFinishing);
        assertEquals("老司机", Session.getInstance(rename).getNickName());

        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView nick = again.findViewById(R.id.tv_user_nick);
        Server.await(() -> "老司机".equals(nick.getText().toString()));
        assertEquals("老司机", nick.getText().toString());
    }

    @Test
    public void passwordIsSetAfterTheCodeIsChecked() throws InterruptedException {
        LoginActivity quick = Robolectric.buildActivity(LoginActivity.class).setup().get();
        quick.findViewById(R.id.sms_tab).performClick();
        type(quick, R.id.sms_phone_input, "13800000002");
        quick.findViewById(R.id.get_code_button).performClick();
        Server.await(() -> backend.lastCode("13800000002") != null);
        type(quick, R.id.sms_code_input, backend.lastCode("13800000002"));
        quick.findViewById(R.id.sms_login_button).performClick();
        Server.await(quick::isFinishing);

        Intent intent = new Intent().putExtra("phone", "13800000002").putExtra("have_pass", "false");
        AlterPasswordActivity check = Robolectric.buildActivity(AlterPasswordActivity.class, intent).setup().get();
        check.findViewById(R.id.tv_send_code).performClick();
        Server.await(() -> backend.lastCode("13800000002") != null);
        type(check, R.id.tv_input_square_code, "12");
        check.findViewById(R.id.tv_verify_code).performClick();
        assertEquals(check.getString(R.string.validation_code_error), ShadowToast.getTextOfLatestToast());
        type(check, R.id.tv_input_square_code, backend.lastCode("13800000002"));
        check.findViewById(R.id.tv_verify_code).performClick();
        Intent next = Server.started(check);
        assertEquals(AlterPasswordSecondActivity.class.getName(), next.getComponent().getClassName());

        AlterPasswordSecondActivity second = Robolectric.buildActivity(AlterPasswordSecondActivity.class, next).setup().get();
        type(second, R.id.tv_user_newpassword, "newpass123");
        type(second, R.id.tv_user_repeatpassword, "newpass124");
        second.findViewById(R.id.tv_comfirm_alter_password).performClick();
        assertEquals(second.getString(R.string.new_pwd_comfirm_pwd_error_last), ShadowToast.getTextOfLatestToast());
        type(second, R.id.tv_user_repeatpassword, "newpass123");
        second.findViewById(R.id.tv_comfirm_alter_password).performClick();
        Server.await(second::isFinishing);

        assertTrue(passwordLogin("13800000002", "newpass123").isFinishing());
    }

    @Test
    public void changePasswordNeedsTheCurrentOne() throws InterruptedException {
        passwordLogin("13800000001", "misaza2025");
        Intent intent = new Intent().putExtra("phone", "13800000001").putExtra("have_pass", "true");
        AlterPasswordActivity change = Robolectric.buildActivity(AlterPasswordActivity.class, intent).setup().get();
        type(change, R.id.tv_user_currentpassword, "not-it");
        type(change, R.id.tv_user_newpassword, "second2025");
        type(change, R.id.tv_user_repeatpassword, "second2025");
        change.findViewById(R.id.tv_comfirm_alter_password).performClick();
        awaitToast(change.getString(R.string.change_psd_failure));
        assertFalse(change.isFinishing());

        type(change, R.id.tv_user_currentpassword, "misaza2025");
        change.findViewById(R.id.tv_comfirm_alter_password).performClick();
        Server.await(change::isFinishing);
        assertTrue(passwordLogin("13800000001", "second2025").isFinishing());
    }

    @Test
    public void couponPagesOpenInTheirTabs() {
        Intent intent = new Intent().putExtra("Coupon", backend.baseUrl() + "/h5/coupon").putExtra("Pack", backend.baseUrl() + "/h5/gift");
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
        WebView web = coupons.findViewById(R.id.webView);
        assertEquals(backend.baseUrl() + "/h5/coupon", shadowOf(web).getLastLoadedUrl());
        coupons.findViewById(R.id.popcorn_tab).performClick();
        assertEquals(backend.baseUrl() + "/h5/gift", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void availableRedPacketsAndBanksAreListed() throws InterruptedException {
        passwordLogin("13800000001", "misaza2025");
        AvailableRedPackageActivity reds = Robolectric.buildActivity(AvailableRedPackageActivity.class).setup().get();
        Server.await(() -> reds.adapter.getCount() > 0);
        assertEquals("the unused one, not the withdrawable", 1, reds.adapter.getCount());
        assertEquals("到店红包", ((RedEntity) reds.adapter.getItem(0)).getTitle());

        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class).setup().get();
        ListView bankList = banks.findViewById(R.id.bank_list_lv);
        Server.await(() -> bankList.getAdapter().getCount() > 0);
        shadowOf(bankList).performItemClick(1);
        assertTrue(banks.isFinishing());
        HashMap<?, ?> bank = (HashMap<?, ?>) shadowOf(banks).getResultIntent().getSerializableExtra("bankMap");
        assertEquals("中国建设银行", bank.get("name"));
    }
}
