/*
 * Backs the car-style detail screen. The constructor hands this presenter to the view and creates
 * three data sources: CarApiService for style info and related activities, ApiRepository for
 * collect and collect-query calls, and RecordDbRepository for history, favorites and scan records.
 * Most methods subscribe on the io scheduler, deliver callbacks on the main thread, and add their
 * observer to the shared CompositeDisposable, which onAction disposes. Two methods differ.
 * updateRecentStyle looks up its record on the calling thread and handles the insert result on the
 * io thread, posting a ScanEvent on RxBus. deleteFavorite calls the local store directly and
 * tracks no subscription.
 */
package com.misaza.app.search;

import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.entity.StyleInfo;
import com.misaza.app.data.response.CarCollectQueryResponse;
import com.misaza.app.data.response.CarRelativeActivityListResponse;
import com.misaza.app.data.response.CarStyleInfoResponse;
import com.misaza.app.data.response.CollectResponse;
import com.misaza.app.db.RecordDbRepository;
import com.misaza.app.db.model.CollectCarStyleRecord;
import com.misaza.app.db.model.CompareCarModelRecord;
import com.misaza.app.db.model.ScanRecord;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.rxbus.ScanEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 车型详情
 */

public class StyleDetailPresenterImpl implements StyleDetailContract.Presenter {

    private final StyleDetailContract.View2 view;

    private final CarApiService dataRepository;

    private final ApiRepository collectRepository;

    private final CompositeDisposable disposables;

    private final RecordDbRepository localDataSource;

    public StyleDetailPresenterImpl(StyleDetailContract.View2 view) {
        this.view = view;
        // The view receives this presenter before the data sources and the composite are assigned,
        // so a load started inside onResult2 would reach null fields.
        view.onResult2(this);
        this.dataRepository = new CarApiService();
        this.collectRepository = new ApiRepository();
        disposables = new CompositeDisposable();
        this.localDataSource = new RecordDbRepository();
    }

    @Override
    public void onAction() {
        if (disposables != null)
            disposables.dispose();
    }

    @Override
    public void loadStyleInfo(int modelId, int cityId) {
        DisposableObserver<CarStyleInfoResponse> subscriber = new DisposableObserver<CarStyleInfoResponse>() {
            @Override
            public void onNext(CarStyleInfoResponse response) {
                view.showStyleInfo(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.setLoadingIndicator(false);
            }

            // Completion and failure both clear the indicator in this request.
            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }
        };

        // Both boolean flags are passed as true on every call, and the city id is forwarded as
        // given.
        dataRepository.getCarStyleInfo(modelId, true, true, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);

        disposables.add(subscriber);

    }

    @Override
    public void collectCar(String phone, String name, int cityId, int modelId, int styleId) {
        // Here subscribeWith returns the observer itself as a Disposable, which is then tracked.
        Disposable disposable = collectRepository.collectCar(phone, name, cityId, modelId, styleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CollectResponse>() {
                    @Override
                    public void onNext(CollectResponse response) {
                        // A response that is not a success reaches the view only through
                        // onComplete clearing the indicator.
                        if (response.isSuccess()) {
                            view.onCollectSuccess(response);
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
    public void deleteFavorite(int styleId) {
        // The style id goes straight to the local store. No subscription is added here, and the
        // view is not called back.
        localDataSource.deleteCollectCarStyle(styleId);
    }

    @Override
    public void loadCollectQuery(String phone, String name, int modelId) {
        // The value passed as the third argument is received under the name modelId.
        Disposable disposable = collectRepository.getCarCollectQuery(phone, name, modelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarCollectQueryResponse>() {
                    @Override
                    public void onNext(CarCollectQueryResponse response) {
                        // A response that is not a success is dropped, and because onComplete is
                        // empty, the indicator is cleared only when the request fails.
                        if (response.isSuccess()) {
                            view.showCollectQuery(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadRelativeActivities(int modelId, int cityId, int styleId) {
        // Failures are only logged, so the view gets neither data nor an indicator change.
        DisposableObserver<CarRelativeActivityListResponse> subscriber = new DisposableObserver<CarRelativeActivityListResponse>() {
            @Override
            public void onNext(CarRelativeActivityListResponse response) {
                view.showRelativeActivities(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };

        dataRepository.getRelativeActivities(modelId, cityId, styleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);

        disposables.add(subscriber);
    }

    @Override
    public void saveHistory(CompareCarModelRecord searchRecord) {
        // The Long id emitted by the insert is forwarded to onHistorySaved, and errors are only
        // logged.
        DisposableObserver<Long> subscriber = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long id) {
                view.onHistorySaved(id);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };

        localDataSource.insertCompareCarModel(searchRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
        disposables.add(subscriber);
    }

    @Override
    public void clearHistory() {
        // The Long from countCompareCarModels is forwarded to onHistoryCleared, and errors are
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

    @Override
    public void addFavorite(StyleInfo styleDetail) {

        // The record copies the id (widened to long), name, logo and factory price from
        // styleDetail. A null styleDetail throws here.
        CollectCarStyleRecord record = new CollectCarStyleRecord();
        record.setCarStyleId((long) styleDetail.id);
        record.setCarStyleName(styleDetail.styleName);
        record.setImageUrl(styleDetail.logo);
        record.setPrice(styleDetail.factoryPrice);
        // The creation time is stored as whole seconds in a string. For example, 1234567 ms
        // becomes "1234".
        record.setCreateTime(String.valueOf(System.currentTimeMillis() / 1000));

        Observable<Long> observable = localDataSource.insertCollectCarStyle(record);
        disposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long id) {
                // The view receives whatever Long the insert emits.
                view.onFavoriteAdded(id);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void checkFavorite(int styleId) {
        Observable<Boolean> observable = localDataSource.isCarStyleCollected(styleId);
        disposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean collected) {
                // The Boolean from isCarStyleCollected is forwarded to the view unchanged.
                view.showFavoriteState(collected);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * 更新选中车型
     */
    @Override
    public void updateRecentStyle(int styleId, String styleName) {
        // This lookup runs on the calling thread, before any scheduler is applied.
        ScanRecord scanRecord = localDataSource.findScanRecordByStyleId(styleId);
        if (null == scanRecord) {
            // Only a newly created record gets carName, and that field is set to the current
            // seconds.
            scanRecord = new ScanRecord();
            scanRecord.setCarName(currentTimestamp());
        }
        // On every call the style id is stored through setScanCount, the style name through
        // setPlateNumber, and the current seconds through setCity.
        scanRecord.setScanCount(styleId);
        scanRecord.setPlateNumber(styleName);
        scanRecord.setCity(currentTimestamp());

        Observable<Long> observable = localDataSource.insertScanRecord(scanRecord);
        // With no observeOn, onNext runs on the io thread, so the ScanEvent is posted from there.
        disposables.add(observable.subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long id) {
                // One ScanEvent is posted for each id the insert emits.
                RxBus.getInstance().post(new ScanEvent());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 当前时间的秒数
     *
     * @return 字符串类型的时间戳
     */
    private String currentTimestamp() {
        // Integer division drops the milliseconds, and concatenating with an empty string gives
        // the decimal text. For example, 9876 ms becomes "9".
        return System.currentTimeMillis() / 1000 + "";
    }
}
