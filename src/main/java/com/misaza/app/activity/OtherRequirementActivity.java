/*
 * Edits a free-text requirement of at most MAX_LENGTH characters and hands it back to the caller.
 * Text passed in EXTRA_REQUIREMENT_CONTENT is cut to that length and placed in the editor, and a
 * ContentTextWatcher then marks the text as edited and keeps the remaining-character count
 * current. Saving puts the text into the starting intent and returns it with RESULT_OK. Back and
 * the toolbar button ask for confirmation through MultiDialogRound only after the text has
 * changed. onCreate calls fillContent before setListeners, so prefilled text does not count as an
 * edit.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.views.MultiDialogRound;

public class OtherRequirementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * countText shows MAX_LENGTH minus the current length, floored at 0.
     */
    private static final int MAX_LENGTH = 200;

    public static final String EXTRA_REQUIREMENT_CONTENT = "extra_requirement_content";

    private ImageView backButton;
    private TextView titleText;
    private TextView submitButton;
    /**
     * These fields are package-visible so the nested listener classes can reach them.
     */
    TextView countText;
    EditText contentEdit;
    /**
     * Set by ContentTextWatcher on any change, even one that restores the original text. It
     * decides whether leaving needs confirmation.
     */
    boolean edited;
    /**
     * Kept here so ExitDialogListener can dismiss the dialog before finishing.
     */
    MultiDialogRound dialog;

    private void fillContent() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        String content = intent.getStringExtra(EXTRA_REQUIREMENT_CONTENT);
        if (TextUtils.isEmpty(content))
            return;
        // For example, 250 characters passed in become the first 200, and the count then shows 0.
        if (content.length() > MAX_LENGTH) {
            content = content.substring(0, MAX_LENGTH);
        }
        contentEdit.setText(content);
        // Places the cursor after the last character.
        contentEdit.setSelection(content.length());
        int count = MAX_LENGTH - content.length();
        if (count < 0) {
            count = 0;
        }
        countText.setText("" + count);
    }

    private void confirmExit() {
        if (edited) {
            // The title is empty. Confirming runs ExitDialogListener, which closes the dialog and
            // this screen without returning the text.
            dialog = new MultiDialogRound(mContext, R.style.dialog_common, "",
                    getResources().getString(R.string.message_exit_confirm),
                    getResources().getString(R.string.common_cancel),
                    getResources().getString(R.string.common_ok),
                    null, new ExitDialogListener(this));
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void getViews() {
        backButton = (ImageView) findViewById(R.id.tool_bar_back);
        titleText = (TextView) findViewById(R.id.tv_tool_title);
        submitButton = (TextView) findViewById(R.id.save_button);
        countText = (TextView) findViewById(R.id.count_tv);
        contentEdit = (EditText) findViewById(R.id.other_requirement_edit);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation instead of closing at once.
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_back:
                confirmExit();
                break;
            case R.id.save_button:
                // The result reuses the intent that started this screen, so its other extras
                // travel back along with the text. Without an intent, the screen closes without
                // setting a result.
                Intent intent = getIntent();
                if (intent != null) {
                    intent.putExtra(EXTRA_REQUIREMENT_CONTENT, contentEdit.getText().toString());
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_requirement);
        getViews();
        setViews();
        fillContent();
        setListeners();
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
    }

    @Override
    public void setViews() {
        titleText.setText(R.string.other_requirements);
        submitButton.setText(R.string.common_ok);
        submitButton.setVisibility(View.VISIBLE);
    }

    /** The confirm button of the leave dialog: leaves without handing the text back. */
    static class ExitDialogListener implements View.OnClickListener {
        private final OtherRequirementActivity activity;

        ExitDialogListener(OtherRequirementActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // dialog is assigned in confirmExit before this listener can be triggered.
            activity.dialog.dismiss();
            activity.finish();
        }
    }

    /** Marks the text edited and shows how many characters are left. */
    static class ContentTextWatcher implements TextWatcher {
        private final OtherRequirementActivity activity;

        ContentTextWatcher(OtherRequirementActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            activity.edited = true;
            // For example, 150 characters typed show 50, and 230 show 0.
            activity.countText.setText("" + Math.max(0, MAX_LENGTH - s.length()));
        }
    }

}
