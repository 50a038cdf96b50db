/*
 * Runs the car-service requests for a screen: catalog lookups go through CarApiService, and
 * adding, updating or removing the user's car goes through ApiRepository.submitForm. Each request
 * runs on the IO scheduler and delivers its response to the ServicePresenterContract on the
 * Android main thread. It then turns the loading indicator off when it completes or fails; this
 * class never turns the indicator on. Every subscription goes into one CompositeDisposable, which
 * onAction disposes to cancel pending work. The constructor hands itself to the view before any
 * request can start.
 */
package com.misaza.app.service;

import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarModelListResponse;
import com.misaza.app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @Title: ServicePresenter
 */

public class ServicePresenter implements ServiceContract.ServiceView {
    /**
     * Receives every result and the loading state, always on the main thread because of observeOn.
     */
    private final ServiceContract.ServicePresenterContract view;
    /**
     * Catalog source for car models, brands and brand cars.
     */
    private final CarApiService carDataRepository;
    /**
     * Add, update and remove all send their map through this one submitForm call, each with an
     * actionFlag supplied by the caller.
     */
    private final ApiRepository myCarRepository;
    private final CompositeDisposable compositeDisposable;

    public ServicePresenter(ServiceContract.ServicePresenterContract view) {
        this.view = view;
        // This runs before the repositories and the CompositeDisposable are assigned, so a request
        // started from inside onResult2 would find them null.
        this.view.onResult2(this);
        carDataRepository = new CarApiService();
        myCarRepository = new ApiRepository();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAction() {
        // A disposed CompositeDisposable immediately disposes anything added to it later. Requests
        // made after onAction are therefore cancelled at once, and a new presenter is needed to
        // load again.
        compositeDisposable.dispose();
    }

    @Override
    public void loadCarModels(int styleId) {
        // onNext hands the list over. onError shows the message as a short toast and, like
        // onComplete, ends the loading indicator, so the indicator goes off once per request
        // whatever the outcome.
        Disposable disposable = carDataRepository.getCarModelList(styleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarModelListResponse>() {
                    @Override
                    public void onNext(CarModelListResponse value) {
                        view.showCarModels(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort(e.getMessage());
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void removeMyCar(int actionFlag, int carRecordId, String phone, String token) {
        // Only the record id and the credentials are sent. Failures are printed but not shown to
        // the user, unlike in addMyCar.
        Map<String, Object> params = new HashMap<>();
        params.put("actionFlag", actionFlag);
        params.put("curMyCarRecordId", carRecordId);
        params.put("phone", phone);
        params.put("token", token);
        compositeDisposable.add(myCarRepository.submitForm(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.showResult(baseResponse);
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
                }));
    }

    @Override
    public void addMyCar(int actionFlag, String phone, String token, int carModelYearId, int carTypeId, String driverDistance, String buyDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("actionFlag", actionFlag);
        params.put("phone", phone);
        params.put("token", token);
        // carModelYearId goes out as carStyleId and carTypeId as carModelId. For example,
        // addMyCar(flag, phone, token, 12, 34, ...) sends carStyleId=12 and carModelId=34.
        // driverDistance and buyDate are sent unchanged as strings.
        params.put("carStyleId", carModelYearId);
        params.put("carModelId", carTypeId);
        params.put("driverDistance", driverDistance);
        params.put("buyCarTime", buyDate);
        compositeDisposable.add(myCarRepository.submitForm(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.showResult(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort(e.getMessage());
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }
                }));
    }

    @Override
    public void loadBrandCars(int cityId, int brandId) {
        // Failures here are only printed; apart from the loading indicator turning off, the view
        // gets no callback.
        Disposable disposable = carDataRepository.getBrandCarsById(cityId, brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BrandCarListResponse>() {
                    @Override
                    public void onNext(BrandCarListResponse value) {
                        view.showBrandCars(value);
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
        compositeDisposable.add(disposable);
    }

    @Override
    public void loadCarBrands(int rootBrandId) {
        Disposable disposable = carDataRepository.getAllCarBrands()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarBrandResponse>() {
                    @Override
                    public void onNext(CarBrandResponse value) {
                        // A response whose isSuccess is false is dropped. showCarBrands is not
                        // called, and only onComplete's loading-off reaches the view.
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
        compositeDisposable.add(disposable);
    }

    @Override
    public void updateMyCar(int actionFlag, int carRecordId, String phone, String token, int carStyleId, int carModelvId, String driverDistance, String buyDate) {
        // Builds the same map as addMyCar plus curMyCarRecordId for the existing record.
        // carStyleId and carModelvId go out under carStyleId and carModelId.
        Map<String, Object> params = new HashMap<>();
        params.put("actionFlag", actionFlag);
        params.put("phone", phone);
        params.put("token", token);
        params.put("curMyCarRecordId", carRecordId);
        params.put("carStyleId", carStyleId);
        params.put("carModelId", carModelvId);
        params.put("driverDistance", driverDistance);
        params.put("buyCarTime", buyDate);
        compositeDisposable.add(myCarRepository.submitForm(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.showResult(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Update failures are printed and show no toast.
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }
                }));
    }
}
