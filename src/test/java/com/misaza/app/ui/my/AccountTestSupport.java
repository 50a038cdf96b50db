package com.misaza.app.ui.my;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.UserInfoEntity;
import com.misaza.datalibrary.data.RetrofitProvider;
import com.misaza.datalibrary.data.api.AdConfigApi;
import com.misaza.app.data.UserApiService;
import com.misaza.app.util.Base64Utils;
import com.misaza.backend.Backend;
import com.misaza.datalibrary.AppGlobals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One backend stand-in per test sandbox, the app pointed at it, and the waits the account tests share. */
final class AccountTestSupport {
    static final String PHONE = "13800000001";
    private static Backend backend;

    private AccountTestSupport() {
    }

    static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("misaza.baseUrl", backend.baseUrl());
        }
        AppGlobals.Accessor.init(RuntimeEnvironment.getApplication());
        return backend;
    }

    /** Runs the main looper until the condition holds (Rx and OkHttp work on their own threads). */
    static void waitUntil(BooleanSupplier condition) {
        boolean reached = false;
        for (int i = 0; i < 1500 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            reached = condition.getAsBoolean();
            if (!reached) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue("condition not reached; last toast: " + toast(), reached);
    }

    /** Logs in by SMS code through the app's own service, as the login screen does, and keeps the token. */
    static String logIn() {
        return logIn(PHONE);
    }

    static String logIn(String phone) {
        Backend b = backend();
        UserApiService users = new UserApiService();
        users.requestCode(Base64Utils.encode(phone)).blockingFirst();
        String token = users.loginWithPassword("fast_login", Base64Utils.encode(phone),
                Base64Utils.encode(b.lastCode(phone))).blockingFirst().response.result.token;
        AppPrefs.setToken(token);
        AppPrefs.setPhoneNo(phone);
        AppPrefs.setUserId(profile(token).id);
        return token;
    }

    /** The view with this id among the layout root's own children (the login screen repeats ids in its pager). */
    static View own(Activity activity, int id) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no view " + id);
    }

    /** A screen hosting one fragment, as the main screen hosts its tabs. */
    static Activity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Items of the list with this id (0 while it has no adapter). */
    static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The member profile as the app reads it back from the server. */
    static UserInfoEntity profile(String token) {
        return new UserApiService().getUserInfo(token).blockingFirst().response.result;
    }

    static String birthday(String token) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(profile(token).birthday));
    }

    /** Signs the logged-in user up for an auto show through the app's API, which issues a ticket. */
    static void applyTicket(int periodsId) {
        Map<String, Object> form = new HashMap<>();
        form.put("token", AppPrefs.getToken());
        form.put("periodsId", periodsId);
        RetrofitProvider.INSTANCE.createRetrofit("https://show.example/").create(AdConfigApi.class)
                .applyFreeTicket(form).blockingFirst();
    }

    /** Picks a day in the date picker the screen has just opened. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row holding the view with this id, as the list hands clicks on rows. */
    static View row(Activity activity, int id) {
        View view = activity.findViewById(id);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The text of the latest toast, plain or with the app's own round-corner view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        for (int id : new int[]{R.id.tv_text, R.id.tv_toast_text}) {
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(id);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    /** The next SMS code sent to the phone, once it differs from the one sent before. */
    static String newCode(String before) {
        return newCode(PHONE, before);
    }

    static String newCode(String phone, String before) {
        waitUntil(() -> backend().lastCode(phone) != null && !backend().lastCode(phone).equals(before));
        return backend().lastCode(phone);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** A click, then the frame the screens' debouncing click listeners wait for. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
