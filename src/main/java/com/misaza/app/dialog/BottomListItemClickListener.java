package com.misaza.app.dialog;

import android.view.View;
import android.widget.AdapterView;

/** A tap on a row of BottomListDialog: the listener hears the item, and the dialog closes. */
class BottomListItemClickListener implements AdapterView.OnItemClickListener {

	private final BottomListDialog dialog;

	BottomListItemClickListener(BottomListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (dialog.listener != null) {
			dialog.listener.onSelect(dialog.items.get(position), position);
		}
		dialog.dismiss();
	}
}
