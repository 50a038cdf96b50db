/*
 * Shows the user's available red packages for the session's city and counts down each one's
 * remaining time once a second. A request fills listEntity, and refreshRedPackageList copies its
 * rows into redPackages, which the adapter displays, then restarts a Timer. The Timer's task runs
 * on a background thread, lowers each row's remaining time and posts to a main-thread Handler that
 * redraws the list. redPackages is shared by both threads, so the refresh and the countdown each
 * lock it while they change it. onDestroy stops the timer.
 */
package com.misaza.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.misaza.app.adapter.AvailableRedPackageAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.RedEntity;
import com.misaza.app.entity.RedListEntity;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AvailableRedPackageActivity extends BaseActivity implements OnClickListener, ApiRequestListener,
		ProgressBarViewClickListener {
	private ImageView backButton;
	private TextView titleTV;
	private PullToRefreshListView redPackageList;
	private ProgressBarView progressBar;

	AvailableRedPackageAdapter adapter;// 显示红包列表的adapter

	private Timer timer;// 刷新页面的Timer
	private TimerTask timerTask;// 刷新页面的TimerTask

	/**
	 * Replaced by each successful response before the rows are copied out of it.
	 */
	private RedListEntity listEntity = new RedListEntity();
	/**
	 * The same list object the adapter was built with, so changes to it show on the next redraw.
	 */
	List<RedEntity> redPackages = new ArrayList<RedEntity>();

	/**
	 * Sent as count, with offset, in every request.
	 */
	public int pageSize = 20;// 显示的列表一页的个数
	public int offset = 0;// 请求的偏移量

	long lastLoadTime = 0l;

	/**
	 * One listener and one handler are kept for the activity's whole life.
	 */
	OnRefreshListener<ListView> refreshListener = new RedPackageRefreshListener(this);

	Handler refreshHandler = new RedPackageRefreshHandler(this);

	/**
	 * 显示红包列表的方法 adapter刷新方法 还有定时器
	 */
	private void refreshRedPackageList() {
		// With no rows, only the empty view is shown; the previous list and countdown are left
		// unchanged.
		if (listEntity.getRows() == null || listEntity.getRows().size() <= 0) {
			progressBar.showEmpty();
			return;
		}

		List<RedEntity> packages = listEntity.getRows();
		synchronized (redPackages) {
			redPackages.clear();
			redPackages.addAll(packages);
		}
		adapter.setRedPackages(redPackages);

		// Cancelling before starting keeps a single timer; otherwise each reload would add another
		// task and rows would lose several seconds per tick.
		cancelCountdown();
		startCountdown();
	}

	/**
	 * 启动定时器，立即开始，每秒执行一次
	 */
	private void startCountdown() {
		// A cancelled Timer cannot schedule again, so a new one is made each time.
		timer = new Timer();
		timerTask = new CountdownTimerTask(this);
		// Delay 0 and period 1000 ms: the first decrement happens at once, then one per second.
		timer.schedule(timerTask, 0, 1000);
	}

	@Override
	public void onRequestError(Action action) {
		progressBar.showError();
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
		// 首先关闭加载动画
		progressBar.hideLoading();
		// Runs for every action before the switch, so a pull refresh always stops spinning on
		// success.
		redPackageList.onRefreshComplete();
		switch (action) {
		case AVAILABLE_RED_PACKAGE_JSON:
			if (result instanceof RedListEntity) {
				listEntity = (RedListEntity) result;
				refreshRedPackageList();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 请求可用红包列表
	 * 
	 * @param isNeedDialog
	 *            是否显示加载进度
	 * @param isMore
	 *            是否加载更多数据
	 */
	public void loadRedPackages(boolean isNeedDialog, boolean isMore) {

		if (isNeedDialog) {
			progressBar.showLoading();
		}

		// Example: a call sends offset 0, count 20 and the session's city id.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("offset", offset);
		params.put("count", pageSize);
		params.put("cityId", mSession.getCityId());

		AppApi.getAvailableRedPackages(mContext, this, params);
	}

	@Override
	public void onRetryClick() {
		loadRedPackages(true, false);
	}

	@Override
	public void onRequestFailed(Action action, Object result) {
		// The error view shows for every action; a toast appears only when the server sent a
		// non-empty message.
		progressBar.showError();
		redPackageList.onRefreshComplete();
		switch (action) {
		case AVAILABLE_RED_PACKAGE_JSON:
			if (result instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) result;
				if (!TextUtils.isEmpty(errorMessage.getMessage())) {
					ShowMessage.showToast(mContext, errorMessage.getMessage());
				}
			}
			break;
		default:
			break;
		}
	}

	public void onReloadRequested() {
		loadRedPackages(true, false);
	}

	/**
	 * 取消定时器
	 */
	public void cancelCountdown() {
		// Clearing both references lets startCountdown build fresh objects and makes a second
		// cancel do nothing.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}

	}

	@Override
	public void onEmptyRetryClick() {
		loadRedPackages(true, false);
	}

	@Override
	public void getViews() {
		backButton = (ImageView) findViewById(R.id.head_left_imgv);
		titleTV = (TextView) findViewById(R.id.tv_center);

		redPackageList = (PullToRefreshListView) findViewById(R.id.available_red_package_list_view);
		progressBar = (ProgressBarView) findViewById(R.id.available_red_package_progressbar);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_left_imgv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_available_red_package);

		getViews();
		setViews();
		setListeners();

		// 加载红包列表
		loadRedPackages(true, false);
	}

	@Override
	protected void onDestroy() {
		// Stops the timer as the screen goes, so no later tick asks for a redraw of a destroyed
		// screen.
		cancelCountdown();
		super.onDestroy();
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		redPackageList.setOnRefreshListener(refreshListener);
		progressBar.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		titleTV.setText(getString(R.string.my_red_package_title));
		// The adapter shares redPackages with the countdown task.
		adapter = new AvailableRedPackageAdapter(mContext, redPackages);
		redPackageList.setAdapter(adapter);
	}


	/** A pull on the list loads it again, without the loading view. */
	static class RedPackageRefreshListener implements OnRefreshListener<ListView> {
		private final AvailableRedPackageActivity activity;

		RedPackageRefreshListener(AvailableRedPackageActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			activity.lastLoadTime = System.currentTimeMillis();
			// Passing false keeps the list visible while it reloads instead of showing the loading
			// view.
			activity.loadRedPackages(false, false);
		}
	}

	/** Redraws the rows on the main thread after each countdown tick. */
	static class RedPackageRefreshHandler extends Handler {
		private final AvailableRedPackageActivity activity;

		RedPackageRefreshHandler(AvailableRedPackageActivity activity) {
			// Bound to the main looper so notifyDataSetChanged runs on the UI thread, although the
			// messages come from the Timer thread.
			super(Looper.getMainLooper());
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			activity.adapter.notifyDataSetChanged();
		}
	}

	/** Each second takes one second off every row's remaining time. */
	static class CountdownTimerTask extends TimerTask {
		private final AvailableRedPackageActivity activity;

		CountdownTimerTask(AvailableRedPackageActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Locks the same list that refreshRedPackageList clears and refills, so a reload never
			// swaps rows in the middle of a count.
			synchronized (activity.redPackages) {
				for (RedEntity entity : activity.redPackages) {
					// Rows already at 0 stay there; example: 2, 1, 0, 0.
					if (entity.getLast() > 0) {
						entity.setLast(entity.getLast() - 1);
					}
				}
			}
			// handleMessage ignores the message's contents, so any message triggers one redraw.
			activity.refreshHandler.sendEmptyMessage(0);
		}
	}
}
