/*
 * Fetches the lists shown on the personal-center screen and submits a group-buy sign-up. Each
 * request is subscribed on the IO scheduler and observed on the Android main thread. Requests are
 * independent and nothing orders them, so several may run at once and the view must accept results
 * in any order. All subscriptions share one CompositeDisposable that onAction disposes, and any
 * request started after that is disposed as soon as it is added.
 */
package com.misaza.app.my;

import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.AutoShowListResponse;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.SignUpResponse;
import com.misaza.app.data.response.TicketListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves every MyCenterContract request. Tickets and auto shows come from repository; brands,
 * brand cars and sign-up come from carRepository. Each request hides the loading indicator on
 * error or completion; only loadTickets also reports a load error, and signUp a failed sign-up.
 */
public class MyCenterPresenterImpl implements MyCenterContract.Presenter {

    private final MyCenterContract.View2 view;
    private final ApiRepository repository;
    private final CarApiService carRepository;
    /**
     * Holds every live subscription of this presenter; onAction disposes it.
     */
    private final CompositeDisposable disposables;

    public MyCenterPresenterImpl(MyCenterContract.View2 view) {
        this.view = view;
        // Registered before the repositories are created, so the view must only keep the reference
        // here and start no request.
        view.onResult2(this);

        this.repository = new ApiRepository();
        this.carRepository = new CarApiService();
        disposables = new CompositeDisposable();
    }

    @Override
    public void onAction() {
        // Disposing, rather than clearing, leaves the presenter unable to run further requests, so
        // the screen needs a new instance to load again.
        disposables.dispose();
    }

    @Override
    public void loadTickets(String phone) {
        Disposable disposable = repository.getTicketList(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TicketListResponse>() {
                    @Override
                    public void onNext(TicketListResponse value) {
                        // Unsuccessful ticket responses are dropped without notice; only a stream
                        // error reaches showLoadError.
                        if (value.isSuccess()) {
                            view.showTickets(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error skips onComplete, so the indicator must be hidden here before
                        // the error is reported.
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                        view.showLoadError();
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }
                });
        // Tracked so onAction cancels it; a request started after onAction is disposed at once.
        disposables.add(disposable);
    }

    @Override
    public void loadBrandCars(int cityId, int brandId) {
        Disposable disposable = carRepository.getBrandCarsById(cityId, brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BrandCarListResponse>() {
                    @Override
                    public void onNext(BrandCarListResponse value) {
                        // Unlike the other loaders, this one passes the brand-car response to the
                        // view without an isSuccess check, so the view must handle failed
                        // responses itself.
                        view.showBrandCars(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed brand-car request shows no message; the view only loses its
                        // indicator.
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

    @Override
    public void loadCarBrands(int cityId) {
        Disposable disposable = carRepository.getAllCarBrands()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarBrandResponse>() {
                    @Override
                    public void onNext(CarBrandResponse value) {
                        // Only successful brand responses are shown; failures and errors leave the
                        // view unchanged apart from the hidden indicator.
                        if (value.isSuccess()) {
                            view.showCarBrands(value);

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

    @Override
    public void signUp(int brandId, int styleId, String phone, String autoShowId, int cityId, int type) {

        // The arguments go to signUpGroupBuy in the order they arrive, with type last.
        Disposable disposable = carRepository.signUpGroupBuy(brandId, styleId, phone, autoShowId, cityId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SignUpResponse>() {
                    @Override
                    public void onNext(SignUpResponse value) {
                        // The result is passed on whether or not it reports success, so
                        // showSignUpResult decides how to present a rejected sign-up.
                        view.showSignUpResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides the indicator and tells the user the sign-up failed.
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                        view.showToast("提交失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Normal completion only hides the indicator; any success message must
                        // come from showSignUpResult.
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadAutoShows(int cityId) {
        // Only the city id varies here. The page number and page size are always sent as 0.
        Disposable disposable=repository.getAutoShowList(cityId,0,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AutoShowListResponse>() {
                    @Override
                    public void onNext(AutoShowListResponse value) {
                        // Only successful auto-show lists are shown; an error just hides the
                        // indicator.
                        if (value.isSuccess()) {
                            view.showAutoShows(value);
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
