/*
 * Loads city data for a CityView over the network with RxJava. Requests run on the io scheduler
 * and results are delivered to the view on the Android main thread. Every subscription goes into
 * one CompositeDisposable, which onAction disposes; results still pending are then dropped, and
 * anything added afterwards is disposed at once. A successful open-city result is also saved under
 * the cache key "city". loadCachedCities reads it back when offline or after a failed location
 * lookup.
 */
package com.misaza.app.city;

import com.misaza.app.city.CityContract.CityPresenter;
import com.misaza.app.city.CityContract.CityView;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.entity.OpenCityEntity;
import com.misaza.app.data.response.CityResponse;
import com.misaza.app.data.response.OpenCityResponse;
import com.misaza.app.util.CacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public class CityPresenterImpl implements CityPresenter {
    private final CarApiService repository;
    private final CityView view;
    private final CompositeDisposable disposables;

    public CityPresenterImpl(CityView view, CarApiService repository) {
        this.view = view;
        // The view receives this presenter before repository and disposables are assigned, so
        // during onResult2 the view must only store the reference and not call any load method.
        this.view.onResult2(this);
        this.repository = repository;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onAction() {
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void loadOpenCities(int type) {
        Disposable disposable = repository.getOpenCity(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<OpenCityResponse>() {
                    @Override
                    public void onNext(OpenCityResponse response) {
                        // A failed response, or one without open cities, leaves the shown list
                        // unchanged; only onComplete or onError then clears the loading indicator.
                        if (response.isSuccess()) {
                            if (response.response != null && response.response.result.openCitys != null) {
                                view.showOpenCities(response.response.result.openCitys);
                                // The whole result object is cached because loadCachedCities casts
                                // the value under the same key back to
                                // OpenCityResponse.Response.Result.
                                cacheCities(response.response.result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public void loadCityByLocation(String longitude, String latitude) {
        Disposable disposable = repository.getCities(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CityResponse>() {
                    @Override
                    public void onNext(CityResponse response) {
                        if (response.isSuccess()) {
                            if (response.response != null) {
                                view.onCityLocated(response.response.result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // When a location lookup fails, the list cached by an earlier load is
                        // shown instead, if there is one.
                        throwable.printStackTrace();
                        view.setLoadingIndicator(false);
                        loadCachedCities();
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void cacheCities(Serializable serializable) {
        CacheUtils.putSerializable("city", serializable);
    }

    @Override
    public void loadCachedCities() {
        OpenCityResponse.Response.Result cacheRes = (OpenCityResponse.Response.Result) CacheUtils.getSerializable("city");
        // If nothing is cached or the cache has no open-city map, nothing happens and the view
        // keeps what it already shows.
        if (cacheRes != null) {
            TreeMap<String, List<OpenCityEntity>> openCitys = cacheRes.openCitys;
            if (openCitys != null) {
                view.showOpenCities(openCitys);
            }
        }
    }

}
