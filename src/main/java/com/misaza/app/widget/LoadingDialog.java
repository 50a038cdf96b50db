/*
 * Shows a single full-screen loading dialog with an animated GIF. It is held in a static field so
 * that show and dismiss can be called from anywhere. A new show dismisses the previous dialog
 * first and builds a new one only for an Activity that is not finishing.
 */
package com.misaza.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.misaza.app.R;

public class LoadingDialog extends Dialog {

    private static volatile LoadingDialog instance;

    private LoadingDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_custom_progress);
        ImageView imageView = findViewById(R.id.iv_gir);
        // Glide decodes the GIF resource and animates it in the image view for as long as the
        // dialog lives.
        Glide.with(context)
            .asGif()
            .load(R.drawable.gif_loading)
            .into(imageView);
    }

    public static void show(final Context context) {
        showCancelable(context, true);
    }

    public static void showCancelable(final Context context, boolean cancelable) {

        if(null!= instance
                && instance.isShowing()){
            instance.dismiss();
        }
        // A non-Activity context leaves no dialog: any old one was already dismissed above.
        if (!(context instanceof Activity)) {
            return;
        }
        instance = new LoadingDialog(context);
        instance.setCancelable(cancelable);
        if (null != instance
                && !instance.isShowing()
                && !((Activity) context).isFinishing()
        ) {
            instance.show();
        }
    }

    public static void dismissDialog() {
        if (null != instance
                && instance.isShowing()
        ) {
            instance.dismiss();
        }
        instance = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dismissing through any path clears the static reference, so a later dismissDialog call
        // does nothing.
        instance = null;
    }
}
