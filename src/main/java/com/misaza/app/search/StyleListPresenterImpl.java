/*
 * Loads a list of car styles for the given query parameters and hands it to a StyleListContract
 * view. The constructor registers this presenter with the view, and loadStyleList runs the
 * CarApiService call on the io scheduler with callbacks on the main thread. Each observer is
 * tracked in a CompositeDisposable, and onAction disposes it.
 */
package com.misaza.app.search;

import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.CarStyleListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class StyleListPresenterImpl implements StyleListContract.Presenter {

	private final CarApiService dataRepository;

	private final CompositeDisposable disposables;

	private final StyleListContract.View2 view;

	public StyleListPresenterImpl(StyleListContract.View2 view) {
		this.view = view;
		// The view gets this presenter before dataRepository and disposables are set, so it must
		// not call loadStyleList from inside onResult2.
		this.view.onResult2(this);
		this.dataRepository = new CarApiService();
		disposables = new CompositeDisposable();
	}

	@Override
	public void onAction() {
		if (disposables != null)
			disposables.dispose();
	}

	@Override
	public void loadStyleList(Map<String, Object> parameters) {
		// Both completion and failure switch off the indicator, and on failure the view gets no
		// other signal.
		DisposableObserver<CarStyleListResponse> subscriber = new DisposableObserver<CarStyleListResponse>() {
			@Override
			public void onNext(CarStyleListResponse data) {
				view.showStyleList(data);
			}

			@Override
			public void onComplete() {
				view.setLoadingIndicator(false);
			}

			@Override
			public void onError(Throwable e) {
				view.setLoadingIndicator(false);
				e.printStackTrace();
			}
		};

		// The parameter map is passed to the API call as it is.
		dataRepository.getCarStyleList(parameters)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(subscriber);
		disposables.add(subscriber);
	}
}
