package com.misaza.api.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.R;

/**
 * A list the user pulls down to refresh, and that loads more when its last row comes into view:
 * the OnLastItemVisibleListener is told once, while more data is said to be there, and not again
 * until the load ends (onRefreshComplete).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	private OnLastItemVisibleListener onLastItemVisibleListener;
	private AbsListView.OnScrollListener onScrollListener;
	private TextView footer;
	private boolean hasMoreData = true;
	private boolean loadMoreEnabled = true;
	private boolean loadingMore;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
		footer.setVisibility(View.GONE);
		listView.addFooterView(footer, null, false);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (onScrollListener != null) {
					onScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The footer alone is no last row: an empty list loads no next page.
				if (totalItemCount > ((ListView) view).getFooterViewsCount() && firstVisibleItem + visibleItemCount >= totalItemCount) {
					onLastItemVisible();
				}
				if (onScrollListener != null) {
					onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
		return listView;
	}

	@Override
	protected boolean isReadyForPull() {
		ListView listView = getRefreshableView();
		if (listView.getChildCount() == 0) {
			return true;
		}
		return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	private void onLastItemVisible() {
		if (onLastItemVisibleListener != null && hasMoreData && loadMoreEnabled && !loadingMore && !isRefreshing()) {
			loadingMore = true;
			footer.setText(R.string.pull_to_refresh_loading_more_label);
			footer.setVisibility(View.VISIBLE);
			onLastItemVisibleListener.onLastItemVisible();
		}
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		onScrollListener = listener;
	}

	public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		onLastItemVisibleListener = listener;
	}

	/** Whether the last row's coming into view loads more; without more, the footer says so. */
	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
		updateFooter();
	}

	public void setLoadMoreEnabled(boolean loadMoreEnabled) {
		this.loadMoreEnabled = loadMoreEnabled;
		updateFooter();
	}

	/** Ends a refresh and a loading of more alike. */
	@Override
	public void onRefreshComplete() {
		super.onRefreshComplete();
		completeLoading();
	}

	/** Ends a loading of more: the next time the last row comes into view loads more again. */
	protected void completeLoading() {
		loadingMore = false;
		updateFooter();
	}

	private void updateFooter() {
		if (loadingMore) {
			return;
		}
		boolean noMore = !hasMoreData && loadMoreEnabled && getRefreshableView().getCount() > 1;
		footer.setText(R.string.pull_to_refresh_no_more_label);
		footer.setVisibility(noMore ? View.VISIBLE : View.GONE);
	}
}
