/*
 * Runs a verification form: the user enters a name, bank card number, ID card number and phone
 * number, requests a verification code and submits all five values. The activity creates a
 * VerifyPresenter but keeps only the presenter passed to onResult2. Requesting a code, submitting
 * and onDestroy all use that field. Replies come back through onCodeSent, which starts a 60-second
 * countdown on the code button. They also come through showVerifyResult, which on a result of 1
 * posts UpdateUserInfoEvent and opens VerifiedInfoActivity.
 */
package com.misaza.app.verified;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.data.UserApiService;
import com.misaza.app.data.response.VerifyResultResponse;
import com.misaza.app.rxbus.UpdateUserInfoEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class VerifiedActivity extends BaseActivity implements VerifyContract.View2 {
    private VerifyContract.Presenter presenter;

    /**
     * Countdown length in seconds. The interval emits countdownSeconds + 1 ticks, so the button
     * shows 60s down to 0s.
     */
    private static final int countdownSeconds = 60;
    @BindView(R.id.iv_certified_back)
    ImageView ivCertifiedBack;
    @BindView(R.id.iv_name_clear)
    ImageView ivNameClear;
    @BindView(R.id.ll_bank_belong)
    LinearLayout llBankBelong;
    @BindView(R.id.iv_bank_card_clear)
    ImageView ivBankCardClear;
    @BindView(R.id.iv_id_card_clar)
    ImageView ivIdCardClar;
    @BindView(R.id.ll_phone_no)
    LinearLayout llPhoneNo;
    @BindView(R.id.ll_verify_code)
    LinearLayout llVerifyCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_certified_submit)
    TextView tvCertifiedSubmit;
    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindColor(R.color.orange_ff8125)
    int orangeColor;
    @BindColor(R.color.gray_b5)
    int grayB5;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.loading_progress)
    LinearLayout loadingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certified);
        ButterKnife.bind(this);
        Glide.with(this).asGif().load(R.drawable.gif_loading).into(ivLoading);
        // The new presenter is not stored here; the presenter field is filled only by onResult2
        // and stays null until that call.
        new VerifyPresenter(this, new UserApiService());
        // A missing or zero "from" extra hides the skip link; any other value shows it, and skip
        // then simply finishes like the back button.
        int from = getIntent().getIntExtra("from", 0);
        if (from == 0) {
            tvSkip.setVisibility(View.GONE);
        } else {
            tvSkip.setVisibility(View.VISIBLE);
        }
        // Only the code field is watched. Once name, bank card, ID card and phone are all filled,
        // typing a code enables submit and clearing it disables it. If any of those four is empty
        // the button state is left as it was, and edits to those fields alone never re-run this
        // check.
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(etBankCard.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(etIdCard.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(etPhoneNo.getText().toString())) {
                    return;
                }
                if (charSequence.toString().isEmpty()) {
                    tvCertifiedSubmit.setEnabled(false);
                } else {
                    tvCertifiedSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onAction();
    }

    @Override
    public void showVerifyResult(VerifyResultResponse response) {
        // Acts only on a successful response whose result is 1. Any other outcome leaves the
        // screen unchanged with no message. This activity is not finished, so it stays beneath
        // VerifiedInfoActivity.
        if (response.isSuccess() && response.response != null) {
            if (response.response.result == 1) {
                RxBus.getInstance().post(new UpdateUserInfoEvent());
                Intent intent = new Intent(this, VerifiedInfoActivity.class);
                startActivity(intent);
            }

        }
    }

    @OnClick({R.id.iv_certified_back, R.id.tv_get_verification_code, R.id.tv_certified_submit, R.id.tvSkip, R.id.iv_name_clear, R.id.iv_bank_card_clear, R.id.iv_id_card_clar, 2131362931})
    public void onViewClicked(View view) {
        // Back and skip both just finish. Each clear icon empties one field, which does not change
        // the submit button because only the code field is watched.
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                sendVerifyCode();
                break;
            case R.id.tv_certified_submit:
                submitVerification();
                break;
            case R.id.tvSkip:
            case R.id.iv_certified_back:
                finish();
                break;
            case R.id.iv_name_clear:
                etName.setText("");
                break;
            case R.id.iv_bank_card_clear:
                etBankCard.setText("");
                break;
            case R.id.iv_id_card_clar:
                etIdCard.setText("");
                break;
        }
    }

    @Override
    public void onResult2(VerifyContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onCodeSent() {
        startCountdown();
    }

    /**
     * Disables the button, then counts down on the main thread. Interval ticks 0 to 60 map to 60
     * minus the tick, so the text goes 60s, 59s down to 0s, one second apart. After the 61st tick,
     * completion re-enables the button with the default label and the orange color. The
     * subscription is handed to addDisposable.
     */
    public void startCountdown() {
        tvGetVerificationCode.setEnabled(false);
        addDisposable(
                Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                        .take(countdownSeconds + 1)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                return countdownSeconds - aLong;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                tvGetVerificationCode.setText(aLong + "s");
                                tvGetVerificationCode.setEnabled(false);
                                tvGetVerificationCode.setTextColor(grayB5);
                            }
                        })
                        .doOnComplete(new io.reactivex.functions.Action() {
                            @Override
                            public void run() throws Exception {
                                tvGetVerificationCode.setEnabled(true);
                                tvGetVerificationCode.setText(R.string.action_get_identify_code);
                                tvGetVerificationCode.setTextColor(orangeColor);
                            }
                        })
                        .subscribe()
        );
    }

    /**
     * Only checks that a phone number was typed. The loading view shown here is hidden only
     * through setLoadingIndicator(false).
     */
    private void sendVerifyCode() {
        String phoneNo = etPhoneNo.getText().toString();
        if (TextUtils.isEmpty(phoneNo)) {
            showToast("请输入手机号");
            return;
        }
        setLoadingIndicator(true);
        presenter.requestVerificationCode(phoneNo);
    }

    /**
     * Fields are checked in form order, and the first empty one shows its toast and stops the
     * submit. Contents are not otherwise validated before going to the presenter.
     */
    private void submitVerification() {
        String name = etName.getText().toString();
        String bankCardNo = etBankCard.getText().toString();
        String identitiyCardNo = etIdCard.getText().toString();
        String phoneNo = etPhoneNo.getText().toString();
        String verificationCode = etVerificationCode.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(bankCardNo)) {
            showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(identitiyCardNo)) {
            showToast("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(phoneNo)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            showToast("请输入验证码");
            return;
        }
        presenter.submitVerification(name, bankCardNo, identitiyCardNo, phoneNo, verificationCode);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setLoadingIndicator(boolean isActive) {
        if (isActive) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }
}
