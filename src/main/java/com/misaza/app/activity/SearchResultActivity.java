/*
 * Shows paged search results for the keyword passed in the intent. onCreate reads the extras and
 * builds an adapter over the shared styles list, then finds the views, wires listeners and starts
 * the first load. Each load asks AppApi for pageSize results starting at offset, and this activity
 * receives the callbacks. A success replaces the list on a fresh load or appends to it otherwise,
 * then takes the next offset from the response. Pull-to-refresh restarts from the first page, and
 * reaching the last item loads the next one. Tapping a result opens either the style chooser,
 * whose OK result is passed back, or the goods detail screen.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.adapter.HomeAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.HotStyle;
import com.misaza.app.entity.SearchResultEntity;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, InitViews, PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView>, ApiRequestListener, ProgressBarView.ProgressBarViewClickListener {

	private TextView keywordView;
	private PullToRefreshListView resultList;
	private ProgressBarView progressBar;
	private LinearLayout headerLayout;
	private LinearLayout searchLayout;
	private HomeAdapter adapter;
	private ArrayList<HotStyle> styles;
	private String pageFrom;

	private String searchContent;
	/**
	 * Stays -1 when the session uid is not a number.
	 */
	private int userId = -1;
	private final int pageSize = 20;
	private final int initialOffset = 0;
	/**
	 * Holds the next start position as reported by the last response; equal to initialOffset means
	 * the next success starts a fresh list.
	 */
	private int offset = initialOffset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_layout);
		// initData must run first because setViews uses the adapter and searchContent that it
		// creates.
		initData();
		getViews();
		setListeners();
		setViews();

	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this, mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this, mContext);
	}

	@Override
	public void getViews() {
		initTitleView();
		searchLayout = (LinearLayout) findViewById(R.id.search_layout);
		keywordView = (TextView) findViewById(R.id.search_view);
		progressBar = (ProgressBarView) findViewById(R.id.progressBar);
		resultList = (PullToRefreshListView) findViewById(R.id.result_list);
		ListView listView = resultList.getRefreshableView();
		// getViews runs before setViews, so this header is attached before the adapter is set.
		listView.addHeaderView(createHeaderView());
	}

	private View createHeaderView() {
		View header = View.inflate(mContext, R.layout.search_result_header, null);
		headerLayout = (LinearLayout) header.findViewById(R.id.header_layout);
		return header;
	}

	@Override
	public void setListeners() {
		backIV.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
		resultList.setOnLastItemVisibleListener(this);
		resultList.setOnRefreshListener(this);
		resultList.setOnItemClickListener(this);
	}

	@Override
	public void setViews() {
		titleTV.setVisibility(View.GONE);
		searchLayout.setVisibility(View.VISIBLE);
		keywordView.setText(searchContent);
		resultList.setAdapter(adapter);
		loadResults(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left_imgv:
		case R.id.search_layout:
			// Both the back arrow and the search bar return the current keyword to the caller with
			// result code 250 and close this screen.
			Intent intent = getIntent();
			intent.putExtra("keyword", searchContent);
			setResult(250, intent);
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 1 is the style chooser started in onItemClick; an OK result with data is
		// handed on unchanged and this screen closes.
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

	public void onReload() {
		loadResults(true);
	}

	@Override
	public void onRetryClick() {
		loadResults(true);
	}

	@Override
	public void onEmptyRetryClick() {
		loadResults(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RecordUtils.onEvent(mContext, R.string.ren110404);
		// A header row yields no HotStyle, and the null check below skips it.
		HotStyle style = (HotStyle) parent.getItemAtPosition(position);
		// 判断是否供应中
		if (style != null) {
			// Styles whose isBuy is "1" open the chooser for a result; all others open the detail
			// screen.
			if ("1".equals(style.getIsBuy())) {
				Intent intent = new Intent(mContext, ChooseCarStyleActivity.class);
				intent.putExtra("styleId", style.getId());
				intent.putExtra("pageFrom", pageFrom);
				startActivityForResult(intent, 1);
			} else {
				Intent  intent = new Intent(mContext, GoodsDetailActivity.class);
				intent.putExtra("styleId", style.getId());
				intent.putExtra("brandId", style.getBrandId());
				startActivity(intent);
			}
		}
	}

	@Override
	public void onLastItemVisible() {
		// Loads the next page without the full-screen loading state, from the offset the last
		// response gave.
		loadResults(false);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting the offset makes the next success clear the list instead of appending.
		offset = initialOffset;
		loadResults(false);
	}

	@Override
	public void onRequestError(AppApi.Action action, Object result) {
		switch (action) {
		case SEARCH_QUERY_JSON:
			resultList.onRefreshComplete();
			if (result instanceof ResponseErrorMessage) {
				progressBar.showError(((ResponseErrorMessage) result).getMessage());
			} else {
				progressBar.showError();
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onRequestStart(AppApi.Action action) {
		// This runs for every search request, including pull-to-refresh and paging, so the loading
		// state shows each time.
		progressBar.showLoading();
	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object result) {
		switch (action) {
		case SEARCH_QUERY_JSON:
			progressBar.hideLoading();
			resultList.onRefreshComplete();
			if (result instanceof SearchResultEntity) {
				SearchResultEntity srEntity = (SearchResultEntity) result;
				// Example: after a refresh the offset is 0, so old items are cleared; after the
				// first page it is, say, 20, so the next page is appended.
				if (offset == initialOffset) {
					styles.clear();
				}

				// With no matches, the header is shown and the server's suggestions fill the list;
				// the check below also leaves more-data off, because the offset is not below a
				// total of 0.
				if (srEntity.getTotal() == 0) {
					headerLayout.setVisibility(View.VISIBLE);
					styles.addAll(srEntity.getSugest());
					offset = srEntity.getOffset();
					resultList.setHasMoreData(false);
				} else {
					headerLayout.setVisibility(View.GONE);
					styles.addAll(srEntity.getValue());
					offset = srEntity.getOffset();
				}

				// Example: with a total of 45, an offset of 40 allows another page, and an offset
				// of 45 stops paging.
				if (offset < srEntity.getTotal()) {
					resultList.setHasMoreData(true);
				} else {
					resultList.setHasMoreData(false);
				}

				// The adapter was built over this same styles list; this call hands it the updated
				// contents.
				adapter.setStyles(styles);
			}
			break;

		default:
			break;
		}
	}

	private void initData() {
		initBitmapUtils();
		try {
			userId = Integer.parseInt(mSession.getUid());
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}

		searchContent = getIntent().getStringExtra("searchContent");
		pageFrom = getIntent().getStringExtra("pageFrom");

		styles = new ArrayList<HotStyle>();
		adapter = new HomeAdapter(mContext, pictureUtils, styles);
	}


	private void loadResults(boolean isNeedLoading) {
		if (isNeedLoading) {
			progressBar.showLoading();
		}

		AppApi.searchQuery(mContext, userId, searchContent, pageSize, offset, this);
	}


}
