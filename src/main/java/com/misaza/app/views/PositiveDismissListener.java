package com.misaza.app.views;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a MultiDialogRound when its positive button is tapped and no listener of its own was given.
 */
class PositiveDismissListener implements View.OnClickListener {

	private final Dialog dialog;

	PositiveDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
