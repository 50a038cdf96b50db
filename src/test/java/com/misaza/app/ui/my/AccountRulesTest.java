/*
 * Robolectric tests that drive the login, change-phone, settings and feedback screens by filling
 * views and clicking, then wait for the toast or state change each refusal produces. Helpers from
 * AccountTestSupport open activities, find views, type text and poll conditions; logIn first sets
 * up a session for the tests that need one.
 */
package com.misaza.app.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.login.LoginAccountFragment;
import com.misaza.app.login.LoginActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The checks the account jobs rest on: phone and code, logout, empty feedback, a wrong password. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountRulesTest extends AccountTestSupport {

    @Test
    public void loginRefusesEmptyPhoneEmptyCodeAndUncheckedAgreement() {
        LoginActivity login = open(LoginActivity.class);
        // With the phone field still empty, asking for a code is refused with the phone prompt.
        own(login, R.id.tv_get_identify_code).performClick();
        waitFor(() -> "请输入手机号".equals(toast()));
        ((TextView) own(login, R.id.et_cell_phone)).setText(PHONE);
        ((CheckBox) own(login, R.id.cb_protocol)).setChecked(true);
        // The phone is filled and the agreement ticked, so the only missing input is the code.
        own(login, R.id.tv_login).performClick();
        waitFor(() -> login.getString(R.string.error_empty_password).equals(toast()));
        ((TextView) own(login, R.id.et_identify_code)).setText("000000");
        ((CheckBox) own(login, R.id.cb_protocol)).setChecked(false);
        // Now only the agreement is missing; the activity must stay open and no token be stored.
        own(login, R.id.tv_login).performClick();
        waitFor(() -> "请勾选用户协议".equals(toast()));
        assertFalse(login.isFinishing());
        assertTrue(AppPrefs.getToken().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        LoginActivity login = open(LoginActivity.class);
        ((ViewPager) login.findViewById(R.id.vp_content)).setCurrentItem(1);
        android.view.View page = login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginAccountFragment).findFirst().get().requireView();
        ((TextView) page.findViewById(R.id.et_account)).setText(PHONE);
        ((TextView) page.findViewById(R.id.et_password)).setText("wrong");
        own(login, R.id.tv_login).performClick();
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertTrue(AppPrefs.getToken().isEmpty());
    }

    @Test
    public void changePhoneRefusesAMalformedNumber() {
        logIn();
        ChangePhoneNumberActivity change = open(ChangePhoneNumberActivity.class);
        // Seven digits is too short for a phone number, so the backend should hold no code for it.
        type(change, R.id.et_cell_phone, "1380000");
        change.findViewById(R.id.tv_get_identify_code).performClick();
        waitFor(() -> "请输入手机号".equals(toast()));
        assertNull(backend.lastCode("1380000"));
    }

    @Test
    public void logoutClearsTheLogin() {
        logIn();
        // MyFragment is hosted before logout so its login label can be checked once the session is
        // cleared.
        Activity main = host(MyFragment.Companion.newInstance());
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.tv_logout).performClick();
        waitFor(settings::isFinishing);
        assertEquals("", AppPrefs.getToken());
        assertEquals(-1, AppPrefs.getUserId());
        waitFor(() -> "立即登录".equals(text(main, R.id.tv_my_login)));
    }

    @Test
    public void feedbackRefusesEmptyText() {
        logIn();
        FeedBackActivity feedback = open(FeedBackActivity.class);
        type(feedback, R.id.et_content, "x");
        assertTrue(feedback.findViewById(R.id.tv_submit).isEnabled());
        // Submit stays enabled only while the content is non-empty.
        type(feedback, R.id.et_content, "");
        assertFalse(feedback.findViewById(R.id.tv_submit).isEnabled());
    }
}
