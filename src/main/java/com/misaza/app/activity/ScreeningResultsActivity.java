/*
 * Shows the car styles that match filter criteria passed in through the launching Intent, loading
 * them page by page with AppApi.filterCarStyles into a pull-to-refresh list backed by a
 * ScreeningResultAdapter. onCreate reads the criteria, wires views and listeners, then sends the
 * first request. The sort tabs, pull-to-refresh, reaching the last item and the retry clicks all
 * go through requestScreenResults. onRequestSuccess either replaces or appends to the shared
 * styleList, depending on pageIndex, and moves pageIndex forward while results remain. Choosing a
 * purchasable style opens a chooser, and this activity passes that chooser's OK result on to its
 * own caller.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.adapter.ScreeningResultAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.HotStyle;
import com.misaza.app.entity.ScreenResultEntity;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;

/**
 * 筛选结果
 */
public class ScreeningResultsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnLastItemVisibleListener,
		OnRefreshListener<ListView>, ScreeningResultAdapter.ScreeningResultInterface, ApiRequestListener, ProgressBarViewClickListener {

	/**
	 * 排序：升序
	 */
	private String SORT_ASC = "0";
	/**
	 * 排序：降序
	 */
	private String SORT_DESC = "1";
	/**
	 * Sent with every request; only switchSortOrder changes it, and it starts as ascending.
	 */
	private String sortType = SORT_ASC;
	/**
	 * 来自哪一个页面
	 */
	private String pageFrom;

	/**
	 * 列表
	 */
	PullToRefreshListView refreshListView;
	/**
	 * 空界面
	 */
	private LinearLayout emptyLayout;
	/**
	 * 加载控件
	 */
	private ProgressBarView progressBarView;
	/**
	 * 内容界面
	 */
	private LinearLayout contentLayout;

	/** 品牌 */
	private ArrayList<String> brandSeries;
	/** 级别 */
	private ArrayList<String> levels;
	/** 排量 */
	private ArrayList<String> bos;
	/** 最低价 */
	private String lowestPrice;
	/** 最高价 */
	private String highestPrice;

	/**
	 * 结果样式（车系）列表
	 */
	private ArrayList<HotStyle> styleList;
	/**
	 * 结果列表适配器
	 */
	private ScreeningResultAdapter resultAdapter;

	/**
	 * 起始索引
	 */
	private final int START_INDEX = 0;
	/**
	 * 页码
	 */
	private int pageIndex = START_INDEX;

	/** 升序 */
	private TextView ascTab;
	/** 降序 */
	private TextView descTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screening_results_activity);

		// Must run before setViews, which hands the styleList created here to the adapter, and
		// before the request at the end of onCreate, which needs the filter values read here.
		initIntentData();
		getViews();
		setListeners();
		setViews();

		// The first load shows the full loading view, and because pageIndex is still START_INDEX
		// the response replaces the list.
		requestScreenResults(true);
	}

	/**
	 * 初始化传值
	 */
	private void initIntentData() {
		initBitmapUtils();

		Intent intent = getIntent();
		pageFrom = intent.getStringExtra("pageFrom");
		// getStringArrayListExtra gives null when a key is absent, and these lists are passed to
		// the API as they are.
		brandSeries = intent.getStringArrayListExtra("brandSeries");
		levels = intent.getStringArrayListExtra("levels");
		bos = intent.getStringArrayListExtra("bos");
		lowestPrice = intent.getStringExtra("lowestPrice");
		highestPrice = intent.getStringExtra("highestPrice");

		styleList = new ArrayList<HotStyle>();
	}

	/**
	 * 创建头
	 */
	private View createHeaderView() {
		// The header holds emptyLayout, which stays hidden until a response reports a total of
		// zero.
		View headerView = View.inflate(mContext, R.layout.screening_hot_models_view, null);
		emptyLayout = (LinearLayout)headerView.findViewById(R.id.screening_hot_empty_layout);
		emptyLayout.setVisibility(View.GONE);
		return headerView;
	}

	@Override
	public void getViews() {
		initTitleView();
		refreshListView = (PullToRefreshListView)findViewById(R.id.screening_results_listview);
		// The header is added here, before setViews sets the adapter, which older ListView
		// versions require.
		refreshListView.getRefreshableView().addHeaderView(createHeaderView());

		progressBarView = (ProgressBarView)findViewById(R.id.progress_bar_layout);

		contentLayout = (LinearLayout)findViewById(R.id.screening_results_container_layout);

		ascTab = (TextView)findViewById(R.id.screening_results_tab_asc);
		descTab = (TextView)findViewById(R.id.screening_results_tab_desc);
	}

	@Override
	public void setListeners() {
		backIV.setOnClickListener(this);
		ascTab.setOnClickListener(this);
		descTab.setOnClickListener(this);

		refreshListView.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);

		progressBarView.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		titleTV.setText(R.string.screening_results);

		// The adapter shares styleList, so changes made in onRequestSuccess reach it through
		// setStyles.
		resultAdapter = new ScreeningResultAdapter(mContext, pictureUtils, styleList);
		resultAdapter.setListener(this);
		refreshListView.setAdapter(resultAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left_imgv:
			finish();
			break;
		case R.id.screening_results_tab_asc:
			switchSortOrder(true);
			RecordUtils.onEvent(mContext, R.string.screening_results_sort_asc);
			break;
		case R.id.screening_results_tab_desc:
			switchSortOrder(false);
			RecordUtils.onEvent(mContext, R.string.screening_results_sort_desc);
			break;
		}

	}

	/**
	 * 切换排序方式
	 * @param isAscending
	 */
	private void switchSortOrder(boolean isAscending) {
		// The active tab is disabled so it cannot be tapped again, and the new order restarts from
		// the first page with the loading view shown.
		if (isAscending) {
			ascTab.setEnabled(false);
			descTab.setEnabled(true);
			sortType = SORT_ASC;
		} else {
			ascTab.setEnabled(true);
			descTab.setEnabled(false);
			sortType = SORT_DESC;
		}
		pageIndex = START_INDEX;
		requestScreenResults(true);
	}

	/**
	 * 请求筛选结果数据
	 * @param isShowLoading
	 */
	private void requestScreenResults(boolean isShowLoading) {
		// This is true for the first load, a sort change and a retry, and false for
		// pull-to-refresh and paging, where the list shows its own indicator.
		if (isShowLoading) {
			progressBarView.showLoading();
		}
		String lowPrice = lowestPrice;
		String highPrice = highestPrice;
		// Both prices are parsed only to compare them with the cap of 70. For example, low 80 and
		// high 100 send "70" and "", while low 20 and high 90 send "20" and "".
		int lowPriceValue = Integer.parseInt(lowestPrice);
		int highPriceValue = Integer.parseInt(highestPrice);
		// 超过70的价格不再设上限
		if (lowPriceValue > 70) {
			lowPrice = "70";
			highPrice = "";
		} else if (highPriceValue > 70) {
			highPrice = "";
		}

		// The city comes from the session, and the page index is sent as a string.
		AppApi.filterCarStyles(mContext, mSession.getCityId(), brandSeries, levels, bos, lowPrice, highPrice, sortType, pageIndex+"", this);
	}

	@Override
	public void onRequestStart(Action action) {
		progressBarView.showLoading();
	}

	@Override
	public void onRequestFailed(Action action, Object data) {
		switch (action) {
		case ATTRCARSTYLE_JSON:
			// Failures of the filter request end the pull indicator and show the server's message
			// when the data carries one, otherwise a generic error.
			refreshListView.onRefreshComplete();
			if (data instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage)data;
				progressBarView.showError(errorMessage.getMessage());
			} else {
				progressBarView.showError();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestSuccess(Action action, Object data) {
		switch (action) {
		case ATTRCARSTYLE_JSON: {
			progressBarView.hideLoading();
			refreshListView.onRefreshComplete();
			if (data instanceof ScreenResultEntity) {
				ScreenResultEntity entity = (ScreenResultEntity)data;
				ArrayList<HotStyle> mList = entity.getList();
				// A total of zero shows the empty header, fills the list with entity.getHotlist()
				// in display mode 1 instead of results, and turns off paging. The break skips the
				// normal result path.
				if (entity.getTotal() == 0) {
					// 没有数据
					RecordUtils.onEvent(mContext, R.string.screening_results_empty_times);
					emptyLayout.setVisibility(View.VISIBLE);
					contentLayout.setVisibility(View.GONE);
					// 填充新数据至列表
					styleList.clear();
					styleList.addAll(entity.getHotlist());
					resultAdapter.displayMode = 1;
					resultAdapter.setStyles(styleList);
					// 设为不能加载更多
					refreshListView.setHasMoreData(false);
					break;
				}
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
				// 填充新数据至列表
				if (pageIndex == START_INDEX) {
					styleList.clear();
				}
				styleList.addAll(mList);
				resultAdapter.displayMode = 0;
				resultAdapter.setStyles(styleList);
				if (pageIndex == START_INDEX) {
					// Switching stackFromBottom on and then off makes the list lay itself out
					// again for a replaced first page.
					ListView fastListView = refreshListView.getRefreshableView();
					if (!fastListView.isStackFromBottom()) {
						fastListView.setStackFromBottom(true);
					}
					fastListView.setStackFromBottom(false);
				}
				// 页码
				if (styleList.size() < entity.getTotal()) {
					// 设为能加载更多
					refreshListView.setHasMoreData(true);
					pageIndex ++;
				} else {
					// 设为不能加载更多
					refreshListView.setHasMoreData(false);
				}
			}
			break;
		}

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object object = parent.getItemAtPosition(position);
		if (object == null) {
			return;
		}
	}

	@Override
	public void onStyleSelected(HotStyle hotStyle) {
		// Styles marked "1" open ChooseCarStyleActivity under request code 1, which
		// onActivityResult handles. Other styles open the detail page without waiting for a
		// result.
		if ("1".equals(hotStyle.getIsBuy())) {
			Intent intent = new Intent(mContext, ChooseCarStyleActivity.class);
			intent.putExtra("styleId", hotStyle.getId());
			intent.putExtra("carModelIds", hotStyle.getCarModelIds());
			intent.putExtra("pageFrom", pageFrom);
			startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent(mContext, GoodsDetailActivity.class);
			intent.putExtra("styleId", hotStyle.getId());
			intent.putExtra("brandId", hotStyle.getBrandId());
			mContext.startActivity(intent);
		}
	}

	/**
	 * 列表正在刷新
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull starts over from the first page so that the response replaces the list.
		pageIndex = START_INDEX;
		requestScreenResults(false);
	}

	@Override
	public void onLastItemVisible() {
		// Requests the page that pageIndex points to, which the last successful response has
		// already advanced.
		requestScreenResults(false);
	}

	public void onProgressBarClick() {
		// Retries keep the current pageIndex and show the loading view.
		requestScreenResults(true);
	}

	/**
	 * 重新加载
	 */
	@Override
	public void onRetryClick() {
		requestScreenResults(true);
	}

	public void onReload() {
		requestScreenResults(true);
	}

	/**
	 * 延时完成刷新
	 */
	private void finishRefreshDelayed() {
		// Posts onRefreshComplete to run 300 ms later on the list's view.
		refreshListView.postDelayed(new Runnable() {

			@Override
			public void run() {
				refreshListView.onRefreshComplete();
			}
		}, 300);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page-end analytics pair with the page-start call in onResume.
		RecordUtils.onPageEndAndPause(this, mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this, mContext);
		RecordUtils.onEvent(mContext, R.string.screening_results_times);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 1 comes from onStyleSelected. An OK result with data is handed on to this
		// activity's caller and the screen closes, so the choice travels back past this screen.
		case 1:
			if (resultCode == RESULT_OK && data != null) {
				setResult(RESULT_OK, data);
				finish();
			}
			break;

		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

}
