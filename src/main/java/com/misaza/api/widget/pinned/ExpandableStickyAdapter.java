/*
 * Every data call goes straight to the wrapped adapter. getView and getHeaderView also record each
 * view they return against its header id, so a section's header and item views can be looked up
 * later. Collapsing only edits collapsedHeaderIds, and getView applies it to the views it hands
 * out; views already on screen keep their visibility until changed elsewhere or bound again.
 */
package com.misaza.api.widget.pinned;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps a StickyListHeadersAdapter so its sections can be collapsed: it keeps which header id each
 * shown item view and header view stands for, and hides the item views of collapsed sections.
 */
class ExpandableStickyAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	private final StickyListHeadersAdapter inner;
	/**
	 * This map is keyed by view, so a recycled view bound to a new position moves to its new
	 * header id. Entries are never removed.
	 */
	private final Map<View, Long> itemViewHeaderIds = new HashMap<View, Long>();
	/**
	 * It holds one header view per id, and a later getHeaderView for the same id replaces the
	 * earlier view.
	 */
	private final Map<Long, View> headerViews = new HashMap<Long, View>();
	private final Set<Long> collapsedHeaderIds = new HashSet<Long>();

	ExpandableStickyAdapter(StickyListHeadersAdapter inner) {
		this.inner = inner;
	}

	// Registered on both, so a change announced by the wrapped adapter or by this one reaches the list.
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
		inner.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
		inner.unregisterDataSetObserver(observer);
	}

	@Override
	public int getCount() {
		return inner.getCount();
	}

	@Override
	public Object getItem(int position) {
		return inner.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return inner.getItemId(position);
	}

	@Override
	public int getViewTypeCount() {
		return inner.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return inner.getItemViewType(position);
	}

	@Override
	public long getHeaderId(int position) {
		return inner.getHeaderId(position);
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		View header = inner.getHeaderView(position, convertView, parent);
		headerViews.put(inner.getHeaderId(position), header);
		return header;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = inner.getView(position, convertView, parent);
		long headerId = inner.getHeaderId(position);
		itemViewHeaderIds.put(view, headerId);
		// Visibility is set on every bind, because a recycled view may come from a section in the
		// other state.
		view.setVisibility(collapsedHeaderIds.contains(headerId) ? View.GONE : View.VISIBLE);
		return view;
	}

	long findHeaderIdByView(View itemView) {
		Long headerId = itemViewHeaderIds.get(itemView);
		return headerId == null ? -1 : headerId;
	}

	View findViewByHeaderId(long headerId) {
		return headerViews.get(headerId);
	}

	List<View> findItemViewsByHeaderId(long headerId) {
		List<View> views = new ArrayList<View>();
		for (Map.Entry<View, Long> entry : itemViewHeaderIds.entrySet()) {
			// The Long value is unboxed and compared with the long parameter, so equal ids match
			// even when they are separate objects.
			if (entry.getValue() == headerId) {
				views.add(entry.getKey());
			}
		}
		return views;
	}

	boolean isHeaderExpanded(long headerId) {
		return !collapsedHeaderIds.contains(headerId);
	}

	void collapse(long headerId) {
		collapsedHeaderIds.add(headerId);
	}

	void expand(long headerId) {
		collapsedHeaderIds.remove(headerId);
	}
}
