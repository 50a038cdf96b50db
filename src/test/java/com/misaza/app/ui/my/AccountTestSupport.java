package com.misaza.app.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.UserApiService;
import com.misaza.app.data.entity.UserInfoEntity;
import com.misaza.app.ui.autoshow.ShowTestSupport;
import com.misaza.datalibrary.data.RetrofitProvider;
import com.misaza.datalibrary.data.api.AdConfigApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The auto-show tests' backend stand-in and waits, a logged-in member as the My tab keeps one, and the account screens' lookups. */
abstract class AccountTestSupport extends ShowTestSupport {
    static final String PHONE = "13800000001";

    /** Logs in by SMS code as the login screen does, and keeps the phone and member id as it does. */
    static String logIn() {
        return logIn(PHONE);
    }

    static String logIn(String phone) {
        String token = login(phone);
        AppPrefs.setPhoneNo(phone);
        AppPrefs.setUserId(profile(token).id);
        return token;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The login screen's own view with this id (its code page keeps a hidden copy of the phone and code fields further down). */
    static View own(Activity activity, int id) {
        return activity.findViewById(id);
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
        waitFor(() -> backend.lastCode(phone) != null && !backend.lastCode(phone).equals(before));
        return backend.lastCode(phone);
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
