/*
 * Loads one page of push messages on the IO scheduler and shows it on the Android main thread. The
 * subscription is kept in a CompositeDisposable that onAction disposes. The constructor hands
 * itself to the view before the repository exists, so the view must not load from onResult2.
 */
package com.misaza.app.my;

import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.response.PushMessageListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PushMessagePresenterImpl implements PushMessageContract.Presenter {

    private final PushMessageContract.View2 view;
    private final ApiRepository repository;
    private final CompositeDisposable disposables;

    public PushMessagePresenterImpl(PushMessageContract.View2 view) {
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
    public void loadPushMessages(String deviceToken,String userId, int pageSize, int pageNo) {
        // The device token is read from AppPrefs at call time; userId, pageSize and pageNo are
        // passed on unchanged.
        Disposable disposable = repository.getPushMessageList(AppPrefs.getUmengDeviceToken(),userId, pageSize, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PushMessageListResponse>() {
                    @Override
                    public void onNext(PushMessageListResponse value) {
                        // Every response, successful or not, is handed to the view, which must
                        // judge success itself.
                        view.showPushMessages(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error skips onComplete, so this handler has to hide the indicator and
                        // report the error itself.
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                        view.showLoadError();
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(disposable);
    }
}
