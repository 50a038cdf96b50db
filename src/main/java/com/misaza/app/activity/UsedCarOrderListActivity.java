/*
 * Shows the user's used-car sell orders in a pull-to-refresh list. onCreate binds views, attaches
 * an adapter and listeners, then loads the orders with the spinner shown. A pull reloads without
 * the spinner. Each response merges the quick-sell and regular sell orders into one new list for
 * the adapter, and failures show the error view only when nothing is listed yet.
 */
package com.misaza.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.adapter.UsedCarOrderListAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.UsedCarOrder;
import com.misaza.app.entity.UsedCarOrderListResult;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class UsedCarOrderListActivity extends BaseActivity implements
		OnClickListener, OnRefreshListener<ListView>, ApiRequestListener,
		ProgressBarViewClickListener {

	private TextView titleView;
	private ImageView backButton;
	private PullToRefreshListView listView;
	private ProgressBarView loadingView;

	/**
	 * Replaced by a new list on every successful response; it stays null until the first one.
	 */
	private List<UsedCarOrder> orders;
	private UsedCarOrderListAdapter orderAdapter;

	private void loadOrders(boolean showBar) {
		if (showBar) {
			loadingView.showLoading();
		}
		AppApi.getUsedCarOrders(this, this);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull keeps the list visible, so no full-screen spinner is shown.
		loadOrders(false);
	}

	@Override
	public void onRequestError(Action action) {
		// A failed request only shows the error view when nothing is listed yet, so a failed refresh
		// keeps the old list.
		listView.onRefreshComplete();
		if (orders == null || orders.size() <= 0) {
			loadingView.showError();
		}
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
		loadingView.hideLoading();
		listView.onRefreshComplete();
		// Load-more is turned off after every response, so pulling to refresh is the only way to
		// reload.
		listView.setLoadMoreEnabled(false);
		if (result instanceof UsedCarOrderListResult) {
			UsedCarOrderListResult res = (UsedCarOrderListResult) result;
			// Quick-sell orders are added before regular ones; for example, 2 quick-sell and 3
			// sell orders give 5 rows, the first two of type 2.
			orders = new ArrayList<UsedCarOrder>();
			// quick-sell orders are type 2, regular sell orders type 1
			if (res.getQuickSell() != null) {
				for (UsedCarOrder order : res.getQuickSell()) {
					order.setOrderType(2);
					orders.add(order);
				}
			}
			if (res.getSellCar() != null) {
				for (UsedCarOrder order : res.getSellCar()) {
					order.setOrderType(1);
					orders.add(order);
				}
			}
			orderAdapter.setOrders(orders);

			// Both groups missing or empty leaves zero orders, so the empty message is shown over
			// the list.
			if (orders.size() <= 0) {
				loadingView.showEmpty("暂无卖车记录");
			}
		}
	}

	@Override
	public void onRetryClick() {
		loadOrders(true);
	}

	@Override
	public void onRequestError(Action action, Object result) {
		// The pull indicator is stopped first so a failed refresh does not keep spinning.
		listView.onRefreshComplete();
		if (orders == null || orders.size() <= 0) {
			loadingView.showError();
		}
		// A non-blank server message is shown as the toast; a blank one or any other error object
		// falls back to a fixed text.
		if (result instanceof ResponseErrorMessage) {
			ResponseErrorMessage resObj = (ResponseErrorMessage) result;
			if (!(TextUtils.isEmpty(resObj.getMessage().trim()))) {
				ShowMessage.show(this, resObj.getMessage());
			} else {
				ShowMessage.show(this, "获取卖车记录失败");
			}
		} else {
			ShowMessage.show(this, "获取卖车记录失败");
		}
	}

	@Override
	public void onEmptyRetryClick() {
		loadOrders(true);
	}

	public void onLoadingDismissed() {

	}

	@Override
	public void getViews() {
		titleView = (TextView) findViewById(R.id.titleTextView);
		backButton = (ImageView) findViewById(R.id.backImageView);
		listView = (PullToRefreshListView) findViewById(R.id.activity_usedcar_orderlist_listView);
		loadingView = (ProgressBarView) findViewById(R.id.usedCarOrder_progressView);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backImageView:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usedcar_orders);
		getViews();
		setViews();
		setListeners();

		loadOrders(true);
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(this);
		loadingView.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText(R.string.activity_used_car_order_list_title);
		// Built here, so it exists before any response calls setOrders.
		orderAdapter = new UsedCarOrderListAdapter(this, orders);
		listView.setAdapter(orderAdapter);
	}

}
