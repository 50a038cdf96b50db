package com.misaza.api.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.R;

/**
 * A view the user pulls down from its top to refresh: a header row above the refreshable view
 * shows how far the pull has come; pulled past the header's height and let go, the view refreshes
 * and tells its OnRefreshListener, and stays refreshing until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
	}

	private T refreshableView;
	private final TextView header;
	private final int headerHeight;
	private final int touchSlop;
	private OnRefreshListener<T> onRefreshListener;
	private State state = State.RESET;
	private float downY;
	private boolean pulling;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerHeight = (int) (48 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(GONE);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
		T view = createRefreshableView(context, attrs);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		refreshableView = view;
	}

	/** The view this one makes refreshable. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the refreshable view shows its top, so a downward drag is a pull. */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public final boolean isRefreshing() {
		return state == State.REFRESHING;
	}

	/** Ends the refresh: the header goes away and the view can be pulled again. */
	public void onRefreshComplete() {
		setState(State.RESET);
	}

	/** Children given in a layout go into the refreshable view where it can hold them. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup && !(refreshableView instanceof AdapterView)) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return startsPull(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!pulling) {
			// a pull may also start on the view's empty part, which no child takes
			return startsPull(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN && state != State.REFRESHING
					&& isReadyForPull();
		}
		float distance = (event.getY() - downY) / 2;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			setState(distance >= headerHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
			break;
		case MotionEvent.ACTION_UP:
			pulling = false;
			if (state == State.RELEASE_TO_REFRESH) {
				setState(State.REFRESHING);
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh(this);
				}
			} else {
				setState(State.RESET);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			setState(State.RESET);
			break;
		}
		return true;
	}

	/** Follows a touch until it is a downward drag from the view's top, which starts a pull. */
	private boolean startsPull(MotionEvent event) {
		if (state == State.REFRESHING) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!pulling && event.getY() - downY > touchSlop && isReadyForPull()) {
				pulling = true;
			}
			break;
		}
		return pulling;
	}

	private void setState(State newState) {
		state = newState;
		switch (newState) {
		case RESET:
			header.setVisibility(GONE);
			break;
		case PULL_TO_REFRESH:
			header.setText(R.string.pull_to_refresh_pull_label);
			header.setVisibility(VISIBLE);
			break;
		case RELEASE_TO_REFRESH:
			header.setText(R.string.pull_to_refresh_release_label);
			header.setVisibility(VISIBLE);
			break;
		case REFRESHING:
			header.setText(R.string.pull_to_refresh_refreshing_label);
			header.setVisibility(VISIBLE);
			break;
		}
	}
}
