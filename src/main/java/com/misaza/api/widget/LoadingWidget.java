package com.misaza.api.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashSet;
import java.util.Set;

/**
 * A spinner over the middle of a screen while any of its loads (each known by a tag) is running.
 */
public class LoadingWidget {

	private final ProgressBar progressBar;
	private final Set<String> running = new HashSet<String>();

	public LoadingWidget(Activity activity, String tag) {
		progressBar = new ProgressBar(activity);
		progressBar.setVisibility(ProgressBar.GONE);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		content.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void show(String tag) {
		running.add(tag);
		progressBar.setVisibility(ProgressBar.VISIBLE);
	}

	public void dismiss(String tag) {
		running.remove(tag);
		if (running.isEmpty()) {
			progressBar.setVisibility(ProgressBar.GONE);
		}
	}
}
