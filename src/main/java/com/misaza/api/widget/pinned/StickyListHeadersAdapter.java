/*
 * Re-declares the library's sticky header adapter contract here: getHeaderId groups positions into
 * sections, and getHeaderView supplies each section's header view.
 */
package com.misaza.api.widget.pinned;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends se.emilsjolander.stickylistheaders.StickyListHeadersAdapter {

	/**
	 * 
	 * @desc 返回section标示符
	 */
	long getHeaderId(int position);

	/**
	 * 
	 * @desc 获取section的view
	 */
	View getHeaderView(int position, View convertView, ViewGroup parent);
}
