package com.misaza.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.adapter.WeekendListAdapter;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.OrderWeekendEntity;
import com.misaza.app.entity.OrderWeekendListEntity;
import com.misaza.app.views.ProgressBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * The second order page: the user's group-buy orders, a page at a time (pull to load them again,
 * scroll to the end for the next page); their count goes to the order tab at position 1.
 */
public class WeekendOrderListFragment extends BaseFragment implements
		ProgressBarView.ProgressBarViewClickListener {

	private static final String TAG = "WeekendOrderListFragment";
	private static final int PAGE_SIZE = 10;

	private PullToRefreshListView listView;
	private ProgressBarView progressBarView;
	private WeekendListAdapter adapter;
	private final List<OrderWeekendEntity> orders = new ArrayList<OrderWeekendEntity>();
	private int pageIndex = 1;
	private boolean hasMore;

	/** Ends the pull-to-refresh spinner a moment after an answer; cancelTimers drops it. */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable refreshDone = new Runnable() {
		@Override
		public void run() {
			listView.onRefreshComplete();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_weekend_order_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (PullToRefreshListView) view.findViewById(R.id.weekend_order_listview);
		progressBarView = (ProgressBarView) view.findViewById(R.id.weekend_order_progress);
		adapter = new WeekendListAdapter(getActivity(), orders, this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				loadData(false, true);
			}
		});
		listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				if (hasMore) {
					loadData(false, false);
				}
			}
		});
		progressBarView.setProgressBarViewClickListener(this);
		loadData(true, true);
	}

	/** Page 1 again when reset, else the next page; showProgress shows the loading view meanwhile. */
	public void loadData(boolean showProgress, boolean reset) {
		if (showProgress) {
			progressBarView.showLoading();
		}
		pageIndex = reset ? 1 : pageIndex + 1;
		AppApi.getWeekendOrderList(getActivity(), this, pageIndex, PAGE_SIZE);
	}

	public void cancelTimers() {
		handler.removeCallbacks(refreshDone);
	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object result) {
		if (action != AppApi.Action.GET_WEEKEND_ORDER_LIST_JSON || !(result instanceof OrderWeekendListEntity)) {
			return;
		}
		OrderWeekendListEntity page = (OrderWeekendListEntity) result;
		if (pageIndex == 1) {
			orders.clear();
		}
		if (page.getCardDatas() != null) {
			orders.addAll(page.getCardDatas());
		}
		adapter.setOrders(orders);
		hasMore = pageIndex < page.getPageTotal();
		listView.setHasMoreData(hasMore);
		handler.postDelayed(refreshDone, 100);
		if (orders.isEmpty()) {
			progressBarView.showEmpty("暂无订单");
		} else {
			progressBarView.hideLoading();
		}
		if (orderNumListener != null) {
			orderNumListener.onOrderNumUpdate(String.valueOf(page.getRowTotal()), 1);
		}
	}

	@Override
	public void onRequestFailed(AppApi.Action action, Object result) {
		super.onRequestFailed(action, result);
		if (pageIndex > 1) {
			// the same page is asked for again next time
			pageIndex--;
		}
		handler.postDelayed(refreshDone, 100);
		String message = result instanceof ResponseErrorMessage ? ((ResponseErrorMessage) result).getMessage() : null;
		if (!TextUtils.isEmpty(message) && getActivity() != null) {
			ShowMessage.show(getActivity(), message);
		}
		progressBarView.showError(getString(R.string.common_netword_error_tip));
		if (orderNumListener != null) {
			orderNumListener.onOrderNumUpdate(null, 1);
		}
	}

	@Override
	public void onRetryClick() {
		loadData(true, true);
	}

	@Override
	public void onDestroyView() {
		cancelTimers();
		super.onDestroyView();
	}

	@Override
	public String getFragmentName() {
		return TAG;
	}
}
