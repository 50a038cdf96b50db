/*
 * Runs the brand screen's three network loads and delivers each result to the view. Every loader
 * subscribes on the io scheduler, observes on the Android main thread, and adds its
 * DisposableObserver to one shared CompositeDisposable, so onAction cancels all of them at once.
 * The presenter registers itself with the view in its constructor. On completion or error each
 * loader clears the loading indicator; these loaders only ever pass false, so turning it on is up
 * to whoever starts a load.
 */
package com.misaza.app.choose;

import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarModelListResponse;
import com.misaza.app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BrandPresenter implements BrandContract.Presenter
{
    private final BrandContract.View2 view;
    private final CarApiService repository;
    private final ApiRepository apiService;

    private final CompositeDisposable disposables;

    /**
     * Calls view.onResult2(this) before the fields are assigned, so the view must not start a
     * loader from inside that callback; the CompositeDisposable and the CarApiService would still
     * be null there.
     */
    public BrandPresenter(BrandContract.View2 view)
    {
        this.view = view;
        view.onResult2(this);
        repository = new CarApiService();
        apiService = new ApiRepository();
        disposables = new CompositeDisposable();
    }

    @Override
    public void onAction()
    {
        // Disposing a CompositeDisposable is terminal: any subscription a loader adds afterwards
        // is disposed at once, so loads started after onAction deliver nothing.
        disposables.dispose();
    }

    @Override
    public void loadBrandCars(int cityId, int brandId)
    {
        Disposable subscription = repository.getBrandCarsById(cityId, brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BrandCarListResponse>()
                {
                    @Override
                    public void onNext(BrandCarListResponse response)
                    {
                        // The response is forwarded without an isSuccess check, unlike in
                        // loadBrands.
                        view.showBrandCars(response);
                    }

                    @Override
                    public void onComplete()
                    {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(subscription);
    }

    @Override
    public void loadBrands(int cityId)
    {
        // Fetches every brand through getAllCarBrands. Only responses whose isSuccess is true
        // reach showBrands; an unsuccessful one still ends in onComplete, which clears the
        // indicator with nothing shown.
        Disposable subscription = repository.getAllCarBrands()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarBrandResponse>()
                {
                    @Override
                    public void onNext(CarBrandResponse response)
                    {
                        if (response.isSuccess())
                            view.showBrands(response);
                    }

                    @Override
                    public void onComplete()
                    {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(subscription);
    }

    @Override
    public void loadModels(int carStyleId)
    {
        Disposable subscription = repository.getCarModelList(carStyleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarModelListResponse>()
                {
                    @Override
                    public void onNext(CarModelListResponse response)
                    {
                        view.showModels(response);
                    }

                    @Override
                    public void onComplete()
                    {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        // Unlike the other two loaders, a failed model load also shows the
                        // exception message as a short toast before the indicator is cleared.
                        ToastUtils.showShort(e.getMessage());
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(subscription);
    }
}
