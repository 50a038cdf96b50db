/*
 * Fetches one page of car list entries for a position id and passes the outcome to the view. Each
 * request subscribes on the RxJava io scheduler and delivers on the Android main thread. Every
 * request is tracked in one composite, so onAction cancels all pending requests at once.
 */
package com.misaza.app.search;

import com.misaza.app.data.response.CarListResponse;

import repository.SearchRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 车辆列表的Presenter
 */

public class CarListPresenter implements CarListContract.Presenter {

    private final CarListContract.View2 view;
    private final SearchRepository repository;
    private final CompositeDisposable disposables;

    public CarListPresenter(CarListContract.View2 view, SearchRepository repository) {
        this.view = view;
        // The presenter registers with the view before repository and disposables are assigned. If
        // the view calls loadCarList inside onResult2, it finds those fields still null.
        this.view.onResult2(this);
        this.repository = repository;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onAction() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void loadCarList(final int pageNum, String positionId) {
        Disposable disposable = repository.loadCarList(pageNum, positionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarListResponse>() {
                    @Override
                    public void onNext(CarListResponse ret) {
                        // A success flag with a null result list falls into the else branch, so
                        // the header message is shown as a toast instead of an empty list.
                        if (ret.isSuccess() && ret.response.result != null) {
                            view.showCarList(ret.response.result);
                        } else {
                            view.showToast(ret.responseHeader.message);
                        }
                    }
                    @Override
                    public void onComplete() {
                        // The indicator is switched off on both completion and error, but nothing
                        // in this class switches it on.
                        view.setLoadingIndicator(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }

                });
        // After onAction has disposed the composite, RxJava disposes anything added to it at once,
        // so later loads deliver nothing.
        disposables.add(disposable);
    }


}
