package com.misaza.app.views;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a MultiDialogRound when its negative button is tapped and no listener of its own was given.
 */
class NegativeDismissListener implements View.OnClickListener {

	private final Dialog dialog;

	NegativeDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
