/*
 * Runs a search screen: typing in the input asks the presenter for suggestion words, while
 * confirming a term (keyboard Done, a history entry, a suggestion row or the reload button) runs
 * doSearch. doSearch fires a car lookup, the first page of content and a self-media lookup.
 * Results are shown by the View2 callbacks, which fill adapters chained in one ConcatAdapter in
 * the order brand, car style, self-media, content, footer. The shared fields keyword, pageNo,
 * loadingMore and the three has*Result flags tie these callbacks together: doSearch resets them,
 * the callbacks set them, and the scroll listener and onAllSearchComplete read them to decide on
 * paging and the empty page. The presenter reference arrives through onResult2 while onCreate
 * runs, so no presenter call can come before that.
 */
package com.misaza.app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.HotSearchLabelAdapter;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.login.LoginActivity;
import com.misaza.app.search.adapter.CarBrandSearchResultAdapter;
import com.misaza.app.search.adapter.CarStyleSearchResultAdapter;
import com.misaza.app.search.adapter.SearchAssociateWordsAdapter;
import com.misaza.app.search.adapter.SearchContentAdapter;
import com.misaza.app.search.adapter.SearchHistoryAdapter;
import com.misaza.app.search.adapter.SearchResultItemDecoration;
import com.misaza.app.search.adapter.SearchSelfMediaAdapter;
import com.misaza.app.search.model.SearchRecordModel;
import com.misaza.app.ui.car.CarModelActivity;
import com.misaza.app.ui.car.CarStyleInfoActivity;
import com.misaza.app.ui.car.CarStyleInfoViewModel;
import com.misaza.app.ui.common.FooterAdapter;
import com.misaza.app.ui.content.FindPictureActivity;
import com.misaza.app.ui.content.SelfMediaWebActivity;
import com.misaza.app.ui.content.video.VideoActivity;
import com.misaza.app.ui.web.ArticleContentActivity;
import com.misaza.app.ui.web.CommonWebActivity;
import com.misaza.app.util.AppInfoUtils;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.ToastUtils;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.HotSearchResponse;
import com.misaza.datalibrary.data.reponse.SearchAssociateListResponse;
import com.misaza.datalibrary.data.reponse.SearchContentListResponse;
import com.misaza.datalibrary.data.reponse.SearchResultCarResponse;
import com.misaza.datalibrary.data.reponse.SearchSelfMediaResultResponse;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import repository.SearchRepository;
import request.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen that shows search history, hot labels, suggestions and results, and handles row taps from
 * its adapters in onItemClicked by view id.
 */
public class SearchActivity extends BaseActivity implements SearchMainContract.View2, SearchHistoryAdapter.HistoryListener, OnItemClickListener {
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @BindView(R.id.rv_hot_label)
    RecyclerView rvHotLabel;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.rv_search_associate_words)
    RecyclerView rvSearchAssociateWords;
    @BindView(R.id.vs_search_empty)
    ViewStub vsSearchEmpty;
    @BindView(R.id.vs_search_server_error)
    ViewStub vsSearchServerError;
    @BindView(R.id.loading_progress)
    View loadingProgress;
    /**
     * The same list instance is handed to historyAdapter, so it is filled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<SearchRecordModel> historyRecords;
    private SearchHistoryAdapter historyAdapter;
    private SearchMainContract.Presenter presenter;

    private SearchSelfMediaAdapter selfMediaAdapter;
    private CarStyleSearchResultAdapter carStyleAdapter;
    private CarBrandSearchResultAdapter carBrandAdapter;
    /**
     * Backs contentAdapter. A new list is made each time initResultAdapters runs, so results from
     * the previous keyword go with the old one. Its size feeds the scroll listener's lastPosition
     * and the empty check in onAllSearchComplete.
     */
    private List<SearchContentListResponse.ContentResult> contentResults;
    private FooterAdapter footerAdapter;
    private SearchContentAdapter contentAdapter;
    /**
     * Entity whose follow request is in flight; set by toggleFollow and flipped by
     * showGeneralResult when the request succeeds.
     */
    private SearchSelfMediaResultResponse.SelfMediaEntity selfMediaEntity;
    /**
     * Created from their ViewStubs on first need and kept, because a ViewStub can be inflated only
     * once.
     */
    private View errorView;
    private View emptyView;

    /**
     * doSearch resets these to false, and only the result callbacks set them to true. The scroll
     * listener counts one extra row for each flag that is true, and any true flag keeps the empty
     * page from showing.
     */
    private boolean hasCarStyleResult = false;
    private boolean hasBrandResult = false;
    private boolean hasSelfMediaResult = false;
    private TextView emptyDescView;
    /**
     * Current search term. The text watcher compares new text against it, so code that sets
     * keyword before writing to the input keeps that write from requesting suggestions.
     */
    private String keyword = "";
    /**
     * Next content page to request. Page 1 replaces the content list instead of adding to it.
     */
    private int pageNo = 1;
    /**
     * True from loadNextPage until showContentResult, so the scroll listener does not send a
     * second page request while one is pending.
     */
    private boolean loadingMore = false;
    private int lastPosition = 0;


    /**
     * Only the stored history is touched here; the on-screen list is emptied by clearHistory.
     */
    private void clearStoredHistory() {
        presenter.clearHistory();
    }

    /**
     * Empties the on-screen list first and then asks the presenter to clear storage. The list
     * stays visible, now with no items, rather than being hidden.
     */
    private void clearHistory() {
        historyRecords.clear();
        historyAdapter.notifyDataSetChanged();
        rvSearchHistory.setVisibility(View.VISIBLE);
        clearStoredHistory();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    /**
     * The order matters here. resetCounters cancels the previous keyword's searches, and flags and
     * adapters are reset before any request goes out. pageNo must be back at 1 before loadNextPage
     * reads it.
     */
    private void doSearch() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        presenter.resetCounters();
        hasBrandResult = false;
        hasCarStyleResult = false;
        hasSelfMediaResult = false;
        // Builds new adapters and a new content list and hides the result list until a callback
        // shows results.
        initResultAdapters();
        com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(etSearchInput);
        saveHistory();
        // Car, content and self-media requests go out back to back; only the self-media request
        // carries the stored token.
        presenter.searchCar(keyword);
        pageNo = 1;
        loadNextPage();
        presenter.searchSelfMedia(keyword, AppPrefs.getToken());
    }

    /**
     * Shows the progress view before asking for suggestions for the given text.
     */
    private void requestAssociateWords(String txt) {
        setLoadingIndicator(true);
        presenter.searchAssociate(txt);
    }

    private void initViews() {
        initHistoryList();
        bindListeners();
        initResultAdapters();
        initAssociateList();
        rvSearchAssociateWords.setVisibility(View.GONE);
        rvSearchResult.setVisibility(View.GONE);
    }

    /**
     * Wires the three input controls: text changes drive suggestions and the clear icon, the
     * keyboard action runs a full search, and the clear icon wipes the text and hides the result,
     * suggestion and empty views.
     */
    private void bindListeners() {
        addDisposable(RxTextView.textChanges(etSearchInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Non-empty text shows the clear icon. Suggestions are requested only when
                        // the text differs from keyword, so text that code writes after first
                        // updating keyword (history or suggestion taps) sends no request. Empty
                        // text only hides the icon and leaves keyword as it was.
                        if (charSequence != null && charSequence.length() > 0) {
                            ivSearchClear.setVisibility(View.VISIBLE);
                            if (!charSequence.toString().equals(keyword)) {
                                keyword = charSequence.toString();
                                requestAssociateWords(keyword);
                            }
                        } else {
                            ivSearchClear.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the text stream are only printed; the completion action does
                        // nothing.
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));

        etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action searches; returning false lets the editor keep its default
                // handling of the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    keyword = textView.getText().toString();
                    doSearch();
                }
                return false;
            }
        });
        ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also reaches the text watcher, which hides this icon.
                etSearchInput.setText("");
                rvSearchResult.setVisibility(View.GONE);
                rvSearchAssociateWords.setVisibility(View.GONE);
                vsSearchEmpty.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds every result adapter and the content list, then sets a fresh ConcatAdapter on the
     * result list. View types are not isolated, so adapters that report the same view type share
     * view holders. The scroll listener loads the next page when scrolling stops with the last
     * visible row at exactly lastPosition.
     */
    private void initResultAdapters() {
        carStyleAdapter = new CarStyleSearchResultAdapter(this, null, this);
        carBrandAdapter = new CarBrandSearchResultAdapter(this, null, this);

        contentResults = new ArrayList<>();
        contentAdapter = new SearchContentAdapter(SearchActivity.this, contentResults, this);
        footerAdapter = new FooterAdapter();
        selfMediaAdapter = new SearchSelfMediaAdapter(this, null, this);
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build();
        ConcatAdapter adapter = new ConcatAdapter(config,
                carBrandAdapter,
                carStyleAdapter,
                selfMediaAdapter,
                contentAdapter,
                footerAdapter);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSearchResult.setAdapter(adapter);
        rvSearchResult.setVisibility(View.GONE);
        rvSearchResult.addItemDecoration(new SearchResultItemDecoration(this, 0, true));
        rvSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // lastPosition counts every content item plus one row for each flag that is set.
                // With 20 content items, a brand and a car style but no self-media, it is 22, and
                // only a last visible position of exactly 22 loads more.
                lastPosition = contentResults.size();
                if (hasBrandResult) {
                    lastPosition += 1;
                }
                if (hasCarStyleResult) {
                    lastPosition += 1;
                }
                if (hasSelfMediaResult) {
                    lastPosition += 1;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                com.blankj.ALog.d("layoutManager.findLastVisibleItemPosition(): " + layoutManager.findLastVisibleItemPosition() + " mHasBrandResult: " + hasBrandResult + " mHasCarStyleResult: " + hasCarStyleResult + " mHasSelfMediaResult: " + hasSelfMediaResult + " lastPosition: " + lastPosition);
                // Paging happens only once scrolling has settled and no page request is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!loadingMore) {
                        if (layoutManager.findLastVisibleItemPosition() == lastPosition) {
                            //加载更多
                            loadNextPage();
                        }
                    }
                }
            }
        });
    }

    /**
     * Only sizing and visibility are set here; the adapter is attached later by
     * showAssociateResult.
     */
    private void initAssociateList() {
        rvSearchAssociateWords.setHasFixedSize(true);
        rvSearchAssociateWords.setVisibility(View.GONE);
    }

    private void initHistoryList() {
        historyRecords = new ArrayList<>();
        // Three columns. Position 0 takes all three, so it sits on its own row and the items after
        // it fill rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rvSearchHistory.setLayoutManager(layoutManager);
        historyAdapter = new SearchHistoryAdapter(historyRecords);
        rvSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setListener(this);
        rvSearchHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Empty terms never reach the presenter's record check.
     */
    private void saveHistory() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        presenter.checkRecordsAndLoad(keyword);
    }

    /**
     * Hides the keyboard even when the input is empty, then searches with the input's text as the
     * new keyword.
     */
    private void searchFromInput() {
        com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(etSearchInput);
        keyword = etSearchInput.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        doSearch();
    }

    /**
     * The extra keys and value types in these open helpers are what each target screen receives;
     * "id" goes out as an int here.
     */
    private void openArticle(String url, int id) {
        Intent intent = new Intent(SearchActivity.this, ArticleContentActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private void openBrandCarModels(int id) {
        Intent intent = new Intent(SearchActivity.this, CarModelActivity.class);
        // The brand id is sent in its String form, together with newEnergy set to true and a fixed
        // type label.
        intent.putExtra("brandId", String.valueOf(id));
        intent.putExtra("newEnergy", true);
        intent.putExtra("type", "fromConditionSelectCar");
        startActivity(intent);
    }

    private void openCarStyle(int id) {
        Intent intent = new Intent(SearchActivity.this, CarStyleInfoActivity.class);
        intent.putExtra("cId", id);
        startActivity(intent);
    }

    private void openPictureArticle(int id, int contentType) {
        startActivity(FindPictureActivity.newIntent(this, id, contentType, 0));
    }

    private void openHotCarStyle(int style) {
        startActivity(CarStyleInfoActivity.Companion.createCarIntent(this, style));
    }

    private void openVideo(int id, int authorId) {
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("author-id", authorId);
        startActivity(intent);
    }

    /**
     * Empty URLs are ignored, so no web screen opens without one.
     */
    private void openWebPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Sends the analytics map as an app-query request built with the user id, open id, device id
     * and app version name. The ViewModel comes from this activity's provider, so repeated calls
     * get the same instance while the activity lives.
     */
    private void reportSearchClick(HashMap map) {
        CarStyleInfoViewModel viewModel = new ViewModelProvider(this).get(CarStyleInfoViewModel.class);
        viewModel.saveKeyword(RequestParams.build("app-query", map, AppPrefs.getUserId(), AppPrefs.getOpenId(), AppPrefs.getDeviceId(), AppInfoUtils.getVersionName(this)));
    }

    private void requestHotSearch() {
        presenter.loadSearchRecords();
    }

    /**
     * Sets loadingMore before the request and asks for page pageNo with 20 items per page. pageNo
     * is moved forward later by showContentResult, not here.
     */
    private void loadNextPage() {
        loadingMore = true;
        presenter.searchContent(keyword, 20, pageNo);
    }

    /**
     * The tapped view's tag must be a SelfMediaEntity. The requested status flips the current one:
     * 0 becomes 1, and any other value becomes 0. The entity is kept so showGeneralResult can flip it
     * locally.
     */
    private void toggleFollow(View view) {
        selfMediaEntity = (SearchSelfMediaResultResponse.SelfMediaEntity) view.getTag();
        int status = selfMediaEntity.getFollowStatus() == 0 ? 1 : 0;
        setLoadingIndicator(true);
        presenter.searchGeneral(AppPrefs.getToken(), selfMediaEntity.getId(), status);
    }

    /**
     * Opened instead of sending a follow request when no token is stored.
     */
    private void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Builds the error view on the first failure only and wires its reload text to doSearch with
     * the current keyword; later failures reuse it and just show it again.
     */
    @Override
    public void onAllSearchFailed() {
        if (errorView == null) {
            errorView = vsSearchServerError.inflate();
            TextView tvReload = errorView.findViewById(R.id.tv_layout_server_error_reload);
            tvReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doSearch();
                }
            });
        }
        // Once the stub is inflated, setting its visibility applies to the inflated view.
        vsSearchServerError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchRecords(List<SearchRecordModel> records) {
        // A null list is ignored and leaves the current records; an empty list hides the history
        // section.
        if (records != null) {
            historyRecords.clear();
            historyRecords.addAll(records);
            if (historyRecords.isEmpty()) {
                rvSearchHistory.setVisibility(View.GONE);
            } else {
                rvSearchHistory.setVisibility(View.VISIBLE);
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null result leaves everything unchanged. Otherwise the list is shown, and each part found
     * (style or master) sets its flag and reports a CLICK_TYPE 1 event with the query and that
     * part's id. Both adapters get their value even when it is null.
     */
    @Override
    public void showCarResult(SearchResultCarResponse response) {
        if (response.getResult() != null) {
            rvSearchResult.setVisibility(View.VISIBLE);
            if (response.getResult().getStyle() != null) {
                hasCarStyleResult = true;
                HashMap<String, Object> analyticsMap = new HashMap<>();
                analyticsMap.put("CLICK_TYPE", 1);
                analyticsMap.put("QUERY_STRING", etSearchInput.getText().toString());
                analyticsMap.put("CS_ID", response.getResult().getStyle().getCsId());
                reportSearchClick(analyticsMap);
            }
            carStyleAdapter.setCarStyle(response.getResult().getStyle());

            if (response.getResult().getMaster() != null) {
                hasBrandResult = true;
                HashMap<String, Object> analyticsMap = new HashMap<>();
                analyticsMap.put("CLICK_TYPE", 1);
                analyticsMap.put("QUERY_STRING", etSearchInput.getText().toString());
                analyticsMap.put("CB_ID", response.getResult().getMaster().getCmbId());
                reportSearchClick(analyticsMap);
            }
            carBrandAdapter.setMaster(response.getResult().getMaster());
        }
    }

    /**
     * loadingMore is cleared first so that a failed page does not block later loads. A null or
     * failed response hides the footer on the first page and shows no-more on later pages.
     */
    @Override
    public void showContentResult(AbsResponse<SearchContentListResponse> response) {
        loadingMore = false;
        setLoadingIndicator(false);
        if (response == null) {
            if (pageNo == 1) {
                footerAdapter.setState(FooterAdapter.STATE_HIDDEN);
            } else {
                footerAdapter.setState(FooterAdapter.STATE_NO_MORE);
            }
            return;
        }
        if (response.isSuccess()) {
            if (response.getResponse().getResult() != null) {
                rvSearchResult.setVisibility(View.VISIBLE);
                // The first page clears the list before adding, so results from an earlier keyword
                // or an earlier run are replaced, not appended.
                if (pageNo == 1) {
                    contentResults.clear();
                    contentAdapter.notifyDataSetChanged();
                }
                // A page whose items all compare equal to items already present is skipped, so a
                // repeated response adds no duplicates.
                if (!contentResults.containsAll(response.getResponse().getResult())) {
                    contentResults.addAll(response.getResponse().getResult());
                    contentAdapter.notifyDataSetChanged();
                }
            }
            // The footer follows the last-page flag, and pageNo takes the server's next page. For
            // example, after page 1 with a next page of 2, the next scroll load asks for page 2.
            if (response.getPageInfo() != null) {
                footerAdapter.setNoMore(response.getPageInfo().getLastPage());
                pageNo = response.getPageInfo().getNextPage();
            }
        } else {
            if (pageNo == 1) {
                footerAdapter.setState(FooterAdapter.STATE_HIDDEN);
            } else {
                footerAdapter.setState(FooterAdapter.STATE_NO_MORE);
            }
        }
    }

    /**
     * Runs after a follow change. Status 200 applies the same flip to the kept entity locally and
     * redraws the self-media rows; any other status shows the header message as a toast.
     */
    @Override
    public void showGeneralResult(AbsResponse<Object> response) {
        setLoadingIndicator(false);
        if (response.getResponseHeader().getStatus() == 200) {
            if (selfMediaEntity != null) {
                if (selfMediaEntity.getFollowStatus() == 0) {
                    selfMediaEntity.setFollowStatus(1);
                } else {
                    selfMediaEntity.setFollowStatus(0);
                }
                selfMediaAdapter.notifyDataSetChanged();
            }
        } else {
            showToast(response.getResponseHeader().getMessage());
        }
    }

    /**
     * The only place where presenter is assigned.
     */
    @Override
    public void onResult2(SearchMainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both branches show the suggestion list and hide the results. With no suggestions, a single
     * entry is made from the current input text, with 0 for both ids and the input text in both
     * text fields.
     */
    @Override
    public void showAssociateResult(SearchAssociateListResponse response) {
        if (response.getResult() != null && !response.getResult().isEmpty()) {
            SearchAssociateWordsAdapter adapter = new SearchAssociateWordsAdapter(response.getResult(), this);
            rvSearchAssociateWords.setAdapter(adapter);
            rvSearchAssociateWords.setVisibility(View.VISIBLE);
            rvSearchResult.setVisibility(View.GONE);
        } else {
            List<SearchAssociateListResponse.AssociateWord> list = new ArrayList<>();
            list.add(new SearchAssociateListResponse.AssociateWord(0, 0, etSearchInput.getText().toString(), etSearchInput.getText().toString()));
            SearchAssociateWordsAdapter adapter = new SearchAssociateWordsAdapter(list, this);
            rvSearchAssociateWords.setAdapter(adapter);
            rvSearchAssociateWords.setVisibility(View.VISIBLE);
            rvSearchResult.setVisibility(View.GONE);
        }
    }

    /**
     * Only toggles the progress view; ivLoading is not touched.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * A null response or result leaves the flag false and the adapter untouched.
     */
    @Override
    public void showSelfMediaResult(SearchSelfMediaResultResponse result) {
        if (result != null && result.getResult() != null) {
            hasSelfMediaResult = true;
            selfMediaAdapter.setEntities(result.getResult());
        }
    }

    @Override
    public void onClearHistory() {
        clearHistory();
    }

    /**
     * keyword is set before the text, so the watcher sees no change and sends no suggestion
     * request. The cursor moves to the end, and then searchFromInput reads the input again.
     */
    @Override
    public void onRecordClicked(SearchRecordModel historyRecord) {

        EventUtil.onEvent(this, "choose_search_history");
        keyword = historyRecord.recordName;
        etSearchInput.setText(keyword);
        etSearchInput.setSelection(historyRecord.recordName.length());
        searchFromInput();
    }

    /**
     * Each call builds a new adapter and a new layout manager, using the same full-width first
     * position as the history grid; nested scrolling is turned off for this list.
     */
    @Override
    public void showHotSearch(List<HotSearchResponse.SearchItem> items) {
        HotSearchLabelAdapter adapter = new HotSearchLabelAdapter(items, this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rvHotLabel.setLayoutManager(layoutManager);
        rvHotLabel.setAdapter(adapter);
        rvHotLabel.setNestedScrollingEnabled(false);
    }

    /**
     * Hides the error view. The empty page appears only when no car style, brand or self-media
     * result came in and the content list is empty; in every other case the empty view is hidden.
     */
    @Override
    public void onAllSearchComplete() {
        setLoadingIndicator(false);
        vsSearchServerError.setVisibility(View.GONE);
        //显示空页面
        if (!hasCarStyleResult && !hasBrandResult && !hasSelfMediaResult) {
            if (contentResults == null || contentResults.size() <= 0) {
                //显示空页面
                if (emptyView == null) {
                    emptyView = vsSearchEmpty.inflate();
                }
                emptyDescView = emptyView.findViewById(R.id.tv_layout_search_empty_des);
                SpannableString spannableString = new SpannableString(String.format(getString(R.string.text_empty_search_result), keyword));
                // The keyword is formatted into the string resource, and a color span runs from
                // start 4 to end keyword.length() + 4; for the keyword "abc" that is start 4, end
                // 7.
                spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.red_ff3a39, null)), 4, keyword.length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                emptyDescView.setText(spannableString);
                vsSearchEmpty.setVisibility(View.VISIBLE);
                return;
            }
        }
        vsSearchEmpty.setVisibility(View.GONE);
    }

    /**
     * Back steps out one layer at a time. Visible results are scrolled to the top and hidden.
     * Visible suggestions are cleared and hidden. Only when neither is showing does the screen
     * close.
     */
    @Override
    public void onBackPressed() {
        if (rvSearchResult.getVisibility() == View.VISIBLE) {
            rvSearchResult.smoothScrollToPosition(0);
            rvSearchResult.setVisibility(View.GONE);
        } else if (rvSearchAssociateWords.getVisibility() == View.VISIBLE) {
            etSearchInput.setText("");
            rvSearchAssociateWords.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Plays the loading GIF in ivLoading.
        Glide.with(this).asGif()
                .load(R.drawable.gif_loading)
                .into(ivLoading);

        // Focuses the input and toggles the soft keyboard; getSystemService can return null, so
        // imm is checked first.
        etSearchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // initViews runs before the presenter exists. The text watcher calls the presenter only
        // for non-empty text that differs from keyword.
        initViews();
        // The presenter is reached only through onResult2. This constructor must call it before
        // the next lines use presenter.
        new SearchPresenter(this, new SearchRepository(this));
        // The progress view is shown while hot searches and stored records are requested.
        setLoadingIndicator(true);
        presenter.loadHotSearch();
        requestHotSearch();
    }

    @Override
    protected void onDestroy() {
        // onAction is called on the presenter before the base class's onDestroy runs.
        presenter.onAction();
        super.onDestroy();
    }

    @Override
    public void onItemClicked(View view) {
        // Dispatches by view id, and each branch casts the view's tag to the type its row carries,
        // so a tag of another type throws ClassCastException. Ids not listed do nothing.
        switch (view.getId()) {

            case R.id.tv_item_search_result_self_media_follow:
                if (TextUtils.isEmpty(AppPrefs.getToken())) {
                    openLogin();
                } else {
                    toggleFollow(view);
                }
                break;
            case R.id.cl_item_search_result_self_media_root:
                SearchSelfMediaResultResponse.SelfMediaEntity entity = (SearchSelfMediaResultResponse.SelfMediaEntity) view.getTag();
                startActivity(new Intent(SearchActivity.this, SelfMediaWebActivity.class)
                        .putExtra("url", entity.getH5Url()));
                break;
            case R.id.cl_home_article_top_root:
            case R.id.cl_three_image_article_root:
            case R.id.cl_home_single_article_root:
                SearchContentListResponse.ContentResult result = (SearchContentListResponse.ContentResult) view.getTag();
                openArticle(result.getLink(), result.getId());
                break;
            case R.id.cl_home_video_root:
                SearchContentListResponse.ContentResult videoResult = (SearchContentListResponse.ContentResult) view.getTag();
                openVideo(videoResult.getId(), videoResult.getAuthorId());
                break;
            case R.id.cl_home_multimap_article_root:
                SearchContentListResponse.ContentResult picResult = (SearchContentListResponse.ContentResult) view.getTag();
                openPictureArticle(picResult.getId(), picResult.getContentType());
                break;
            // Opens the suggested car style and reports a CLICK_TYPE 2 event with the query and
            // car id.
            case R.id.tv_item_search_associate_go_look:
                SearchAssociateListResponse.AssociateWord word = (SearchAssociateListResponse.AssociateWord) view.getTag();
                openCarStyle(word.getCarId());
                HashMap<String, Object> analyticsMap = new HashMap<>();
                analyticsMap.put("CLICK_TYPE", 2);
                analyticsMap.put("QUERY_STRING", etSearchInput.getText().toString());
                analyticsMap.put("CS_ID", word.getCarId());
                reportSearchClick(analyticsMap);
                break;
            case R.id.cl_item_search_associate_root:
                // keyword is set before the text so the watcher skips a suggestion request;
                // doSearch then searches with it.
                keyword = ((SearchAssociateListResponse.AssociateWord) view.getTag()).getCarName();
                etSearchInput.setText(keyword);
                doSearch();
                EventUtil.onEvent(this, "shouyesousuo_lianxiangci_click");
                break;
            case R.id.cl_item_search_result_car_style_content:
            case R.id.cl_item_search_result_brand_car_style_root:
                // Both car style row kinds carry the style id as an Integer tag.
                openCarStyle((Integer) view.getTag());
                break;
            case R.id.cl_item_search_result_brand_content:
                // The tag is unboxed to int, so it must be a non-null Integer.
                openBrandCarModels((int) view.getTag());
                break;
            case R.id.cl_home_ad_video_root:
                String url = (String) view.getTag();
                if (!TextUtils.isEmpty(url)) {
                    openWebPage(url);
                }
                break;
            case R.id.rl_search_hot_label_content:
                // Logs the hot-label event, then opens the car style whose id is the tag.
                EventUtil.onEvent(this, "choose_search_hot");
                openHotCarStyle((Integer) view.getTag());
                break;
        }
    }

    /**
     * Cancel works like back, except that results are hidden without scrolling to the top. When
     * neither results nor suggestions are showing, the activity finishes.
     */
    @OnClick({R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_search_cancel) {
            if (rvSearchResult.getVisibility() == View.VISIBLE) {
                //返回联想词列表
                rvSearchResult.setVisibility(View.GONE);
            } else {
                if (rvSearchAssociateWords.getVisibility() == View.GONE) {
                    finish();
                } else {
                    etSearchInput.setText("");
                    rvSearchAssociateWords.setVisibility(View.GONE);
                }
            }
        }
    }
}
