package com.misaza.app.dialog;

import android.view.View;

/** MisazaMutiDialog's positive button when no listener was given: it closes the dialog. */
class MutiDialogPositiveClickListener implements View.OnClickListener {

	private final MisazaMutiDialog dialog;

	MutiDialogPositiveClickListener(MisazaMutiDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
