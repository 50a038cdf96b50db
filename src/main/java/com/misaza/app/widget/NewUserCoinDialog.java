/*
 * Shows a reward dialog with a message and keeps at most one instance in a static field.
 * showDialog closes any visible dialog first. It then builds a new one only for an Activity
 * context and shows it unless that Activity is finishing. Tapping the background opens
 * LoginActivity; the close icon only closes. Each close path ends in dismiss(), which clears the
 * static field.
 */
package com.misaza.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.login.LoginActivity;

/**
 * 展示任务中心过来的新用户首次登录领取的奖励.
 */
public class NewUserCoinDialog extends Dialog {

    private static volatile NewUserCoinDialog instance;
    /**
     * @param msg
     */
    private NewUserCoinDialog(final Context context, String msg) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_new_user_coin);
        ImageView bg = (ImageView) findViewById(R.id.iv_dialog_new_user_bg);
        ImageView delete = (ImageView) findViewById(R.id.iv_dialog_new_user_delete);
        TextView text = (TextView)findViewById(R.id.tv_dialog_new_user_text);
        text.setText(msg);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes two boolean extras, false and true. It then closes through
                // dismissInstance, which also clears the static reference.
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("isShowFirstLoginCoin",false)
                        .putExtra("isShowFirstLoginCoinOfMore",true));
                dismissInstance();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInstance();
            }
        });
    }

    public static void show(Context context,String text) {
        showDialog(context, true, text);
    }

    public static void showDialog(final Context context, boolean cancelable, String text) {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // Runs after the old dialog is closed, so a non-Activity context still removes a visible
        // dialog but shows no new one.
        if (!(context instanceof Activity)) return;
        instance = new NewUserCoinDialog(context,text);
        // cancelable decides whether back can cancel the dialog.
        instance.setCancelable(cancelable);

        // A new instance is never showing yet, so the finishing check decides. If the Activity is
        // finishing, the unshown dialog stays in the field until the next showDialog replaces it.
        if (instance != null && !instance.isShowing() && !((Activity) context).isFinishing()){
            instance.show();
        }
    }

    public static void dismissInstance() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        instance = null;
    }

    @Override
    public void dismiss() {
        // Back also reaches this, since Dialog.cancel() calls dismiss(), so no closed dialog is
        // left in the field.
        super.dismiss();
        instance = null;
    }


}
