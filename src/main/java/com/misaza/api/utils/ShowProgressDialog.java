package com.misaza.api.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: a new show replaces the one still open.
 */
public class ShowProgressDialog {

	private static ProgressDialog dialog;

	public static ProgressDialog show(Context context, CharSequence title, CharSequence message) {
		return show(context, title, message, false, true);
	}

	public static ProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
		return show(context, title, message, indeterminate, true);
	}

	public static ProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable) {
		dismiss();
		dialog = ProgressDialog.show(context, title, message, indeterminate, cancelable);
		return dialog;
	}

	public static boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public static void dismiss() {
		if (dialog != null) {
			try {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
				// the window it was shown in is gone already
			}
			dialog = null;
		}
	}
}
