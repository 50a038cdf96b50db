/*
 * Runs the login screen's network calls through UserApiService. Each request runs on the IO
 * scheduler and is delivered on the main thread to the view. Every subscription goes into one
 * CompositeDisposable, and onAction disposes it, which cancels all pending requests together. The
 * constructor hands the presenter to the view through onResult2.
 */
package com.misaza.app.login;

import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.UserApiService;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.CheckOpenIdResponse;
import com.misaza.app.data.response.LoginResponse;
import com.misaza.app.data.response.UserInfoResponse;
import com.misaza.app.util.Base64Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class LoginPresenter implements LoginContract.LoginContractPresenter {
    private final LoginContract.LoginContractView view;
    private final ApiRepository userService;
    private final UserApiService loginService;
    /**
     * Once disposed, a CompositeDisposable immediately disposes anything later added to it, so
     * requests started after onAction are cancelled at once.
     */
    private final CompositeDisposable compositeDisposable;

    public LoginPresenter(LoginContract.LoginContractView loginView) {
        // A null view fails here with a NullPointerException carrying this message.
        view = Objects.requireNonNull(loginView, "loginView cannot be null!");
        compositeDisposable = new CompositeDisposable();
        // This runs before the services are created, so a view that starts a request from inside
        // onResult2 would hit a null loginService.
        view.onResult2(this);

        loginService = new UserApiService();
        userService = new ApiRepository();
    }

    @Override
    public void start() {

    }

    @Override public void onAction() {
        // This cannot be undone: this presenter cannot run new requests after this call.
        compositeDisposable.dispose();
    }

    @Override
    public void loginFast(String mobile, String identify_code) {
        // Uses the same endpoint as password login, told apart only by the type string.
        login("fast_login", mobile, identify_code);
    }

    @Override
    public void loginAccount(String account, String password) {
        login("password_login", account, password);
    }

    /**
     * Both credentials are Base64-encoded by Base64Utils before sending, while the type goes as
     * is. For password login, identify_code holds the password.
     */
    private void login(String type, String mobile, String identify_code) {
        Disposable disposable = loginService.loginWithPassword(type, Base64Utils.encode(mobile), Base64Utils.encode(identify_code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoginResponse>() {
                    @Override public void onNext(LoginResponse response) {
                        // The response is passed on unchecked, so the view must decide whether the
                        // login succeeded.
                        view.onLoginResponse(response);
                    }

                    // Both the error and completion paths hide the loading indicator, so it is
                    // cleared however the request ends.
                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showToast(e.getMessage());
                        view.setLoadingIndicator(false);
                    }

                    @Override public void onComplete() {
                        view.setLoadingIndicator(false);
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override public void sendIdentifyCode(String mobile) {
        Disposable disposable =
                loginService.requestCode(Base64Utils.encode(mobile))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<BaseResponse>() {
                            @Override public void onNext(BaseResponse baseResponse) {
                                // The server's message is shown for both success and failure, but
                                // onSendCodeSuccess is reported only when isSuccess holds.
                                view.showToast(baseResponse.responseHeader.message);
                                if (baseResponse.isSuccess()) {
                                    view.onSendCodeSuccess();
                                }
                            }

                            @Override public void onError(Throwable e) {
                                e.printStackTrace();
                                view.showToast(e.getMessage());
                                view.setLoadingIndicator(false);
                            }

                            @Override public void onComplete() {
                                view.setLoadingIndicator(false);
                            }
                        });
        compositeDisposable.add(disposable);
    }

    @Override public void checkOpenId(String openId) {
        // Unlike the login calls, the open id is sent without Base64 encoding.
        Disposable disposable = loginService.getCheckOpenId(openId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CheckOpenIdResponse>() {
                    @Override public void onNext(CheckOpenIdResponse response) {
                        view.onCheckOpenIdResponse(response);
                    }

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showToast(e.getMessage());
                        view.setLoadingIndicator(false);
                    }

                    @Override public void onComplete() {
                        view.setLoadingIndicator(false);
                    }
                });
        compositeDisposable.add(disposable);

    }

    @Override public void fetchUserInfo(String token) {
        // The token is sent unchanged. On failure this only prints the stack trace, so the view
        // gets no toast and no loading change.
        DisposableObserver<UserInfoResponse> disposable = loginService.getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserInfoResponse>() {
                    @Override public void onNext(UserInfoResponse userInfoResponse) {
                        view.onUserInfoResponse(userInfoResponse);
                    }

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override public void onComplete() {

                    }
                });
        compositeDisposable.add(disposable);
    }
}
