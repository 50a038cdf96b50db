/*
 * Runs every search-page request through the repository, each subscribed on the RxJava io
 * scheduler with results delivered on the Android main thread. Hot search, associate words, search
 * records and the general search are held in one composite. The car, content and self-media
 * searches of a round go in a second composite, which resetCounters clears. Those three keyword
 * searches and searchGeneral share two atomic counters: each completion or error adds one, and the
 * view hears onAllSearchComplete or onAllSearchFailed when either counter reaches three. A round
 * therefore calls resetCounters first and then starts its searches.
 */
package com.misaza.app.search;

import com.misaza.app.search.model.SearchRecordModel;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.HotSearchResponse;
import com.misaza.datalibrary.data.reponse.SearchAssociateListResponse;
import com.misaza.datalibrary.data.reponse.SearchContentListResponse;
import com.misaza.datalibrary.data.reponse.SearchResultCarResponse;
import com.misaza.datalibrary.data.reponse.SearchSelfMediaResultResponse;

import repository.SearchRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 搜索结果页面的Presenter
 */

public class SearchPresenter implements SearchMainContract.Presenter {

    private final SearchMainContract.View2 view;
    private final SearchRepository repository;
    private final CompositeDisposable disposables;
    /**
     * Holds only the current round's car, content and self-media searches, so a new round can
     * cancel the previous keyword's answers.
     */
    private final CompositeDisposable searchDisposables;
    /**
     * Counts the errors reported by searchGeneral, searchCar, searchContent and searchSelfMedia
     * since the last resetCounters.
     */
    private AtomicInteger errorCount;
    /**
     * Counts completions from the same four searches; completions and errors are counted
     * separately.
     */
    private AtomicInteger completeCount;

    public SearchPresenter(SearchMainContract.View2 view, SearchRepository repository) {
        this.view = view;
        // Registers with the view before repository and both composites are assigned. A view that
        // starts a request inside onResult2 would find them still null.
        this.view.onResult2(this);
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.searchDisposables = new CompositeDisposable();
        this.errorCount = new AtomicInteger(0);
        this.completeCount = new AtomicInteger(0);
    }

    /**
     * Called from the onComplete of searchGeneral, searchSelfMedia, searchContent and searchCar.
     * The test is equality, so onAllSearchComplete fires only on the call that moves the count
     * from 2 to 3. Example: the general search plus the three keyword searches all complete; the
     * view is told once, on the third completion, and the fourth does not fire it again.
     */
    private void checkCompleteState() {
        int count = completeCount.addAndGet(1);
        com.blankj.ALog.d("checkSearchCompleteState: "+count);
        if (count == 3) {
            view.onAllSearchComplete();
        }
    }
    /**
     * Works like checkCompleteState but for onError. Because the two counters are separate, a
     * round with two completions and one error reaches three on neither, and the view receives no
     * final callback.
     */
    private void checkErrorState() {
        int count = errorCount.addAndGet(1);
        com.blankj.ALog.d("checkSearchErrorState: "+count);
        if (count == 3) {
            view.onAllSearchFailed();
        }
    }
    /**
     * Disposes both containers, so every request in this presenter is cancelled. The null check
     * never triggers, because the field is final and set in the constructor.
     */
    @Override
    public void onAction() {
        if (disposables != null) {
            disposables.dispose();
            searchDisposables.dispose();
        }
    }

    @Override
    public void searchGeneral(final String token, final int authorId, final int optType) {
        // This search goes in disposables, so resetCounters does not cancel it, yet its completion
        // or error still adds to the round's counters.
        disposables.add(repository.searchGeneral(token, authorId, optType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AbsResponse<Object>>() {
                    @Override
                    public void onNext(AbsResponse<Object> ret) {
                        // Forwards the whole response without checking success, so the view also
                        // receives failed answers.
                        view.showGeneralResult(ret);
                    }

                    @Override
                    public void onComplete() {
                        checkCompleteState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showSelfMediaResult(null);
                        checkErrorState();
                    }
                }));
    }


    @Override
    public void checkRecordsAndLoad(String keyword) {
        // countRecords returns directly, so it runs on the calling thread. Records load only when
        // the count for this keyword is above zero; otherwise the view hears nothing.
        long count = repository.countRecords(keyword);
        if (count > 0) {
            loadSearchRecords();
        }
    }

    @Override
    public void loadHotSearch() {
        disposables.add(repository.loadHotSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AbsResponse<HotSearchResponse>>() {
                    @Override
                    public void onNext(AbsResponse<HotSearchResponse> ret) {
                        // The list is shown only for status 200 with a non-null body. Any other
                        // status, and also 200 with a null body, shows the header message as a
                        // toast instead.
                        if (ret.getResponseHeader().getStatus() == 200 && ret.getResponse() != null) {
                            view.showHotSearch(ret.getResponse().getResult());
                        } else {
                            view.showToast(ret.getResponseHeader().getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The indicator is cleared on both completion and error, but this method
                        // never sets it.
                        view.setLoadingIndicator(false);

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }
                }));
    }

    @Override
    public void searchSelfMedia(String keyword, String token) {
        // Held in searchDisposables, so the next resetCounters cancels it before its answer
        // arrives.
        searchDisposables.add(repository.searchSelfMedia(keyword, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AbsResponse<SearchSelfMediaResultResponse>>() {
                    @Override
                    public void onNext(AbsResponse<SearchSelfMediaResultResponse> ret) {
                        // An unsuccessful answer shows nothing, but the stream still completes, so
                        // it counts as a completion, not as a failure.
                        if (ret.isSuccess()) {
                            view.showSelfMediaResult(ret.getResponse());
                        }
                    }

                    @Override
                    public void onComplete() {
                        checkCompleteState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Passes null so the view can react to a failed self-media request;
                        // showSelfMediaResult therefore has to accept null.
                        view.showSelfMediaResult(null);
                        checkErrorState();
                    }
                }));
    }

    @Override
    public void searchContent(String keyword, int pageSize, int pageNo) {
        searchDisposables.add(repository.searchContent(keyword, pageSize, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AbsResponse<SearchContentListResponse>>() {
                    @Override
                    public void onNext(AbsResponse<SearchContentListResponse> ret) {
                        // Forwarded without a success check; the view gets the full response,
                        // header included.
                        view.showContentResult(ret);
                    }

                    @Override
                    public void onComplete() {
                        checkCompleteState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Here null signals a failed request, distinct from any answer that was
                        // received.
                        view.showContentResult(null);
                        checkErrorState();
                    }
                }));

    }

    @Override
    public void searchCar(String keyword) {
        searchDisposables.add(repository.searchCar(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AbsResponse<SearchResultCarResponse>>() {
                    @Override
                    public void onNext(AbsResponse<SearchResultCarResponse> ret) {
                        // As with self-media, a failed answer is dropped here but still reaches
                        // onComplete and adds to the completion count.
                        if (ret.isSuccess()) {
                            view.showCarResult(ret.getResponse());
                        }
                    }
                    @Override
                    public void onComplete() {
                        checkCompleteState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the content and self-media searches, an error here only adds to
                        // the error count and sends the view no car result.
                        e.printStackTrace();
                        checkErrorState();
                    }
                }));

    }

    @Override
    public void searchAssociate(final String keyword) {
        // A new associate request does not cancel earlier ones. Each answer reaches the view
        // whenever it arrives.
        disposables.add(repository.searchAssociate(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AbsResponse<SearchAssociateListResponse>>() {
                    @Override
                    public void onNext(AbsResponse<SearchAssociateListResponse> ret) {
                        // A non-200 status or a null body is dropped silently, with no toast,
                        // unlike the hot search.
                        if (ret.getResponseHeader().getStatus() == 200 && ret.getResponse() != null) {
                            view.showAssociateResult(ret.getResponse());
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.setLoadingIndicator(false);
                    }
                }));
    }

    @Override
    public void clearHistory() {
        // Runs on the calling thread and does not refresh the view; call loadSearchRecords
        // afterwards to show the emptied list.
        repository.clearHistory();
    }

    @Override
    public void loadSearchRecords() {
        // The emitted list is passed straight to the view. On error the stack trace is only
        // printed, so the view keeps whatever records it last showed.
        Disposable disposable = repository.loadSearchRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<SearchRecordModel>>() {
                    @Override
                    public void onNext(List<SearchRecordModel> list) {
                        view.showSearchRecords(list);
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 初始化计数器
     */
    @Override
    public void resetCounters() {
        // Call this before starting each round of searches. It also cancels the previous round's
        // car, content and self-media searches, so their answers and completions never arrive.
        searchDisposables.clear();
        // Both counters return to zero only after the cancel above, so the next round needs three
        // new completions or three new errors.
        completeCount.set(0);
        errorCount.set(0);
    }
}
