/*
 * Sends brand, sign-up and auto-show requests, each on the RxJava IO scheduler. Every response
 * goes back on the Android main thread to the object passed to the constructor, which this
 * instance registers with through onResult2. Brand and sign-up calls go through CarApiService, and
 * auto-show lists go through ApiRepository. All subscriptions share one CompositeDisposable, which
 * onAction disposes. The two auto-show loads differ only in their paging arguments and in which
 * callback receives the list.
 */
package com.misaza.app.festival;

import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.AutoShowListResponse;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.SignUpResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FestivalPresenter implements SignUpContract.SignUpView {

    /**
     * Receives every loaded response and loading-flag change; it is the same object the
     * constructor registers this instance with.
     */
    private final SignUpContract.SignUpPresenter view;
    private final CarApiService repository;
    /**
     * Used only by the two auto-show loads.
     */
    private final ApiRepository autoShowRepository;
    /**
     * Holds the subscriptions from all five request methods; once onAction disposes it, later
     * additions are disposed on arrival.
     */
    private final CompositeDisposable disposables;

    public FestivalPresenter(SignUpContract.SignUpPresenter presenter) {
        this.view = presenter;
        // Called before repository, autoShowRepository and disposables are set, so the callee must
        // not trigger a request while handling onResult2.
        this.view.onResult2(this);
        this.repository = new CarApiService();
        this.autoShowRepository = new ApiRepository();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Disposes the single container that every load method adds its subscription to.
     */
    @Override
    public void onAction() {
        // disposables is final and set in the constructor, so it can be null here only if onAction
        // runs from inside onResult2 during construction.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void loadBrandCars(int cityId, int brandId) {
        // onComplete and onError are exclusive under the Rx contract, so the indicator is cleared
        // exactly once per request.
        Disposable sub = repository.getBrandCarsById(cityId, brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BrandCarListResponse>() {
                    @Override
                    public void onNext(BrandCarListResponse brandCarListResponse) {
                        // Delivered on the main thread because of observeOn, so the receiver may
                        // touch views directly.
                        view.onBrandCarListLoaded(brandCarListResponse);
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
        // The request goes out as soon as subscribeWith runs; adding to disposables afterwards
        // only tracks it for cancellation.
        Disposable sub = repository.getAllCarBrands().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarBrandResponse>() {
                    @Override
                    public void onNext(CarBrandResponse carBrandResponse) {
                        // Failed brand responses are dropped; only the indicator is cleared.
                        if (carBrandResponse.isSuccess()) {
                            view.onCarBrandLoaded(carBrandResponse);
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
    public void signUp(int brandId, int styleId, String phone, String autoShowId, int cityId, int type) {
        // Calls signUpGroupBuy, passing autoShowId in the slot where FestivalDataPresenter's
        // signUp passes a name.
        disposables.add(repository.signUpGroupBuy(brandId, styleId, phone, autoShowId, cityId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SignUpResponse>() {
                    @Override
                    public void onNext(SignUpResponse signUpResponse) {
                        view.onSignUpLoaded(signUpResponse);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A sign-up failure is only logged; the receiver sees just the indicator
                        // turning off.
                        view.setLoadingIndicator(false);
                    }
                }));
    }

    @Override
    public void loadCityAutoShows(int cityId) {
        // Passes 0 for both paging arguments and reports through onAutoShowListRefreshed.
        // loadAutoShowPage instead forwards pageNum and pageSize and reports through
        // onAutoShowListLoaded.
        disposables.add(autoShowRepository.getAutoShowList(cityId, 0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AutoShowListResponse>() {
                    @Override
                    public void onNext(AutoShowListResponse autoShowListResponse) {
                        // A false isSuccess skips the callback, but the stream still completes and
                        // clears the indicator.
                        if (autoShowListResponse.isSuccess()) {
                            view.onAutoShowListRefreshed(autoShowListResponse);
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only reach the log; the receiver just sees the indicator turn
                        // off.
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }
                }));
    }


    @Override
    public void loadAutoShowPage(int cityId, int pageNum, int pageSize) {
        // As in loadCityAutoShows, a page whose isSuccess is false is dropped silently.
        disposables.add(autoShowRepository.getAutoShowList(cityId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AutoShowListResponse>() {
                    @Override
                    public void onNext(AutoShowListResponse autoShowListResponse) {
                        if (autoShowListResponse.isSuccess()) {
                            view.onAutoShowListLoaded(autoShowListResponse);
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
                }));

    }
}
