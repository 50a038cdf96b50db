package com.misaza.app.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands over a screen's content while it loads: a spinner while loading, a message when the
 * load failed or found nothing (a tap on it asks the listener to load again), and nothing at all
 * once the content is shown.
 */
public class ProgressBarView extends FrameLayout {

	/** Hears a tap on the failure or the empty message. */
	public interface ProgressBarViewClickListener {
		/** The load failed and the user asks for it again. */
		void onRetryClick();

		/** Nothing was found and the user asks again; by default the same as a retry. */
		default void onEmptyRetryClick() {
			onRetryClick();
		}
	}

	private final ProgressBar spinner;
	private final TextView message;
	private ProgressBarViewClickListener listener;
	private boolean empty;

	public ProgressBarView(Context context) {
		this(context, null);
	}

	public ProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		spinner = new ProgressBar(context);
		addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		message = new TextView(context);
		message.setGravity(Gravity.CENTER);
		message.setTextColor(Color.DKGRAY);
		message.setPadding(32, 32, 32, 32);
		addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener == null) {
					return;
				}
				if (empty) {
					listener.onEmptyRetryClick();
				} else {
					listener.onRetryClick();
				}
			}
		});
		showLoading();
	}

	public void setProgressBarViewClickListener(ProgressBarViewClickListener listener) {
		this.listener = listener;
	}

	public void showLoading() {
		setVisibility(VISIBLE);
		spinner.setVisibility(VISIBLE);
		message.setVisibility(GONE);
	}

	/** The content is shown: the view gives up its room. */
	public void hideLoading() {
		setVisibility(GONE);
	}

	public void showError() {
		showError(null);
	}

	/** The failure, with the server's message where there is one. */
	public void showError(String text) {
		showMessage(text == null ? "加载失败，点击重试" : text + "，点击重试", false);
	}

	public void showEmpty() {
		showEmpty(null);
	}

	public void showEmpty(String text) {
		showMessage(text == null ? "暂无数据" : text, true);
	}

	private void showMessage(String text, boolean empty) {
		this.empty = empty;
		setVisibility(VISIBLE);
		spinner.setVisibility(GONE);
		message.setText(text);
		message.setVisibility(VISIBLE);
	}
}
