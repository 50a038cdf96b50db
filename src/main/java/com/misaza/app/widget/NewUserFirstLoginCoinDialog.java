/*
 * Shows a reward message near the top of the screen, keeping at most one instance in a static
 * field. The show methods all go through showDialog, which closes any visible instance and builds
 * a new one only for an Activity context. It pins the window to the top center and shows it unless
 * the Activity is finishing. The background and the close icon both just close it, and dismiss()
 * clears the field on every path.
 */
package com.misaza.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;

/**
 * 展示任务中心过来的新用户首次登录领取的奖励.
 */
public class NewUserFirstLoginCoinDialog extends Dialog {

    private static volatile NewUserFirstLoginCoinDialog instance;
    /**
     * @param msg
     */
    private NewUserFirstLoginCoinDialog(Context context, String msg) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_new_user_first_login_coin);
        ImageView bg = (ImageView) findViewById(R.id.iv_dialog_new_user_bg);
        ImageView delete = (ImageView) findViewById(R.id.iv_dialog_new_user_delete);
        TextView text = (TextView)findViewById(R.id.tv_dialog_new_user_text);
        text.setText(msg);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls this dialog's own dismiss(); the override below still clears the static
                // field, so tapping here has the same effect as the close icon.
                dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInstance();
            }
        });
    }

    public static void showDefault(Context context) {
        // Fixed message used when no text is given; showWithMessage passes the caller's text
        // instead.
        showDialog(context, true, "金币奖励 +200");
    }

    /**
     * 设置文字
     * @param context
     * @param msg
     */
    public static void showWithMessage(Context context,String msg) {
        showDialog(context, true, msg);
    }

    /**
     * 控制点击其他区域之外是否可以消失对话框
     * @param context
     * @param cancelable
     * @param msg
     */
    public static void showDialog(Context context, boolean cancelable, String msg) {
        // Keeps a single dialog on screen: a visible one is closed first, and its dismiss() nulls
        // the field.
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        if (!(context instanceof Activity)) return;
        instance = new NewUserFirstLoginCoinDialog(context, msg);
        // cancelable decides whether back can cancel the dialog, as the doc comment above says.
        instance.setCancelable(cancelable);
        // Top gravity makes LayoutParams.y count down from the top edge, in pixels, so the dialog
        // sits 200 pixels below the top, centered horizontally.
        Window window = instance.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        wlp.y = 200;
        window.setAttributes(wlp);
        // If the Activity is finishing, the dialog is built and placed but never shown; the next
        // showDialog replaces it.
        if (instance != null && !instance.isShowing() && !((Activity) context).isFinishing()){
            instance.show();
        }
    }

    public static void dismissInstance() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // Cleared even when nothing was showing, so a built but unshown dialog is dropped as well.
        instance = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }


}
