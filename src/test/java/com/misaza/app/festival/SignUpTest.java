/*
 * Drives the festival sign-up screens under Robolectric against the backend inherited from
 * ShowTestSupport, checking both the screens started and the requests the backend recorded.
 * filledSignUp prepares a form by opening the car drawer, picking a brand row, then a series row,
 * and typing the phone and name. The first test follows that form through the supplement to the
 * success page by handing each captured Intent to the next activity it builds. The second stops
 * the backend before submitting and expects a failure toast, and the third signs up from the show
 * list instead.
 */
package com.misaza.app.festival;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.data.entity.CarStyleEntity;
import com.misaza.app.home.Server;
import com.misaza.app.ui.autoshow.ShowTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 7: signing up for the car festival, the supplement and the success page. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends ShowTestSupport {

    @Test
    public void signUpThenSupplementReachesTheSuccessPage() {
        SignUpActivity signUp = filledSignUp("13800000071", "张三");
        // The picked car is kept as the CarStyleEntity tag of the series row, and its styleName
        // must be what the form's style label now shows.
        assertEquals(((CarStyleEntity) signUp.findViewById(R.id.rl_car_style).getTag()).styleName,
                ((TextView) signUp.findViewById(R.id.tv_choose_style)).getText().toString());
        signUp.findViewById(R.id.tv_sign_up).performClick();
        // Clicking submits over the network, so the test waits for a started activity first; peek
        // leaves the Intent in place for getNextStartedActivity on the next line to take.
        waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(SignUpNextActivity.class.getName(), next.getComponent().getClassName());
        // The backend keeps the bodies it received by endpoint; this checks that an "apply"
        // request carried the form's phone.
        assertEquals(true, backend.posted("apply").stream().anyMatch(a -> "13800000071".equals(a.get("phone"))));

        SignUpNextActivity supplement = Robolectric.buildActivity(SignUpNextActivity.class, next).setup().get();
        supplement.findViewById(R.id.rl_not_installments).performClick();
        waitFor(() -> true); // ButterKnife takes the next click once the main looper has run
        supplement.findViewById(R.id.tv_sign_up).performClick();
        waitFor(() -> shadowOf(supplement).peekNextStartedActivity() != null);
        Intent done = shadowOf(supplement).getNextStartedActivity();
        // The supplement's start Intent must carry a positive applyId, and the default of -1 on
        // the next line keeps a missing extra on the success Intent from matching.
        assertEquals(true, next.getLongExtra("applyId", 0) > 0);
        assertEquals(next.getLongExtra("applyId", 0), done.getLongExtra("applyId", -1));

        SignUpSuccessActivity success = Robolectric.buildActivity(SignUpSuccessActivity.class, done).setup().get();
        TextView time = success.findViewById(R.id.tv_time);
        // The success page's time label is filled after setup, so the check polls for the expected
        // time range instead of reading it once.
        waitFor(() -> "9:00-18:00".contentEquals(time.getText()));
    }

    @Test
    public void signUpThatCannotReachTheServerSaysSo() {
        SignUpActivity signUp = filledSignUp("13800000073", "李四");
        // Stopping the backend only after the form is filled means the drawer still loaded and
        // only the submit request fails.
        backend.stop();
        try {
            signUp.findViewById(R.id.tv_sign_up).performClick();
            waitFor(() -> "提交失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Server.fresh starts a new backend with fresh data and points the app's base URL at
            // it, so later tests in the class still reach a server; it runs in finally so a failed
            // wait does not leave the backend stopped.
            backend = Server.fresh();
        }
    }

    @Test
    public void showListLoadsTheOpenShowsWithTheCityPreselectedAndSignsUpForIt() {
        AutoShowListActivity list = Robolectric.buildActivity(AutoShowListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoShowListActivity.class).putExtra("autoShowCount", "2")).setup().get();
        RecyclerView shows = list.findViewById(R.id.rv_auto_show_list);
        waitFor(() -> shows.getAdapter().getItemCount() == 2);
        // The stored city's show is preselected for the sign-up form.
        assertEquals("北京国际车展", ((TextView) list.findViewById(R.id.tv_selected_city)).getText().toString());
        // a car, a phone, then sign-up: the chosen show issues the phone's ticket
        list.findViewById(R.id.ll_choose_style).performClick();
        waitFor(() -> list.findViewById(R.id.ll_item_choose_brand_root) != null);
        list.findViewById(R.id.ll_item_choose_brand_root).performClick();
        waitFor(() -> list.findViewById(R.id.rl_car_style) != null);
        list.findViewById(R.id.rl_car_style).performClick();
        ((EditText) list.findViewById(R.id.et_tel_no)).setText("13800000072");
        list.findViewById(R.id.tv_sign_up).performClick();
        // The list's sign-up must post a "ticket" request with the typed phone and periodsId 1;
        // Integer.valueOf(1).equals makes the value have to arrive as an Integer, not a Long.
        waitFor(() -> backend.posted("ticket").stream().anyMatch(t -> "13800000072".equals(t.get("phone")) && Integer.valueOf(1).equals(t.get("periodsId"))));
    }

    /** The sign-up form with a car picked in the drawer (a brand row, then one of its series rows) and the phone and name filled in. */
    private SignUpActivity filledSignUp(String phone, String name) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)).setup().get();
        signUp.findViewById(R.id.ll_choose_style).performClick();
        // The drawer's rows come from the backend, so each step waits until the row it clicks next
        // exists.
        waitFor(() -> signUp.findViewById(R.id.ll_item_choose_brand_root) != null);
        signUp.findViewById(R.id.ll_item_choose_brand_root).performClick();
        waitFor(() -> signUp.findViewById(R.id.rl_car_style) != null);
        signUp.findViewById(R.id.rl_car_style).performClick();
        ((EditText) signUp.findViewById(R.id.et_tel_no)).setText(phone);
        ((EditText) signUp.findViewById(R.id.et_name)).setText(name);
        return signUp;
    }
}
