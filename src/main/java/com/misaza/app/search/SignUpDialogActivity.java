/*
 * A full-screen sign-up form where the user enters a phone number and submits it. A click on the
 * submit button checks the input: an empty value or one that PhoneUtils rejects shows a toast and
 * sends nothing. A valid number is sent through CarApiService together with a brand id and style
 * id from the launching intent and the city id from AppPrefs. The server's message is shown as a
 * toast, and the activity closes only when the request completes. A failed request shows an error
 * toast and leaves the form open for another try. The close icon ends the activity at once.
 */
package com.misaza.app.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.SignUpResponse;
import com.misaza.app.util.PhoneUtils;
import com.misaza.app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 报名弹窗，输入手机号后提交报名
 */
public class SignUpDialogActivity extends BaseActivity {

	/**
	 * These fields are null until ButterKnife.bind runs in onCreate.
	 */
	@BindView(R.id.et_phone_no)
	EditText etPhoneNo;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.ll_content)
	LinearLayout llContent;
	@BindView(R.id.iv_close)
	ImageView ivClose;

	private CarApiService dataRepository;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up_dialog);
		// Both window dimensions are stretched to match the parent, so the dialog covers the whole
		// screen.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		// Binding has to follow setContentView, because the view lookups start from the window's
		// decor view.
		ButterKnife.bind(this);

		dataRepository = new CarApiService();
	}

	/**
	 * Both ids share one handler, and the switch on the clicked view's id chooses the action.
	 */
	@OnClick({R.id.tv_submit, R.id.iv_close})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_submit:
				signUp();
				break;
			case R.id.iv_close:
				finish();
				break;
		}
	}

	private void signUp() {
		String phone = etPhoneNo.getText().toString();
		// A missing extra reads as 0, and that 0 is sent in the request as it is.
		int brandId = getIntent().getIntExtra("brandId", 0);
		int styleId = getIntent().getIntExtra("styleId", 0);
		// The empty check runs first, so the format check only ever sees non-empty input.
		if (TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
		} else if (!PhoneUtils.isMobileNumber(phone)) {
			showToast("请输入正确的手机号");
		} else {
			// The subscription is passed to the base class's addDisposable, and the last four
			// arguments are fixed values plus the saved city id.
			addDisposable(dataRepository.signUp(brandId, styleId, phone, "", AppPrefs.getCityId(), 4)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeWith(new DisposableObserver<SignUpResponse>() {
						@Override
						public void onNext(SignUpResponse response) {
							// The toast text comes from the response header's message field,
							// whatever the outcome the server reports.
							showToast(response.responseHeader.message);
						}

						@Override
						public void onError(Throwable e) {
							e.printStackTrace();
							// The activity stays open after an error, because only onComplete
							// finishes it.
							showToast("提交失败，请稍后重试");
						}

						@Override
						public void onComplete() {
							// Completion closes the dialog even if the server message reported a
							// failure.
							finish();
						}
					}));
		}
	}

	/**
	 * Every toast on this screen goes through ToastUtils.showShort.
	 */
	public void showToast(String message) {
		ToastUtils.showShort(message);
	}
}
