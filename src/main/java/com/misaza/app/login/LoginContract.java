/*
 * Defines the login screen's view and its presenter so that they can be used through each other's
 * interfaces. The presenter starts requests for code login, password login, verification codes,
 * open-id checks and user info. The view gets each outcome through its own callbacks. The view
 * receives its presenter through ResultCallback, and the presenter's OnActionListener hook is
 * where LoginPresenter cancels its pending requests.
 */
package com.misaza.app.login;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.CheckOpenIdResponse;
import com.misaza.app.data.response.LoginResponse;
import com.misaza.app.data.response.UserInfoResponse;

public interface LoginContract {

    interface LoginContractView extends ResultCallback<LoginContractPresenter> {
        /**
         * LoginPresenter only ever calls this with false, when a request completes or fails, so
         * turning the indicator on is left to the caller.
         */
        void setLoadingIndicator(boolean active);

        void showToast(String msg);

        void onUserInfoResponse(UserInfoResponse userInfoResponse);

        void onLoginResponse(LoginResponse response);

        void onSendCodeSuccess();

        void onCheckOpenIdResponse(CheckOpenIdResponse response);
    }

    interface LoginContractPresenter extends OnActionListener {
        void start();

        void loginFast(String mobile, String identify_code);

        /**
         * Password login; account and password are taken as plain text and encoded like loginFast.
         */
        void loginAccount(String account, String password);

        void sendIdentifyCode(String mobile);

        void checkOpenId(String openId);

        /**
         * In LoginPresenter a failure here only logs, with no toast and no loading change.
         */
        void fetchUserInfo(String token);
    }
}
