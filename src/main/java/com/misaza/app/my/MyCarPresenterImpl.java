/*
 * Loads the car list and removes cars on the IO scheduler, and delivers each result to the view on
 * the Android main thread. The constructor hands itself to the view before the repository and the
 * disposable set exist, so the view must only store the reference in onResult2 and must not start
 * a request there. Every subscription goes into one CompositeDisposable that onAction disposes.
 * That cancels pending requests, and any request started later is disposed as soon as it is added.
 */
package com.misaza.app.my;

import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.MyCarListResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MyCarPresenterImpl implements MyCarContract.Presenter {

    private final MyCarContract.View2 view;
    private final ApiRepository repository;
    private final CompositeDisposable disposables;

    public MyCarPresenterImpl(MyCarContract.View2 view) {
        this.view = view;
        view.onResult2(this);

        this.repository = new ApiRepository();
        disposables = new CompositeDisposable();
    }

    @Override
    public void onAction() {
        disposables.dispose();
    }

    @Override
    public void loadMyCars(String phone, String token) {
        Disposable disposable = repository.getMyCarList(phone, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MyCarListResponse>() {
                    @Override
                    public void onNext(MyCarListResponse value) {
                        // Only successful responses reach the view; an unsuccessful one is dropped
                        // without notice, and onComplete still hides the indicator.
                        if (value.isSuccess()) {
                            view.showMyCars(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An error ends the stream without onComplete, so the indicator has to be
                        // hidden here as well.
                        view.setLoadingIndicator(false);
                        view.showLoadError();
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }
                });
        // Tracked so that onAction can cancel the request if the screen goes away before the
        // answer arrives.
        disposables.add(disposable);
    }

    @Override
    public void removeMyCar(int carId) {
        Map<String, Object> paramMap = new HashMap<>();
        // Removal goes through the generic submitForm call. The map carries the record id,
        // actionFlag 2 and the signed-in user's token.
        paramMap.put("curMyCarRecordId", carId);
        paramMap.put("actionFlag", 2);
        paramMap.put("token", AppPrefs.getToken());
        Disposable disposable = repository.submitForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse value) {
                        // A failed removal reports nothing to the view; only the indicator is
                        // cleared.
                        if (value.isSuccess()) {
                            view.showRemoveResult(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(disposable);
    }
}
