/*
 * Loads one ticket's details on the IO scheduler and passes the response to the view on the
 * Android main thread, keeping the subscription so that onAction can dispose it. The constructor
 * registers itself with the view before the repository is set, so the view must not load from
 * onResult2.
 */
package com.misaza.app.my;

import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.response.TicketDetailResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class TicketDetailPresenterImpl implements TicketDetailContract.Presenter {

    private final TicketDetailContract.View2 view;
    private final ApiRepository repository;
    private final CompositeDisposable disposables;

    public TicketDetailPresenterImpl(TicketDetailContract.View2 view) {
        this.view = view;
        view.onResult2(this);

        this.repository = new ApiRepository();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onAction() {
        disposables.dispose();
    }

    @Override
    public void loadTicketDetail(int ticketId) {
        Disposable disposable = repository.getTicketDetail(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TicketDetailResponse>() {
                    @Override
                    public void onNext(TicketDetailResponse value) {
                        // The response goes to the view unchecked; showTicketDetail decides
                        // whether to fill the screen or show the header message.
                        view.showTicketDetail(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error the spinner is hidden and a short message is shown, because
                        // this view has no load-error callback.
                        view.setLoadingIndicator(false);
                        view.showToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Completion only hides the spinner; onNext has already updated the view.
                        view.setLoadingIndicator(false);
                    }
                });
        // Kept so that onAction cancels the request; after onAction, any new request is disposed
        // at once.
        disposables.add(disposable);

    }
}
