/*
 * Lets the user edit one profile field (nickname, sex or birthday), chosen by the "editType"
 * extra, and save it to the server. initViews reads the type and prepares the text box. The save
 * button is enabled only while the box has text, and pressing it runs submitUserInfo, which sends
 * the value with the stored token and user id. A successful save goes through finishWithResult: a
 * nickname first triggers completeTask before closing, while the other fields post
 * UpdateUserInfoEvent and close at once. setLoadingIndicator shows the progress overlay for each
 * request and hides it on error or completion.
 */
package com.misaza.app.my;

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

import com.bumptech.glide.Glide;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.UserApiService;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.rxbus.UpdateUserInfoEvent;
import com.misaza.app.util.ToastUtils;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class EditPersonalInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_user_info_save)
    TextView tvUserInfoSave;
    @BindView(R.id.et_user_info)
    EditText etUserInfo;
    @BindView(R.id.iv_info_clear)
    ImageView ivInfoClear;
    @BindView(R.id.loading_progress)
    View loadingProgress;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Selects which field is edited and sent: 0 nickname, 1 sex, 2 birthday; any other value
     * leaves the request with only token and id.
     */
    private int editType;
    private UserApiService userService = new UserApiService();

    private void initViews() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, so the screen falls back to nickname editing.
        editType = intent.getIntExtra("editType", 0);
        switch (editType) {
            case 0:
                etUserInfo.setHint("");
                etUserInfo.setText(intent.getStringExtra("userName"));
                break;
            case 1:
                etUserInfo.setHint("请输入性别");
                break;
            case 2:
                etUserInfo.setHint("请输入生日，例如1995-2-3");
                break;
            default:
                break;
        }
        // The watcher is attached after the nickname is prefilled, so that initial text does not
        // change the save button; its starting state comes from the layout.
        etUserInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Enables saving only for non-empty text; clearing the box with the clear icon
                // also disables it through this callback.
                tvUserInfoSave.setEnabled(!TextUtils.isEmpty(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivInfoClear.setOnClickListener(this::clearInput);
    }

    private void clearInput(View view) {
        etUserInfo.setText("");
    }

    private void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    private void updateNickname() {
        setLoadingIndicator(true);
        // Runs the request on the io scheduler and delivers results on the main thread;
        // addDisposable keeps the subscription so it can be disposed with the activity.
        addDisposable(userService.completeTask(AppPrefs.getToken(), "MODIFY_USER_NICKNAME")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AbsResponse<TaskCompleteResponse>>() {
                    @Override public void onNext(AbsResponse<TaskCompleteResponse> taskCompleteResponseAbsResponse) {
                        // The update event is posted and the screen closed whether or not the
                        // response reports success.
                        RxBus.getInstance().post(new UpdateUserInfoEvent());
                        if (taskCompleteResponseAbsResponse.isSuccess()) {
                            taskCompleteResponseAbsResponse.getResponse().getResult();
                        }
                        finish();
                    }

                    // On failure the screen stays open with the entered text, so the user can
                    // press save again.
                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        setLoadingIndicator(false);
                    }

                    @Override public void onComplete() {
                        setLoadingIndicator(false);
                    }
                }));
    }

    private void submitUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", AppPrefs.getToken());

        switch (editType) {
            case 0:
                params.put("nick", etUserInfo.getText().toString());
                break;
            case 1:
                // Only input exactly equal to this literal maps to sex 0; any other text,
                // including the same word with surrounding spaces, sends 1.
                if ("男".equals(etUserInfo.getText().toString())) {
                    params.put("sex", 0);
                } else {
                    params.put("sex", 1);
                }
                break;
            case 2:
                // The birthday text is sent as typed, with no local parsing or format check.
                params.put("birthdayStr", etUserInfo.getText().toString());
                break;
            default:
                break;
        }
        params.put("id", AppPrefs.getUserId());

        setLoadingIndicator(true);
        addDisposable(userService
                .submitUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The server's message is shown for every response, success or not; only a
                        // success continues to finishWithResult.
                        showToast(baseResponse.responseHeader.message);
                        if (baseResponse.isSuccess()) {
                            finishWithResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }
                }));
    }

    private void finishWithResult() {
        // Nickname saves need the extra completeTask call, which posts the event and finishes on
        // its own; other types finish here directly.
        if (editType == 0) {
            updateNickname();
        } else {
            RxBus.getInstance().post(new UpdateUserInfoEvent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_info);
        ButterKnife.bind(this);
        initViews();
        // Hides the overlay once views are bound, so the screen starts without it.
        setLoadingIndicator(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_user_info_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_user_info_save:
                submitUserInfo();
                break;
            default:
                break;
        }
    }

    public void setLoadingIndicator(final boolean active) {
        // The GIF is loaded into ivLoading on every call, both when showing and when hiding the
        // overlay.
        Glide
                .with(this)
                .asGif()
                .load(R.drawable.gif_loading)
                .into(ivLoading);
        if (active) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }
}
