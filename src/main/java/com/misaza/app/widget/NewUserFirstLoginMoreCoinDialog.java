/*
 * Shows a reward message near the top of the screen and keeps at most one instance in a static
 * field. showDialog closes any visible instance and builds a new one only for an Activity context.
 * It sets the Back behaviour, places the window at the top center and shows it unless the Activity
 * is finishing. Tapping the background opens TaskCenterActivity and closes the dialog; the close
 * icon only closes it. dismiss() clears the field on every path.
 */
package com.misaza.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.ui.task.TaskCenterActivity;

/**
 * 展示任务中心过来的新用户首次登录领取的奖励.
 */
public class NewUserFirstLoginMoreCoinDialog extends Dialog {

    private static volatile NewUserFirstLoginMoreCoinDialog instance;
    /**
     * @param msg
     */
    private NewUserFirstLoginMoreCoinDialog(final Context context, String msg) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_new_user_first_login_more_coin);
        ImageView bg = (ImageView) findViewById(R.id.iv_dialog_new_user_of_more_bg);
        ImageView delete = (ImageView) findViewById(R.id.iv_dialog_new_user_of_more_delete);
        TextView text = (TextView)findViewById(R.id.tv_dialog_new_user_of_more_text);
        text.setText(msg);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 任务中心
                context.startActivity(new Intent(context,TaskCenterActivity.class));
                // The activity starts before the dialog closes. The context was captured by the
                // constructor, so it stays usable after dismiss() clears the static field.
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

    public static void showDialog(Context context, boolean cancelable, String msg) {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // Comes after the old dialog is closed, so a non-Activity context removes a visible dialog
        // without showing a new one.
        if (!(context instanceof Activity)) return;
        instance = new NewUserFirstLoginMoreCoinDialog(context, msg);
        // true lets Back cancel the dialog; the show helpers in this class always pass true.
        instance.setCancelable(cancelable);
        Window window = instance.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        // 100 pixels below the top edge, since top gravity makes y count from there; that is half
        // the offset NewUserFirstLoginCoinDialog uses.
        wlp.y = 100;
        window.setAttributes(wlp);
        if (instance != null && !instance.isShowing() && !((Activity) context).isFinishing()){
            instance.show();
        }
    }

    public static void dismissInstance() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // Cleared whether or not anything was showing, so later calls always start from an empty
        // field.
        instance = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }


}
