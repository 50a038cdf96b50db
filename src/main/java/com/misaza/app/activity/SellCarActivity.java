/*
 * Shows a paged list of sold cars for one model, with four header pictures above it. onCreate puts
 * the header into the list, then reload resets to page 1 and requests both the pictures and the
 * first page. Tabs switch carModelId, pull-to-refresh restarts at page 1, and reaching the last
 * item requests the page set by the previous reply. Both API replies arrive in onRequestSuccess,
 * which fills the carList shared with the adapter and sets whether more pages remain. Tapping a
 * row opens its details, with up to five other loaded cars attached.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.bitmap.callback.BitmapLoadCallBack;
import com.misaza.api.bitmap.callback.BitmapLoadFrom;
import com.misaza.api.core.InitViews;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.indicator.lineIndicator.UnderlineIndicator;
import com.misaza.api.widget.indicator.lineIndicator.UnderlineIndicator.OnTabReselectedListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshCustomListView;
import com.misaza.app.R;
import com.misaza.app.adapter.CarModelListAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.AdPics;
import com.misaza.app.entity.SelledCarItem;
import com.misaza.app.entity.SelledCarListResult;
import com.misaza.app.utils.ConstantValues;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖车
 */
public class SellCarActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener,
        InitViews,
        OnTabReselectedListener, OnLastItemVisibleListener, OnRefreshListener<ListView>,
        ApiRequestListener, ProgressBarViewClickListener {

    private static final String TAG = "sellcar_activity";


    /**
     * Lives in the list header, so it stays null until setViews has called createHeaderView.
     * setListeners depends on that order.
     */
    public Button sellButton;
    private ImageView backButton;
    private TextView titleText;
    private ImageView askButton;

    private UnderlineIndicator tabIndicator;
    private PullToRefreshCustomListView listView;
    private CarModelListAdapter adapter;
    private ProgressBarView progressBarView;

    /**
     * The single list shared with the adapter. Pages are appended to it, and it is cleared when a
     * page-1 reply arrives.
     */
    private List<SelledCarItem> carList;
    private ImageView logoImage;
    private ImageView gaojiaImage;
    private ImageView butieImage;
    private ImageView fangbianImage;

    /**
     * Starts as modelIds[0]. A tab selection replaces it with the id at that tab's position.
     */
    private String carModelId = "c2";
    /**
     * Set back to 1 before each fresh load, and replaced by the server's next page after each list
     * reply.
     */
    private int pageNo = 1;
    private int pageSize = 5;
    /**
     * Indexed by tab position in onTabReselected. A position at or beyond its length is only
     * logged.
     */
    private String[] modelIds = {"c2", "c1", "c5", "c3", "c4"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellcar);
        // Bitmap setup runs before setViews, which hands pictureUtils to the adapter.
        initBitmapUtils();
        initBitmapConfig();
        getViews();
        setViews();
        // Must follow setViews, because sellButton and tabIndicator are found inside the header
        // that setViews builds.
        setListeners();
        reload();
    }

    /**
     * When offline, shows a message and calls progressBarView.showError() without sending the picture
     * request.
     */
    private void loadCarPics(boolean showProgress) {
        // Every caller in this class passes true, so the loading state is shown before each
        // picture request.
        if (showProgress) {
            progressBarView.showLoading();
        }
        if (!AppUtils.isNetworkAvailable(this)) {
            ShowMessage.show(this, getString(R.string.no_available_net));
            progressBarView.showError();
        } else {
            AppApi.getUsedCarPics(this, this);
        }
    }

    /**
     * Every call requests carModelId at the current pageNo and pageSize. When offline,
     * listView.onRefreshComplete() is called and nothing is sent.
     */
    private void loadCarList(boolean fromRefresh) {
        if (!AppUtils.isNetworkAvailable(this)) {
            ShowMessage.show(this, getString(R.string.no_available_net));
            // Ends any running pull-to-refresh animation even though no request was sent.
            listView.onRefreshComplete();
        } else {
            AppApi.getSelledCarList(this, this, carModelId, pageNo, pageSize);
        }
    }

    /**
     * Both the placeholder and the failure image are head_img. displayPicture replaces the failure
     * image with its own loadingId for each view.
     */
    private void initBitmapConfig() {
        config.setLoadingDrawable(this.getApplicationContext().getResources()
                .getDrawable(R.drawable.head_img));
        config.setLoadFailedDrawable(this.getApplicationContext().getResources()
                .getDrawable(R.drawable.head_img));
    }

    /**
     * reload, onRefreshRequested, onRetryClick and onReloadRequested all behave the same. Each
     * goes back to page 1 and reloads both the header pictures and the list.
     */
    private void reload() {
        pageNo = 1;
        loadCarPics(true);
        loadCarList(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPause(this);
        RecordUtils.onPageEnd(this, "sellcar_activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onResume(this);
        RecordUtils.onPageStart(this, "sellcar_activity");
    }

    @Override
    public void onTabReselected(int position) {
        // Out-of-range positions leave carModelId and the list unchanged.
        if (position >= modelIds.length) {
            LogUtils.debug("ArrayIndexOutOfBoundsException：角标越界异常");
        } else {
            carModelId = modelIds[position];
            // Resetting to page 1 makes the next list reply clear carList, so rows from the
            // previous model are not kept.
            pageNo = 1;
            loadCarList(false);
        }

    }

    /**
     * 下载图片，并显示
     */
    public void displayPicture(final ImageView view, String url, final int loadingId) {
        // config supplies the placeholder while loading. On failure, the view gets loadingId
        // instead of the config's failure image.
        pictureUtils.display(view, url, config, new BitmapLoadCallBack<View>() {

            @Override
            public void onLoadCompleted(View container, String uri, Bitmap bitmap,
                                        BitmapDisplayConfig config, BitmapLoadFrom from) {
                // Fades the image in over 1000 ms, starting from alpha 0.1.
                Animation animation = new AlphaAnimation(0.1f, 2.0f);
                animation.setDuration(1000);
                view.setAnimation(animation);
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(View view, String uri, Drawable drawable) {
                ((ImageView) view).setImageResource(loadingId);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-to-refresh reloads only the list; the header pictures are kept.
        pageNo = 1;
        loadCarList(false);
    }

    @Override
    public void onRequestStart(Action action) {

    }

    @Override
    public void onRequestSuccess(Action action, Object data) {
        // Whichever reply arrives, the pull-to-refresh animation and the progress view are both
        // ended.
        listView.onRefreshComplete();
        progressBarView.hideLoading();
        switch (action) {

            case GET_SELLED_CAR_LIST_JSON:
                if (data instanceof SelledCarListResult) {
                    SelledCarListResult scResult = (SelledCarListResult) data;
                    List<SelledCarItem> list = scResult.getRows();
                    // A page-1 reply replaces the old rows, so switching tabs or refreshing does
                    // not mix results.
                    if (pageNo == 1) {
                        carList.clear();
                        adapter.setItems(carList);
                    }
                    if (null != list && list.size() > 0) {
                        carList.addAll(list);
                        adapter.setItems(carList);
                    }
                    // The next request uses the page number the server returns, not pageNo plus
                    // one.
                    pageNo = scResult.getNextPage();
                    // The flag passed to listView.setHasMoreData is true while carList holds fewer rows than
                    // getRecords(). With 12 records and 5 per page, it is true after 5 and 10 rows
                    // and false after 12.
                    listView.setHasMoreData(carList.size() >= scResult
                            .getRecords() ? false : true);
                }
                break;
            case GET_USED_CAR_PICS_JSON:
                if (data instanceof AdPics) {
                    AdPics adPics = (AdPics) data;
                    String logoPic = adPics.getLogo();
                    String gaojiaPic = adPics.getGaojia();
                    String butiePic = adPics.getButie();
                    String fangbianPic = adPics.getFangbian();
                    // Each picture loads only when its URL is not empty. An empty URL leaves the
                    // view's current image.
                    if (!TextUtils.isEmpty(logoPic)) {
                        displayPicture(logoImage, logoPic, R.drawable.head_img);
                    }
                    if (!TextUtils.isEmpty(gaojiaPic)) {
                        displayPicture(gaojiaImage, gaojiaPic,
                                R.drawable.used_sell);
                    }
                    if (!TextUtils.isEmpty(butiePic)) {
                        displayPicture(butieImage, butiePic,
                                R.drawable.used_sell1);
                    }
                    if (!TextUtils.isEmpty(fangbianPic)) {
                        displayPicture(fangbianImage, fangbianPic,
                                R.drawable.used_sell2);
                    }
                }
                break;
        }
    }

    public void onRefreshRequested() {
        pageNo = 1;
        loadCarPics(true);
        loadCarList(true);
    }

    @Override
    public void onRequestFailed(Action action, Object data) {
        listView.onRefreshComplete();
        // The progress view is hidden for every failed action. Only a picture failure then shows
        // the error state.
        progressBarView.setVisibility(View.GONE);
        switch (action) {

            case GET_SELLED_CAR_LIST_JSON:
                if (data instanceof ResponseErrorMessage) {
                    // Shows the server's message when the payload carries one, and a generic error
                    // for any other payload.
                    ShowMessage.show(this, ((ResponseErrorMessage) data).getMessage());
                } else {
                    ShowMessage.show(this, getString(R.string.unknown_error));
                }
                break;
            case GET_USED_CAR_PICS_JSON:
                progressBarView.showError();
                break;
        }
    }

    @Override
    public void onRetryClick() {
        pageNo = 1;
        loadCarPics(true);
        loadCarList(true);
    }

    /**
     * 添加列表顶部内容视图
     */
    public View createHeaderView() {
        // 顶部按钮切换指示器
        View view = View.inflate(this, R.layout.buy_car_list_head_layout, null);
        // These views are in the inflated header, not the activity layout, so they are found on
        // this view.
        tabIndicator = (UnderlineIndicator) view.findViewById(R.id.car_tabs);
        sellButton = (Button) view.findViewById(R.id.sell_car);

        logoImage = (ImageView) view.findViewById(R.id.sc_logo);
        gaojiaImage = (ImageView) view.findViewById(R.id.sc_gaojia);
        butieImage = (ImageView) view.findViewById(R.id.sc_butie);
        fangbianImage = (ImageView) view.findViewById(R.id.sc_fangbian);
        tabIndicator.setTabTitles(ConstantValues.TAB_TITLE);
        return view;
    }

    @Override
    public void onLastItemVisible() {
        // Requests the pageNo stored by the last reply. Any page other than 1 is appended to
        // carList.
        loadCarList(false);
    }

    public void onReloadRequested() {
        pageNo = 1;
        loadCarPics(true);
        loadCarList(true);
    }

    @Override
    public void getViews() {
        backButton = (ImageView) findViewById(R.id.title_bar_left_layout);
        titleText = (TextView) findViewById(R.id.title_name);
        askButton = (ImageView) findViewById(R.id.title_bar_right_layout);
        listView = (PullToRefreshCustomListView) findViewById(R.id.pull_refresh_list_view);
        progressBarView = (ProgressBarView) findViewById(R.id.progress_default);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        askButton.setOnClickListener(this);
        sellButton.setOnClickListener(this);
        tabIndicator.setOnTabReselectedListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        progressBarView.setProgressBarViewClickListener(this);
    }

    @Override
    public void setViews() {
        titleText.setText(getText(R.string.sellcar_tab_title));
        askButton.setVisibility(View.VISIBLE);
        askButton.setImageResource(R.drawable.bnt_ask);
        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        listView.getRefreshableView().addHeaderView(createHeaderView());
        carList = new ArrayList<>();
        adapter = new CarModelListAdapter(this, carList, pictureUtils);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                RecordUtils.onEvent(this, R.string.event_back);
                finish();
                break;
            case R.id.title_bar_right_layout:
                RecordUtils.onEvent(this, R.string.event_ask);
                intent = new Intent(this, AskCarActivity.class);
                startActivity(intent);
                break;
            case R.id.sell_car:
                // Without a token, the sell button shows a prompt and opens LoginActivity instead.
                if (TextUtils.isEmpty(mSession.getToken())) {
                    intent = new Intent(this, LoginActivity.class);
                    ShowMessage.show(this,
                            getString(R.string.is_login));
                } else {
                    RecordUtils.onEvent(this, R.string.event_add_sold_car);
                    intent = new Intent(this, SellCarAddSuccessActivity.class);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts the header view. A tap on the header returns null and is
        // ignored.
        SelledCarItem item = (SelledCarItem) parent.getItemAtPosition(position);
        if (item != null) {
            Intent intent = new Intent(this, TransactionDetailsActivity.class);
            intent.putExtra("carInfo", item);
            // The tapped item is removed from a copy of carList, so it never appears in scList.
            ArrayList<SelledCarItem> others = new ArrayList<>(carList);
            others.remove(item);
            if (others.size() > 0) {
                // Fewer than five remaining items are passed as the copy itself. Otherwise the
                // first five are copied into a new ArrayList, because subList returns only a view.
                if (others.size() < 5) {
                    intent.putExtra("scList", others);
                } else {
                    ArrayList<SelledCarItem> scList = new ArrayList<>();
                    scList.addAll(others.subList(0, 5));
                    intent.putExtra("scList", scList);
                }
            }
            // The detail screen receives the tapped car, plus scList only when other loaded cars
            // exist.
            startActivity(intent);
        }
    }
}
