/*
 * Declares the two sides of the real-name verification screen: the view shows loading, code-sent
 * and result states, and the presenter submits the form and requests a verification code.
 */
package com.misaza.app.verified;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.VerifyResultResponse;

public interface VerifyContract {
	interface View2 extends ResultCallback<Presenter> {
		void setLoadingIndicator(boolean loading);

		void onCodeSent();

		void showVerifyResult(VerifyResultResponse data);

		void showToast(String message);
	}

	interface Presenter extends OnActionListener {
		void submitVerification(String name, String bankCard, String idCard, String phoneNumber, String verifyCode);

		void requestVerificationCode(String phoneNo);
	}
}
