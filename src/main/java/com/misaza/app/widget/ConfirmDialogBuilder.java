/*
 * Builds a two-button confirmation dialog from an inflated layout and passes button taps to a
 * listener. Callers set the title and button texts with the chained setters, then call build(),
 * which copies the texts into the view, wires the taps and creates the Dialog. show() and
 * dismiss() do nothing until build() has run. Texts set after build() never reach the view, but
 * the listener can be set or replaced at any time.
 */
package com.misaza.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.misaza.app.R;

public class ConfirmDialogBuilder {
    /**
     * Read on each tap, not at build time; while null, taps do nothing.
     */
    public ConfirmDialogBuilder.DialogActionListener listener;
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;
    private String title;
    private String cancelText;
    private String confirmText;

    public interface DialogActionListener {
        void onConfirm();
        void onCancel();
    }

    public ConfirmDialogBuilder(Context context) {
        this.context = context;
    }

    public ConfirmDialogBuilder build() {
        View contentView = LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_find, null);
        titleView = (TextView) contentView.findViewById(R.id.delete_dialog_title);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) contentView.findViewById(R.id.tv_confirm);

        // Null or empty text keeps what the layout already shows, so setTitle("") leaves the
        // default title in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        // Taps only notify the listener and never close the dialog, so the listener must call
        // dismiss() if the dialog should go away.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(contentView);
        return this;
    }

    public void dismiss() {
        // Uses cancel() rather than dismiss(), so any cancel listener on the Dialog also fires.
        if (dialog != null) dialog.cancel();
    }

    public ConfirmDialogBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it can't be part of a setter chain.
     */
    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public ConfirmDialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public void show() {
        if (dialog != null) dialog.show();
    }
}
