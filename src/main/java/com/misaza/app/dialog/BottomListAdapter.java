/*
 * Turns BottomListDialog's items into centred text rows for a list view, and colours the selected
 * item orange. The dialog's items list is read on every call and never copied, so the rows always
 * show the dialog's current list.
 */
package com.misaza.app.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.entity.DialogItem;

/** BottomListDialog's rows: each item's text, the selected one in the accent colour. */
class BottomListAdapter extends BaseAdapter {

	/**
	 * The only state held; count, item and row text all come from dialog.items.
	 */
	private final BottomListDialog dialog;

	BottomListAdapter(BottomListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public int getCount() {
		return dialog.items.size();
	}

	@Override
	public DialogItem getItem(int position) {
		return dialog.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so it does not identify an item once the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is a TextView; anything else is replaced with a new
		// one.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		// Converts 14 dp to pixels. At density 2.0 this is 28 px; the int cast drops any fraction.
		int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
		// Layout, padding and text size are set again on every call, so a recycled row never keeps
		// settings from elsewhere.
		row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		row.setPadding(padding, padding, padding, padding);
		row.setGravity(Gravity.CENTER);
		row.setTextSize(16);
		DialogItem item = getItem(position);
		row.setText(item.getContent());
		// The item's isSelected flag picks the colour: orange rgb(240, 90, 40) when selected, dark
		// grey otherwise.
		row.setTextColor(item.isSelected() ? Color.rgb(0xF0, 0x5A, 0x28) : Color.DKGRAY);
		return row;
	}
}
