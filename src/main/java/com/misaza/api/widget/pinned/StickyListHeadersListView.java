package com.misaza.api.widget.pinned;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list with section headers that stay on top while their section scrolls (the served
 * stickylistheaders library), taking this package's adapters.
 */
public class StickyListHeadersListView extends se.emilsjolander.stickylistheaders.StickyListHeadersListView {

	public StickyListHeadersListView(Context context) {
		super(context);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAdapter(StickyListHeadersAdapter adapter) {
		super.setAdapter(adapter);
	}
}
