/*
 * Fetches the images for one car model and hands them to a view. The constructor registers this
 * presenter with the view through onResult2, and then loadCarImages runs the request from
 * CarApiService on the io scheduler and delivers the callbacks on the Android main thread. Each
 * request's observer is kept in one CompositeDisposable, and onAction disposes it to cancel any
 * request still running.
 */
package com.misaza.app.search;

import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.CarModelImageResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CarImagePresenterImpl implements CarImageContract.Presenter {

	private final CarApiService dataRepository;

	private final CarImageContract.View2 view;

	private final CompositeDisposable disposables;

	public CarImagePresenterImpl(CarImageContract.View2 view) {
		this.view = view;
		// The view receives this presenter before disposables and dataRepository are assigned, so
		// the view must not call loadCarImages from inside onResult2, or it would reach null
		// fields.
		this.view.onResult2(this);
		disposables = new CompositeDisposable();
		dataRepository = new CarApiService();
	}

	@Override
	public void onAction() {
		// A disposed CompositeDisposable stays disposed, so any loadCarImages call after this has
		// its observer disposed as soon as it is added, and that request delivers nothing.
		disposables.dispose();
	}

	@Override
	public void loadCarImages(int modelId) {
		// onNext passes each response to the view, and the view's loading indicator is switched
		// off only by onError or onComplete.
		DisposableObserver<CarModelImageResponse> subscriber = new DisposableObserver<CarModelImageResponse>() {
			@Override
			public void onNext(CarModelImageResponse response) {
				view.showCarImages(response);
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
		};

		// The request runs on the io scheduler and its callbacks are posted to the main thread, so
		// the view methods run on the UI thread.
		dataRepository.getCarModelImages(modelId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(subscriber);

		// The observer is registered after subscribing so that onAction can cancel this request.
		disposables.add(subscriber);
	}
}
