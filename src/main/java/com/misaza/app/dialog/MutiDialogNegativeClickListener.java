package com.misaza.app.dialog;

import android.view.View;

/** MisazaMutiDialog's negative button when no listener was given: it closes the dialog. */
class MutiDialogNegativeClickListener implements View.OnClickListener {

	private final MisazaMutiDialog dialog;

	MutiDialogNegativeClickListener(MisazaMutiDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
