/*
 * Shows the user's group-buy orders in a pull-to-refresh list, loaded page by page from
 * AppApi.getWeekendOrderList. loadData moves pageIndex and sets loading. onRequestSuccess or
 * onRequestFailed clears loading, merges the page or rolls it back, and reports the row total to
 * orderNumListener as tab 1. The orders list is shared with the adapter and with a one-second
 * timer that counts each order's bargainEndTime down on the main thread. A refresh or retry starts
 * again from page 1, and reaching the last row asks for the next page.
 */
package com.misaza.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.activity.SignedDetailActivity;
import com.misaza.app.adapter.WeekendListAdapter;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.OrderWeekendEntity;
import com.misaza.app.entity.OrderWeekendListEntity;
import com.misaza.app.views.ProgressBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The second order tab: the user's group-buy sign-ups, a page at a time, each counting its bargain
 * time down; a tapped one opens its signed detail. Tells the order pager its count (tab 1).
 */
public class WeekendOrderListFragment extends BaseFragment implements ProgressBarView.ProgressBarViewClickListener {
	private PullToRefreshListView listView;
	private ProgressBarView progressBarView;
	private WeekendListAdapter adapter;
	/**
	 * The same list object is passed to the adapter, so it is cleared and appended in place and
	 * never replaced.
	 */
	private final List<OrderWeekendEntity> orders = new ArrayList<OrderWeekendEntity>();
	/**
	 * Bound to the main looper so that timer ticks, which fire on the Timer's own thread, edit
	 * orders and redraw on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Timer timer;
	/**
	 * The page last requested, starting at 1. loadData moves it before each call, and a failed
	 * later page moves it back.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	/**
	 * True while a request is out. It stops a second loadData, so no page is asked for twice or
	 * skipped.
	 */
	private boolean loading;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return View.inflate(getActivity(), R.layout.activity_quotation_web_page, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (PullToRefreshListView) view.findViewById(R.id.qoute_web_listview);
		progressBarView = (ProgressBarView) view.findViewById(R.id.progressbar_view);
		// The tip area of this shared layout is not used here.
		view.findViewById(R.id.qoute_web_tip_layout).setVisibility(View.GONE);
		progressBarView.setProgressBarViewClickListener(this);
		adapter = new WeekendListAdapter(getActivity(), orders, this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down reloads from page 1 without the full progress view.
				loadData(false, true);
			}
		});
		listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// Reaching the last row asks for the next page. While a request is out, the
				// loading guard drops this call.
				loadData(false, false);
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Ignores taps whose position has no matching entry in orders.
				if (position < 0 || position >= orders.size()) {
					return;
				}
				OrderWeekendEntity order = orders.get(position);
				Intent intent = new Intent(getActivity(), SignedDetailActivity.class);
				intent.putExtra("applyId", order.getApplyId());
				intent.putExtra("brandId", order.getBrandId());
				intent.putExtra("applyCityId", order.getApplyCityId());
				intent.putExtra("planId", order.getPlanId());
				startActivity(intent);
			}
		});
		// The first load shows the progress view and starts at page 1.
		loadData(true, true);
	}

	/** Page 1 again (reset) or the next page. */
	public void loadData(boolean showProgress, boolean reset) {
		// A request is already out, so only the pull indicator is stopped, which keeps it from
		// spinning on.
		if (loading) {
			listView.onRefreshComplete();
			return;
		}
		loading = true;
		if (showProgress) {
			progressBarView.showLoading();
		}
		// Example: after page 2 has loaded, reset gives 1 and a next-page call gives 3. The page
		// is set before the request so that onRequestSuccess can tell from pageIndex whether to
		// clear.
		pageIndex = reset ? 1 : pageIndex + 1;
		AppApi.getWeekendOrderList(getActivity(), this, pageIndex, pageSize);
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
		// Cleared first so a later load can run even when this result is not a page.
		loading = false;
		progressBarView.hideLoading();
		listView.onRefreshComplete();
		if (!(result instanceof OrderWeekendListEntity)) {
			return;
		}
		OrderWeekendListEntity page = (OrderWeekendListEntity) result;
		// Reports the server's row total for tab 1, not the number of rows loaded so far.
		if (orderNumListener != null) {
			orderNumListener.onOrderNumUpdate(String.valueOf(page.getRowTotal()), 1);
		}
		// Page 1 replaces the rows and later pages append. Clearing here rather than in loadData
		// keeps the old rows on screen until the reload answers.
		if (pageIndex == 1) {
			orders.clear();
		}
		if (page.getCardDatas() != null) {
			orders.addAll(page.getCardDatas());
		}
		adapter.setOrders(orders);
		// More pages remain while fewer rows are held than the total. Example: a total of 45 with
		// 40 held leaves more, and 45 held ends paging.
		listView.setHasMoreData(orders.size() < page.getRowTotal());
		// The empty view appears only when no rows are held after this page.
		if (orders.isEmpty()) {
			progressBarView.showEmpty("暂无团购订单");
		}
		// The countdown restarts on every load, and startTimer cancels the old timer first.
		startTimer();
	}

	@Override
	public void onRequestFailed(Action action, Object result) {
		super.onRequestFailed(action, result);
		loading = false;
		listView.onRefreshComplete();
		// Undoes the step loadData made, so the next scroll asks for the same page. Example: page
		// 3 fails, pageIndex goes back to 2, and the next call asks for 3 again.
		if (pageIndex > 1) {
			pageIndex--;
		}
		if (orderNumListener != null) {
			// On failure, tab 1 is sent null instead of a stale count.
			orderNumListener.onOrderNumUpdate(null, 1);
		}
		if (result instanceof ResponseErrorMessage && !TextUtils.isEmpty(((ResponseErrorMessage) result).getMessage())) {
			ShowMessage.show(getActivity(), ((ResponseErrorMessage) result).getMessage());
		}
		progressBarView.showError(getString(R.string.common_netword_error_tip));
	}

	@Override
	public void onRetryClick() {
		loadData(true, true);
	}

	/** Each second takes a second off every sign-up's bargain time and redraws the rows. */
	private void startTimer() {
		// Keeps a single timer running. Without this, each load would add another timer and the
		// counts would drop faster.
		cancelTimers();
		timer = new Timer();
		// The first tick comes after one second and then every second. Ticks go on even after
		// every count reaches 0.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Posting moves the decrement and the redraw onto the main looper, where orders is
				// also cleared and filled.
				handler.post(new Runnable() {
					@Override
					public void run() {
						for (OrderWeekendEntity order : orders) {
							// Stops at 0, so a count never goes negative. Example: 3 reaches 0
							// after three ticks and stays there.
							if (order.getBargainEndTime() > 0) {
								order.setBargainEndTime(order.getBargainEndTime() - 1);
							}
						}
						adapter.notifyDataSetChanged();
					}
				});
			}
		}, 1000, 1000);
	}

	/**
	 * Does nothing when no timer exists. Setting the field to null lets a later call tell that
	 * none is running.
	 */
	public void cancelTimers() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// No new ticks are scheduled once the fragment is destroyed.
		cancelTimers();
	}

	@Override
	public String getFragmentName() {
		return "WeekendOrderListFragment";
	}
}
