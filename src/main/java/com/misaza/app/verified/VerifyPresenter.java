/*
 * Runs the verification requests for a View2: submitVerification sends the form fields to
 * verifyRealName, and requestVerificationCode sends the Base64-encoded phone number with the
 * stored token. Both run on the IO scheduler, report on the main thread, and join one
 * CompositeDisposable that onAction disposes. Results go back through the view's methods; the
 * presenter only ever hides the loading indicator and never shows it.
 */
package com.misaza.app.verified;

import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.UserApiService;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.VerifyResultResponse;
import com.misaza.app.util.Base64Utils;
import com.misaza.app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class VerifyPresenter implements VerifyContract.Presenter {
	private final VerifyContract.View2 view;
	private final UserApiService repository;
	private final CompositeDisposable disposables;

	public VerifyPresenter(VerifyContract.View2 view, UserApiService repository) {
		this.view = view;
		// The view receives this presenter before repository and disposables are assigned, so
		// nothing called from that callback may use them yet.
		view.onResult2(this);
		this.repository = repository;
		disposables = new CompositeDisposable();
	}

	@Override public void onAction() {
		// A disposed composite disposes anything added to it later, so a request started after
		// onAction is cancelled at once and delivers nothing.
		disposables.dispose();
	}

	@Override public void submitVerification(String name, String bankCard, String idCard, String phoneNo,
			String verificationCode) {
		Disposable disposable = repository.verifyRealName(name, bankCard, idCard, phoneNo, verificationCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<VerifyResultResponse>() {
					@Override public void onNext(VerifyResultResponse body) {
						// The reply reaches the view whatever its success flag; unlike the code
						// request, no isSuccess check happens here.
						ToastUtils.showShort(body.responseHeader.message);
						view.showVerifyResult(body);
					}

					@Override public void onComplete() {
						view.setLoadingIndicator(false);
					}

					@Override public void onError(Throwable e) {
						e.printStackTrace();
						view.showToast(e.getMessage());
						view.setLoadingIndicator(false);
					}
				});
		disposables.add(disposable);
	}

	@Override public void requestVerificationCode(String phoneNo) {
		// Only the phone number is encoded before sending; onCodeSent is called only when the
		// reply reports success.
		Disposable disposable = repository.modifyUserInfo(Base64Utils.encode(phoneNo), AppPrefs.getToken())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<BaseResponse>() {
					@Override public void onNext(BaseResponse body) {
						view.showToast(body.responseHeader.message);
						if (body.isSuccess()) {
							view.onCodeSent();
						}
					}

					@Override public void onComplete() {
						view.setLoadingIndicator(false);
					}

					@Override public void onError(Throwable e) {
						e.printStackTrace();
						view.showToast(e.getMessage());
						view.setLoadingIndicator(false);
					}
				});
		disposables.add(disposable);
	}
}
