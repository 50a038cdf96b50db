/*
 * Runs the search screen's requests and sends their results to a SearchContract view. The
 * constructor hands this presenter to the view, then creates a CarApiService for network calls and
 * a RecordDbRepository for local records. Each public method builds a DisposableObserver,
 * subscribes it on the io scheduler with callbacks on the main thread, and adds it to the shared
 * CompositeDisposable. onAction disposes that composite, which cancels pending work and makes any
 * later request be disposed as soon as it is added. Network failures call showError on the view,
 * while local database failures are only logged.
 */
package com.misaza.app.search;

import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.CarModelConfigurationResponse;
import com.misaza.app.db.RecordDbRepository;
import com.misaza.app.db.model.CompareCarModelRecord;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.DealPriceResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenterImpl implements SearchContract.Presenter {

    private final CarApiService dataRepository;

    private final SearchContract.View2 view;

    private final CompositeDisposable disposables;

    private final RecordDbRepository localDataSource;



    public SearchPresenterImpl(SearchContract.View2 view) {
        // The view gets this presenter before any field is assigned, so calling a load method from
        // inside onResult2 would reach null fields.
        view.onResult2(this);
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.dataRepository = new CarApiService();
        this.localDataSource = new RecordDbRepository();
    }






    @Override
    public void onAction() {
        if (disposables != null)
            disposables.dispose();
    }

    @Override
    public void loadModelConfiguration(int modelId) {
        // The configuration call takes an array of ids, so the single id is wrapped. For example,
        // modelId 42 becomes {42}.
        int[] modelIds = new int[]{modelId};
        DisposableObserver<CarModelConfigurationResponse> subscriber = new DisposableObserver<CarModelConfigurationResponse>() {
            @Override
            public void onNext(CarModelConfigurationResponse response) {
                view.showModelConfiguration(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure only showError is called. The loading indicator is switched off in
                // onComplete, which does not run after an error.
                view.showError();
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }
        };

        // The network call runs on the io scheduler, and its callbacks are posted to the main
        // thread so the view can update the UI.
        dataRepository.getCarModelConfigurations(modelIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);

        disposables.add(subscriber);
    }

    @Override
    public void loadDealPrice(int cityId, int modelId) {
        // A deal-price request is handled the same way as a configuration request: onNext shows
        // the result, onError calls showError, and onComplete clears the indicator.
        DisposableObserver<AbsResponse<DealPriceResponse>> subscriber = new DisposableObserver<AbsResponse<DealPriceResponse>>() {
            @Override
            public void onNext(AbsResponse<DealPriceResponse> response) {
                view.showDealPrice(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError();
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }
        };

        dataRepository.getDealPrice(cityId, modelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);

        disposables.add(subscriber);
    }

    @Override
    public void saveHistory(CompareCarModelRecord record) {
        // The Long passed to onNext is whatever insertCompareCarModel emits, and it is forwarded
        // to the view unchanged.
        DisposableObserver<Long> subscriber = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long id) {
                view.onHistorySaved(id);
            }

            @Override
            public void onError(Throwable e) {
                // An insert failure is only logged, so the view gets no callback.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };

        localDataSource.insertCompareCarModel(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
        disposables.add(subscriber);
    }

    @Override
    public void clearHistory() {
        // The emitted Long from countCompareCarModels is forwarded to onHistoryCleared. Errors are
        // only logged.
        DisposableObserver<Long> subscriber = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long count) {
                view.onHistoryCleared(count);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

            }

            @Override
            public void onComplete() {

            }
        };

        localDataSource.countCompareCarModels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
        disposables.add(subscriber);
    }
}
