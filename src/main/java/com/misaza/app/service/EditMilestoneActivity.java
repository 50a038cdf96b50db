/*
 * A screen for editing the current mileage, made of a text field, a clear icon and a save action.
 * Text changes show or hide the clear icon and enable or disable saving. Save returns the entered
 * text to the caller as the "milestone" extra with RESULT_OK and closes. Back closes without
 * setting a result.
 */
package com.misaza.app.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;

import io.reactivex.functions.Consumer;

/**
 * @Description 编辑当前里程
 */
public class EditMilestoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_milestone_save)
    TextView tvMilestoneSave;
    @BindView(R.id.et_milestone)
    EditText etMilestone;
    @BindView(R.id.iv_milestone_clear)
    ImageView ivMilestoneClear;

    /**
     * Returns the raw text without checking that it is a number; the caller reads it from the
     * "milestone" extra.
     */
    private void saveMilestone() {
        Intent data = new Intent();
        data.putExtra("milestone", etMilestone.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_milestone);
        // Binding must come before the listeners below, because they use the bound fields.
        ButterKnife.bind(this);

        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the clear
        // icon is correct from the start.
        addDisposable(RxTextView.textChanges(etMilestone)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (charSequence.length() > 0) {
                            ivMilestoneClear.setVisibility(View.VISIBLE);
                        } else {
                            ivMilestoneClear.setVisibility(View.GONE);
                        }
                    }
                }));

        // This watcher is the only code that toggles the save button, so the button keeps its
        // layout state until the first edit.
        etMilestone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvMilestoneSave.setEnabled(false);
                    ivMilestoneClear.setVisibility(View.GONE);
                } else {
                    tvMilestoneSave.setEnabled(true);
                    ivMilestoneClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_milestone_save, R.id.iv_milestone_clear, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving this way sets no result, so Android reports RESULT_CANCELED to the
                // caller.
                finish();
                break;
            case R.id.tv_milestone_save:
                saveMilestone();
                break;
            case R.id.iv_milestone_clear:
                // Setting empty text fires both listeners, which hides the icon and disables
                // saving.
                etMilestone.setText("");
                break;
        }
    }
}
