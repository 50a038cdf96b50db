/*
 * A dialog with a title, a message and up to two buttons, where each text is stored by the
 * constructor and only applied in onCreate. An empty or null title or button text hides that view,
 * while an empty message leaves the layout's own text. A button with no listener gets a default
 * listener built around this dialog.
 */
package com.misaza.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.misaza.app.R;

/**
 * 标题、内容和两个按钮的对话框，未传入按钮监听时使用默认监听
 */
public class MisazaMutiDialog extends Dialog {

    /**
     * These fields are read only in onCreate and have no setters, so they fix the content at
     * creation; changing them afterwards has no effect on the shown views.
     */
    private String              title;
    private String              message;
    private String              positiveText;
    private String              negativeText;
    private TextView            titleView;
    private TextView            messageView;
    private Button              positiveButton;
    private Button              negativeButton;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    Context                     context;

    public MisazaMutiDialog(Context context, int theme, String title, String message, String positiveText,
            String negativeText, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        super(context, theme);
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    /**
     * With no listeners passed, both listener fields stay null, and onCreate installs the default
     * click listeners.
     */
    public MisazaMutiDialog(Context context, int theme, String title, String message, String positiveText,
            String negativeText) {
        super(context, theme);
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    /**
     * Leaves every text null, so onCreate hides the title and both buttons and shows only the
     * layout's message text.
     */
    public MisazaMutiDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public MisazaMutiDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903352);
        titleView = (TextView) findViewById(R.id.title_text);
        messageView = (TextView) findViewById(R.id.message_text);
        positiveButton = (Button) findViewById(R.id.positive_text);
        negativeButton = (Button) findViewById(R.id.negative_text);
        // TextUtils.isEmpty treats null and "" alike, so both hide the title; for example, a
        // dialog made with a title of "" shows no title view.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        } else {
            positiveButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        // Defaults are chosen per button, so passing null for only the positive listener still
        // gives that button a default while the negative one keeps the caller's listener.
        if (positiveListener == null) {
            positiveButton.setOnClickListener(new MutiDialogPositiveClickListener(this));
        } else {
            positiveButton.setOnClickListener(positiveListener);
        }
        if (negativeListener == null) {
            negativeButton.setOnClickListener(new MutiDialogNegativeClickListener(this));
        } else {
            negativeButton.setOnClickListener(negativeListener);
        }
    }

}
