/*
 * Runs each festival request on the RxJava IO scheduler and hands its result to the view on the
 * Android main thread. The constructor first registers itself with the view through onResult2,
 * then creates the shared CompositeDisposable and the CarApiService. Every load method adds its
 * subscription to that one composite. onAction disposes it, which cancels pending requests and
 * makes any later addition dispose at once.
 */
package com.misaza.app.festival;

import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.QaPromiseResponse;
import com.misaza.app.data.response.ShareResponse;
import com.misaza.app.data.response.SignUpResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * FestivalContract presenter backed by CarApiService. Each load method starts one request and puts
 * its subscription in `disposables`. On completion or error it clears the loading indicator.
 * Errors are printed; a failed sign-up also tells the user.
 */
public class FestivalDataPresenter implements FestivalContract.Presenter {

    private final FestivalContract.View2 view;
    /**
     * Owns every request subscription; once disposed, anything added to it is disposed as soon as
     * it is added, so this presenter cannot be reused after onAction.
     */
    private final CompositeDisposable disposables;
    private final CarApiService repository;

    public FestivalDataPresenter(FestivalContract.View2 view) {
        this.view = view;
        // Runs before disposables and repository are assigned, so the view must not call a load
        // method from inside onResult2, as both fields would still be null.
        this.view.onResult2(this);
        this.disposables = new CompositeDisposable();
        this.repository = new CarApiService();
    }

    @Override
    public void onAction() {
        // Cancels every in-flight request, so no further show or loading call reaches the view.
        disposables.dispose();
    }

    @Override
    public void loadShareInfo(int activityId) {
        // subscribeWith returns the observer itself, which is a Disposable, so it goes straight
        // into the composite; the request is already running by the time it is tracked.
        disposables.add(repository.getShare(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ShareResponse>() {
                    @Override
                    public void onNext(ShareResponse shareResponse) {
                        view.showShareInfo(shareResponse);
                    }

                    @Override
                    public void onComplete() {
                        // Under the Rx contract onComplete and onError are exclusive, so the
                        // indicator is cleared once per request whichever way it ends.
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only reach the log; the view gets no message for a failed share
                        // load.
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }
                }));
    }

    @Override
    public void signUp(int brandId, int styleId, String phoneNo, String name, int cityId, int type) {
        disposables.add(repository.signUp(brandId, styleId, phoneNo, name, cityId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SignUpResponse>() {
                    @Override
                    public void onNext(SignUpResponse signUpResponse) {
                        view.showSignUpResult(signUpResponse);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                        // Only sign-up surfaces a failure to the user, as a toast asking to retry
                        // later.
                        view.showToast("提交失败，请稍后重试");
                    }
                }));
    }

    @Override
    public void loadBrandCarList(int cityId, int brandId) {
        // Same pattern as the other loads, but the Disposable is held in a local before being
        // added; the effect is identical.
        Disposable sub = repository.getBrandCarsById(cityId, brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BrandCarListResponse>() {
                    @Override
                    public void onNext(BrandCarListResponse brandCarListResponse) {
                        view.showBrandCarList(brandCarListResponse);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(sub);
    }

    @Override
    public void loadCarBrands(int cityId) {
        Disposable sub = repository.getAllCarBrands().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarBrandResponse>() {
                    @Override
                    public void onNext(CarBrandResponse carBrandResponse) {
                        // A response with isSuccess false is dropped without telling the view, yet
                        // onComplete still clears the loading indicator.
                        if (carBrandResponse.isSuccess()) {
                            view.showCarBrands(carBrandResponse);
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(sub);
    }

    @Override
    public void loadQaPromise() {
        disposables.add(repository.getQaPromise()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<QaPromiseResponse>() {
                    @Override
                    public void onNext(QaPromiseResponse qaPromiseResponse) {
                        // Unlike loadCarBrands, the response is passed on without an isSuccess
                        // check, so the view must handle failed payloads itself.
                        view.showQaPromise(qaPromiseResponse);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }
                }));
    }
}
