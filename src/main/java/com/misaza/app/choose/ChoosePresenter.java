/*
 * Drives the choose screen: each load method starts one request from CarApiService, ApiRepository
 * or the local RecordDbRepository, and forwards the result to the matching show method of the
 * view. Network and database work is subscribed on the io scheduler, and the loaders observe
 * results on the Android main thread. All subscriptions share one CompositeDisposable, so onAction
 * cancels them together and makes any later load a no-op. Errors are printed; some loaders also
 * clear the loading indicator or call showError, while search history, popular brands and
 * conditions do neither.
 */
package com.misaza.app.choose;

import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.entity.PopCarModelEntity;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarStyleSearchResultCountResponse;
import com.misaza.app.data.response.ConditionResponse;
import com.misaza.app.data.response.PopCarModelListResponse;
import com.misaza.app.data.response.PopularBrandResponse;
import com.misaza.app.db.RecordDbRepository;
import com.misaza.app.db.model.ScanRecord;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ChoosePresenter implements ChooseContract.Presenter
{
    private final ChooseContract.View2 view;
    private final CarApiService chooseRepository;
    private final ApiRepository apiService;

    private final CompositeDisposable disposables;
    private final RecordDbRepository historyRepository;

    /**
     * Registers with the view through onResult2 before the repositories and the
     * CompositeDisposable are created, so a load started from inside that callback would find them
     * still null.
     */
    public ChoosePresenter(ChooseContract.View2 view)
    {
        this.view = view;
        view.onResult2(this);
        chooseRepository = new CarApiService();
        apiService = new ApiRepository();
        disposables = new CompositeDisposable();
        historyRepository = new RecordDbRepository();
    }

    // Unix time in seconds, as a string
    private String currentTimestamp()
    {
        // Integer division drops the milliseconds before the string concatenation: 12345678 ms
        // gives "12345".
        return System.currentTimeMillis() / 1000 + "";
    }

    @Override
    public void onAction()
    {
        // After dispose, the CompositeDisposable disposes anything added to it immediately, so
        // this call ends the presenter's use and a new presenter is needed for further loads.
        disposables.dispose();
    }

    @Override
    public void loadBrandCarList(int cityId, String brandKey)
    {
        // Cars are looked up by a string brand key here, whereas BrandPresenter loads a brand's
        // cars by numeric id. Failures are also logged through ALog before the indicator is
        // cleared.
        Disposable subscription = chooseRepository.getBrandCars(cityId, brandKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BrandCarListResponse>()
                {
                    @Override
                    public void onNext(BrandCarListResponse response)
                    {
                        // The response is shown without an isSuccess check.
                        view.showBrandCarList(response);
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
                        com.blankj.ALog.d(e.getMessage());
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(subscription);
    }

    @Override
    public void loadSearchHistory()
    {
        // Reads the saved ScanRecord list from the database and shows it as given. An error is
        // only printed, so the view is not called and the loading indicator is left untouched.
        disposables.add(historyRepository.loadScanRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<ScanRecord>>()
                {
                    @Override
                    public void onNext(List<ScanRecord> records)
                    {
                        view.showSearchHistory(records);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                }));
    }

    @Override
    public void loadPopularBrands(int cityId)
    {
        // The cityId goes straight to ApiRepository. A null or unsuccessful response is dropped
        // without calling the view, and failures are only printed.
        disposables.add(apiService.getPopularBrands(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PopularBrandResponse>()
                {
                    @Override
                    public void onNext(PopularBrandResponse response)
                    {
                        if (response != null && response.isSuccess())
                            view.showPopularBrands(response);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                }));
    }

    @Override
    public void loadPopCarModels(int cityId, int count)
    {
        // The count is passed unchanged to the request. On failure the indicator is cleared first,
        // and then showError is called.
        Disposable subscription = chooseRepository.getPopCarModels(cityId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PopCarModelListResponse>()
                {
                    @Override
                    public void onNext(PopCarModelListResponse response)
                    {
                        view.showPopCarModels(response);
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
                        view.showError();
                    }
                });
        disposables.add(subscription);
    }

    @Override
    public void loadSearchResultCount(Map<String, Object> queryMap)
    {
        // Sends the caller's query map unchanged. The resulting count goes to the view, and a
        // failure clears the indicator and calls showError.
        DisposableObserver<CarStyleSearchResultCountResponse> subscription = chooseRepository.getCarStyleSearchResultCount(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarStyleSearchResultCountResponse>()
                {
                    @Override
                    public void onNext(CarStyleSearchResultCountResponse response)
                    {
                        view.showSearchResultCount(response);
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
                        view.showError();
                    }
                });
        disposables.add(subscription);
    }

    @Override
    public void saveSearchHistory(PopCarModelEntity modelEntity)
    {
        // The lookup of an existing record for this style runs synchronously on the calling thread
        // before any insert; only the insert itself is subscribed on the io scheduler.
        ScanRecord record = historyRepository.findScanRecordByStyleId(modelEntity.styleId);
        // A new record gets the current timestamp as its car name, while an existing record keeps
        // the car name it already has.
        if (record == null)
        {
            record = new ScanRecord();
            record.setCarName(currentTimestamp());
        }
        // The style id is stored as the scan count, the style name as the plate number and the
        // current timestamp as the city, overwriting these fields on a reused record.
        record.setScanCount(modelEntity.styleId);
        record.setPlateNumber(modelEntity.styleName);
        record.setCity(currentTimestamp());
        Observable<Long> insertObservable = historyRepository.insertScanRecord(record);
        // Each emitted id is logged, and then onSearchHistorySaved is called. A failed insert is
        // only printed, so the view gets no signal.
        disposables.add(insertObservable
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Long>()
                {
                    @Override
                    public void onNext(Long id)
                    {
                        com.blankj.ALog.d(id);
                        view.onSearchHistorySaved();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                }));
    }

    @Override
    public void loadConditions()
    {
        // Always requests conditions with the fixed argument 1. Results go to showConditions, and
        // errors are only printed without touching the indicator.
        DisposableObserver<ConditionResponse> subscription = chooseRepository.getConditions(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ConditionResponse>()
                {
                    @Override
                    public void onNext(ConditionResponse conditionResponse)
                    {
                        view.showConditions(conditionResponse);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
        disposables.add(subscription);
    }

    @Override
    public void loadCarBrands()
    {
        // Loads the full brand list. As in loadPopCarModels, a failure clears the indicator and
        // then calls showError.
        Disposable subscription = chooseRepository.getCarBrands()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarBrandResponse>()
                {
                    @Override
                    public void onNext(CarBrandResponse response)
                    {
                        view.showCarBrands(response);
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
                        view.showError();
                    }
                });
        disposables.add(subscription);
    }

    @Override
    public void loadHeaderInfo(int cityId)
    {
        // Fetches header data for the city and hands the wrapped AbsResponse to the view unopened.
        // A failure clears the indicator but does not call showError.
        disposables.add(chooseRepository.getChooseHeader(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AbsResponse<ChooseHeaderResponse>>()
                {
                    @Override
                    public void onNext(AbsResponse<ChooseHeaderResponse> headerResponse)
                    {
                        view.showHeader(headerResponse);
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
                }));
    }
}
