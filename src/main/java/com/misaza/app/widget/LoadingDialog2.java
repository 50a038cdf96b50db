/*
 * Shows a loading dialog that closes itself after a fixed wait. create() keeps the newest dialog
 * in a static field. Each show* method runs a hook and, if a DismissCallback is already set,
 * routes the Dialog's dismiss event to it. It then schedules a 500 ms wait, after which the dialog
 * is dismissed on the main thread and onDelayFinished runs. The empty protected methods are hooks
 * for subclasses.
 */
package com.misaza.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.misaza.app.R;

public class LoadingDialog2 extends Dialog {

    View contentView;
    LinearLayout rootLayout;
    public static final int TYPE_LOADING = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAILURE = 2;

    ImageView topImageView, middleImageView, bottomImageView;
    AnimationDrawable frameAnimation;

    Animation fadeAnimation;
    DismissCallback dismissListener;

    Context context;
    /**
     * Assigned only by create(), which replaces any earlier dialog each time it is called.
     */
    public static LoadingDialog2 instance;


    public LoadingDialog2(Context context) {
        super(context);
        // Outside touches never close it, but setCancelable(true) below still lets Back cancel it.
        setCanceledOnTouchOutside(false);
        this.context = context;
        contentView = getLayoutInflater().inflate(R.layout.loading_layout, null);

        rootLayout = (LinearLayout) contentView.findViewById(R.id.ll_root);

        setCancelable(true);
        setContentView(contentView);
    }

    public static LoadingDialog2 create(Context context) {
        instance = new LoadingDialog2(context);
        return instance;
    }

    /**
     * Runs on the main thread right after the delayed dismiss.
     */
    protected void onDelayFinished() {

    }

    // dismisses the dialog after a short delay
    protected void runDelayedDismiss() {
        // The sleep runs on a background thread so the UI isn't blocked. onPostExecute runs back
        // on the main thread, where dismiss() may be called, and it calls the hook only after
        // dismissing.
        new AsyncTask<String, Integer, Long>() {
            protected Long doInBackground(String... params) {
                SystemClock.sleep(500);
                return null;
            }

            protected void onPostExecute(Long aLong) {
                super.onPostExecute(aLong);
                LoadingDialog2.this.dismiss();
                onDelayFinished();
            }
        }.execute();
    }

    public void setMessage(String message) {

    }


    public void onReset() {
    }


    protected void onBeforeShow() {
    }

    protected void onBeforeDismiss() {
    }


    /**
     * The bridge is registered only if a callback exists at this moment, so setDismissListener
     * must come first. The callback itself is looked up when the dialog closes. This method does
     * not call show(); it only schedules the dismissal.
     */
    public void showTimed() {
        onBeforeShow();
        if (dismissListener != null) {
            setOnDismissListener(new OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    dismissListener.onDismiss();
                }
            });
        }
        runDelayedDismiss();
    }

    public void showTimedWithText(String text) {
        onBeforeShow();
        if (dismissListener != null) {
            setOnDismissListener(new OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    dismissListener.onDismiss();
                }
            });
        }
        runDelayedDismiss();
    }

    public void showWithCancel() {
        // Calls the onBeforeDismiss hook where the timed variants call onBeforeShow; the remaining
        // steps are the same.
        onBeforeDismiss();
        if (dismissListener != null) {
            setOnDismissListener(new OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    dismissListener.onDismiss();
                }
            });
        }
        runDelayedDismiss();
    }


    public void showWithCancelText(String text) {
        onBeforeDismiss();
        if (dismissListener != null) {
            setOnDismissListener(new OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    dismissListener.onDismiss();
                }
            });
        }
        runDelayedDismiss();
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public DismissCallback getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void show() {
        // Returns without showing if the owning Activity is finishing, because a window can't be
        // added for it then. The context must be an Activity, or this cast throws
        // ClassCastException.
        if (((Activity) context).isFinishing())
            return;
        super.show();
    }
}
