/*
 * Shows the user's collected car styles in a paged, pull-to-refresh list. The list comes from the
 * server when a positive user id is stored, and from a local database otherwise. onCreate wires
 * the refresh listeners, the list and an event-bus subscription, then loads the first page.
 * Refresh and load-more change pageNum and call loadRecords, whose results are merged into the
 * shared records list that the adapter draws. A row tap opens the style's detail screen, while the
 * adapter's detail click asks for confirmation and then cancels the collect on the server or in
 * the database and drops the row.
 */
package com.misaza.app.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.ApiRepository;
import com.misaza.app.data.entity.CollectRecordEntity;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.CollectRecordResponse;
import com.misaza.app.db.RecordDbRepository;
import com.misaza.app.db.model.CollectCarStyleRecord;
import com.misaza.app.my.adapter.MyCollectAdapter;
import com.misaza.app.rxbus.CollectUpdateEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.ui.car.CarStyleInfoActivity;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.util.ViewUtilsKt;
import com.misaza.app.widget.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {
    private MyCollectAdapter adapter;

    /**
     * Backing list handed to the adapter in setupRecycler; it is only mutated in place, so every
     * change must be followed by notifyDataSetChanged.
     */
    private List<CollectRecordEntity> records;

    private ApiRepository collectService;

    @BindView(R.id.rv_collect_car)
    RecyclerView rvCollectCar;

    @BindView(R.id.iv_my_collect_back)
    ImageView ivMyCollectBack;
    @BindView(R.id.srl_collection)
    SmartRefreshLayout srlCollection;
    @BindView(R.id.loading_progress)
    View loadingProgress;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * One-based page number; the server path overwrites it from the response's pageInfo, the local
     * path turns it into a zero-based page.
     */
    private int pageNum = 1;
    /**
     * Set only by handleResponse, so it stays false while loading from the local database.
     */
    private boolean lastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);

        collectService = new ApiRepository();

        // setupRecycler creates records and adapter, which the asynchronous load callbacks write
        // into once results arrive on the main thread.
        setupRefresh();
        setupRecycler();
        loadRecords();

        subscribeCollectEvents();
    }

    private void setupRefresh() {
        srlCollection.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                pageNum = 1;
                loadRecords();
            }
        });

        srlCollection.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more stops only for a logged-in user whose last response said lastPage;
                // local users always advance, and an empty later page leaves the list unchanged.
                if (!(AppPrefs.getUserId() > 0 && lastPage)) {
                    pageNum = pageNum + 1;
                    loadRecords();
                } else {
                    showToast("没有更多了");
                    // No request runs here, so the indicator must be cleared explicitly or the
                    // load-more animation would keep spinning.
                    setLoadingIndicator(false);
                }
            }
        });
    }

    private void setupRecycler() {
        records = new ArrayList<>();
        adapter = new MyCollectAdapter(this, records);
        rvCollectCar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCollectCar.setHasFixedSize(true);
        rvCollectCar.setAdapter(adapter);

        // Row taps open the detail screen; detail-button taps go through the confirmation dialog
        // first.
        addDisposable(adapter.getItemClicks().subscribe(new io.reactivex.functions.Consumer<CollectRecordEntity>() {
            @Override
            public void accept(CollectRecordEntity entity) throws Exception {
                openCarDetail(entity);
            }
        }));
        addDisposable(adapter.getDetailClicks().subscribe(new io.reactivex.functions.Consumer<CollectRecordEntity>() {
            @Override
            public void accept(CollectRecordEntity entity) throws Exception {
                confirmCancel(entity);
            }
        }));
    }

    /**
     * Reads pageNum at call time, so callers set it before calling; the indicator is turned off in
     * each onComplete and onError below.
     */
    private void loadRecords() {
        setLoadingIndicator(true);
        if (AppPrefs.getUserId() > 0) {
            addDisposable(collectService.getCollectRecords(AppPrefs.getPhoneNo(), AppPrefs.getUserId(), pageNum)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<CollectRecordResponse>() {
                        @Override
                        public void onNext(CollectRecordResponse response) {
                            // A non-success response only shows a toast and leaves the list
                            // untouched; onComplete still clears the indicator.
                            if (response.isSuccess()) {
                                handleResponse(response);
                            } else {
                                showToast(getString(R.string.msg_server_error));
                            }
                        }

                        @Override
                        public void onComplete() {
                            setLoadingIndicator(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged, with no message to the user, and the current
                            // list stays as it was.
                            e.printStackTrace();
                            setLoadingIndicator(false);
                        }
                    }));
        } else {
            // 加载本地数据
            addDisposable(new RecordDbRepository().loadCollectCarStyles(pageNum - 1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<List<CollectCarStyleRecord>>() {
                        // The database is queried with a zero-based page, e.g. pageNum 1 becomes
                        // page 0.
                        @Override
                        public void onNext(List<CollectCarStyleRecord> collectCarStyleRecords) {
                            showLocalRecords(collectCarStyleRecords);
                        }

                        @Override
                        public void onComplete() {
                            setLoadingIndicator(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            setLoadingIndicator(false);
                        }
                    }));
        }
    }

    /**
     * Page 1 replaces the list, later pages append, and an empty first page shows the no-data
     * view. Afterwards pageNum and lastPage are taken from the server; e.g. a request for page 2
     * answered with pageInfo pageNum 2 and lastPage true makes the next load-more only show the
     * "no more" toast.
     */
    private void handleResponse(CollectRecordResponse response) {
        if (pageNum == 1) {
            records.clear();
        }
        List<CollectRecordEntity> result = response.response.result;
        // result may be null; it is treated like an empty page.
        if (result != null && result.size() > 0) {
            records.addAll(response.response.result);
            llEmpty.setVisibility(View.GONE);
        } else {
            if (pageNum == 1) {
                llEmpty.setVisibility(View.VISIBLE);
                ViewUtilsKt.showNoDataView(this, llEmpty);
            }
        }
        adapter.notifyDataSetChanged();

        pageNum = response.pageInfo.pageNum;
        lastPage = response.pageInfo.lastPage;
    }

    /**
     * Maps database rows to list entities; both id and styleId take the car style id, so locally
     * built records have id equal to styleId.
     */
    private void showLocalRecords(List<CollectCarStyleRecord> collectCarStyleRecords) {
        List<CollectRecordEntity> localRecords = new ArrayList<>();
        for (CollectCarStyleRecord record : collectCarStyleRecords) {
            CollectRecordEntity entity = new CollectRecordEntity();
            entity.id = record.getCarStyleId().intValue();
            entity.styleId = record.getCarStyleId().intValue();
            entity.styleName = record.getCarStyleName();
            entity.stylePriceScope = record.getPrice();
            entity.styleImage = record.getImageUrl();
            localRecords.add(entity);
        }
        showRecords(localRecords);
    }

    /**
     * The list is cleared only when a first page has rows, so an empty first page shows the
     * no-data view while keeping any rows already in records.
     */
    private void showRecords(List<CollectRecordEntity> localRecords) {
        if (localRecords.size() > 0) {
            if (pageNum == 1) {
                records.clear();
            }
            records.addAll(localRecords);
            llEmpty.setVisibility(View.GONE);
        } else {
            if (pageNum == 1) {
                llEmpty.setVisibility(View.VISIBLE);
                ViewUtilsKt.showNoDataView(this, llEmpty);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Listens for collect updates posted on the bus and drops the matching row; errors are only
     * logged.
     */
    private void subscribeCollectEvents() {
        addDisposable(RxBus.getInstance().observeType(CollectUpdateEvent.class)
                .subscribe(new io.reactivex.functions.Consumer<CollectUpdateEvent>() {
                    @Override
                    public void accept(CollectUpdateEvent collectUpdateEvent) throws Exception {
                        removeRecordById(collectUpdateEvent.id);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * List.remove compares with equals, so this probe entity, which carries only the id, removes a
     * row only if CollectRecordEntity's equality matches on id.
     */
    private void removeRecordById(int id) {
        CollectRecordEntity entity = new CollectRecordEntity();
        entity.id = id;
        if (records != null) {
            records.remove(entity);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The positive button dismisses and then cancels; the negative button just dismisses.
     */
    private void confirmCancel(CollectRecordEntity collectRecordEntity) {
        new AlertDialog.Builder(this).setTitle("取消收藏")
                .setMessage("是否取消收藏该车型？")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelCollect(collectRecordEntity);
            }
        }).create().show();
    }

    /**
     * For server users the row is removed only after a success response, and a failed response
     * leaves it in place without a message. Local users get the database delete and the row
     * removal straight away, without any loading indicator.
     */
    private void cancelCollect(CollectRecordEntity collectRecordEntity) {
        if (AppPrefs.getUserId() > 0) {
            setLoadingIndicator(true);
            addDisposable(collectService.collectCar(AppPrefs.getPhoneNo(), AppPrefs.getToken(), collectRecordEntity.styleId, 2, collectRecordEntity.id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse response) {
                            if (response.isSuccess()) {
                                removeRecord(collectRecordEntity);
                            }
                        }

                        @Override
                        public void onComplete() {
                            setLoadingIndicator(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            setLoadingIndicator(false);
                        }
                    }));
        } else {
            new RecordDbRepository().deleteCollectCarStyle(collectRecordEntity.styleId);
            removeRecord(collectRecordEntity);
        }
    }

    /**
     * 删除收藏记录后，刷新UI
     */
    private void removeRecord(CollectRecordEntity collectRecordEntity) {
        showToast("取消成功");
        // Removes the same instance the adapter delivered in the click, so object equality finds
        // it.
        records.remove(collectRecordEntity);
        adapter.notifyDataSetChanged();
    }

    private void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Passing false dismisses the dialog, hides the inline progress view and finishes both refresh
     * and load-more, so it works whichever of them started the load.
     */
    public void setLoadingIndicator(boolean active) {
        if (active) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismissDialog();
            loadingProgress.setVisibility(View.GONE);
            srlCollection.finishRefresh();
            srlCollection.finishLoadMore();
        }
    }

    /**
     * The detail screen receives the style id under the extra key "cId".
     */
    private void openCarDetail(CollectRecordEntity myCollected) {
        Intent intent = new Intent(this, CarStyleInfoActivity.class);
        intent.putExtra("cId", myCollected.styleId);
        startActivity(intent);
    }

    @OnClick(R.id.iv_my_collect_back)
    public void onViewClicked() {
        finish();
    }
}
