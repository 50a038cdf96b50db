/*
 * Shows the user's saved real-name verification details: on creation it binds the views, asks
 * UserApiService for the verified info with the stored token, and fills the name, ID card and bank
 * card text views when the reply reports success. A loading overlay is shown when the request
 * starts and hidden on completion or error. Network work runs on the IO scheduler and results
 * arrive on the main thread, so the view updates happen there.
 */
package com.misaza.app.verified;

import android.os.Bundle;
import android.view.View;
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
import com.misaza.app.data.entity.VerifiedInfo;
import com.misaza.app.data.response.VerifiedInfoResponse;
import com.misaza.app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class VerifiedInfoActivity extends BaseActivity {

	@BindView(R.id.iv_verified_info_back)
	ImageView ivVerifiedInfoBack;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_id_card)
	TextView tvIdCard;
	@BindView(R.id.tv_bank_card)
	TextView tvBankCard;
	@BindView(R.id.loadingProgress)
	View loadingProgress;
	@BindView(R.id.iv_loading)
	ImageView ivLoading;

	private UserApiService repository;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verified_info);
		// Binding must follow setContentView because it looks up ids in the inflated layout, and
		// loadVerifiedInfo comes after both because it touches bound views.
		ButterKnife.bind(this);
		repository = new UserApiService();
		loadVerifiedInfo();
	}

	@OnClick(R.id.iv_verified_info_back) public void onViewClicked() {
		finish();
	}

	public void loadVerifiedInfo() {
		setLoadingIndicator(true);
		// The subscription is passed to the base class's addDisposable rather than kept here.
		addDisposable(
				repository.getVerifiedInfo(AppPrefs.getToken())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						        .subscribeWith(new DisposableObserver<VerifiedInfoResponse>() {
							@Override public void onNext(VerifiedInfoResponse body) {
								// The header message is toasted for every reply, successful or
								// not, before success is checked.
								showToast(body.responseHeader.message);
								if (body.isSuccess()) {
									populateVerifiedInfo(body);
								}
							}

							@Override public void onComplete() {
								setLoadingIndicator(false);
							}

							// On failure the indicator is hidden and the error is shown; the
							// text views keep whatever the layout gave them.
							@Override public void onError(Throwable e) {
								setLoadingIndicator(false);
								showToast(e.getMessage() != null ? e.getMessage() : e.toString());
							}
						})
		);
	}

	/**
	 * Rechecks success and also requires a non-null result; if either check fails, the header
	 * message is toasted and the text views are left unchanged.
	 */
	private void populateVerifiedInfo(VerifiedInfoResponse body) {
		if (body.isSuccess()) {
			VerifiedInfo bodyResult = body.response.result;
			if (bodyResult != null) {
				tvBankCard.setText(bodyResult.bankCard);
				tvIdCard.setText(body.response.result.idCard);
				tvName.setText(body.response.result.realName);
				return;
			}
		}
		showToast(body.responseHeader.message);
	}

	private void setLoadingIndicator(boolean active) {
		// The GIF is loaded into ivLoading on every call, both when the overlay is shown and when
		// it is hidden.
		Glide.with(this).asGif().load(R.drawable.gif_loading).into(ivLoading);
		if (active) {
			loadingProgress.setVisibility(View.VISIBLE);
		} else {
			loadingProgress.setVisibility(View.GONE);
		}
	}

	private void showToast(String msg) {
		ToastUtils.showShort(msg);
	}
}
