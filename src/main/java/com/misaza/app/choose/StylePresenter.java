/*
 * Loads the car style list for a query map and passes it to the view. The request runs on the io
 * scheduler and its result arrives on the Android main thread. The subscription joins a
 * CompositeDisposable that onAction disposes; after that, later loads are cancelled as soon as
 * they are added.
 */
package com.misaza.app.choose;

import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.CarStyleListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class StylePresenter implements StyleContract.Presenter
{
    private final StyleContract.View2 view;
    private final CompositeDisposable disposables;
    private final CarApiService repository;

    /**
     * Registers with the view before the CompositeDisposable and the CarApiService exist, so
     * loadCarStyles must not be called from within onResult2.
     */
    public StylePresenter(StyleContract.View2 view)
    {
        this.view = view;
        view.onResult2(this);
        disposables = new CompositeDisposable();
        repository = new CarApiService();
    }

    @Override
    public void onAction()
    {
        disposables.dispose();
    }

    @Override
    public void loadCarStyles(Map<String, Object> queryMap)
    {
        DisposableObserver<CarStyleListResponse> subscription = repository.getCarStyleList(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarStyleListResponse>()
                {
                    @Override
                    public void onNext(CarStyleListResponse response)
                    {
                        view.showCarStyles(response);
                    }

                    @Override
                    public void onComplete()
                    {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Both completion and failure clear the loading indicator. A failure is
                        // only printed, and no error reaches the view.
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }
                });
        disposables.add(subscription);
    }
}
