/*
 * Shows one reward dialog at a time, held in a static field, and hides it after about two seconds.
 * Each show call dismisses any dialog still showing. It then builds a new dialog only for an
 * Activity context and shows it unless the activity is finishing. It also starts a countdown whose
 * finish dismisses the dialog. Tapping the dialog body opens the task center. The overridden
 * dismiss clears the static instance and cancels the timer, so the timer path and outside callers
 * reset the same shared state.
 */
package com.misaza.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.ui.task.TaskCenterActivity;

public class CoinRewardDialog extends Dialog {
    private static volatile CoinRewardDialog instance;
    /**
     * Static and replaced by every constructor call, so it always belongs to the most recently
     * built dialog; startHideTimer depends on a constructor having run first.
     */
    private static CountDownTimer hideTimer;

    private CoinRewardDialog(Context context, String text) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_custom_task_coin);
        LinearLayout rootView = findViewById(R.id.dialog_custom_task_coin);
        TextView tvText = findViewById(R.id.tv_dialog_text);
        tvText.setText(text);
        // 2秒后自动隐藏
        hideTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                instance.dismiss();
                hideTimer.cancel();
            }
        };
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskCenterActivity.class);
                context.startActivity(intent);
            }
        });
    }

    public static void showCoinReward(final Context context) {
        showCoinRewardDialog(context, true, "金币奖励 +200");
    }

    public static void showCoinRewardWithText(final Context context, String text) {
        showCoinRewardDialog(context, true, text);
        // showCoinRewardDialog has already started the timer for an Activity context, and it is started again here.
        if (context instanceof Activity) {
            startHideTimer();
        }
    }

    public static void showCoinRewardDialog(final Context context, boolean cancelable, String text) {

        if(null!= instance
                && instance.isShowing()){
            instance.dismiss();
        }
        // A non-Activity context still dismisses the previous dialog, but then returns before
        // building a dialog or starting the timer.
        if (!(context instanceof Activity)) {
            return;
        }
        instance = new CoinRewardDialog(context, text);
        instance.setCancelable(cancelable);
        if (null != instance
                && !instance.isShowing()
                && !((Activity) context).isFinishing()
        ) {
            instance.show();
        }
        // The timer starts whether or not show was reached, for example when the activity was
        // already finishing.
        startHideTimer();
    }

    private static void startHideTimer() {
        hideTimer.start();
    }

    public static void dismissDialog() {
        if (null != instance
                && instance.isShowing()
        ) {
            instance.dismiss();
        }
        // Cleared even when the dialog was built but never shown, so the next show call starts
        // fresh.
        instance = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
        hideTimer.cancel();
    }
}
