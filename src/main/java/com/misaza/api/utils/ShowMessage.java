package com.misaza.api.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages for the user, shown as toasts on the main thread, whichever thread calls. An
 * empty text shows nothing.
 */
public class ShowMessage {

	public static void show(Context context, CharSequence text) {
		if (context != null && !TextUtils.isEmpty(text)) {
			Runnable toast = () -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			if (Looper.myLooper() == Looper.getMainLooper()) {
				toast.run();
			} else {
				new Handler(Looper.getMainLooper()).post(toast);
			}
		}
	}

	public static void show(Context context, int resId) {
		if (context != null) {
			show(context, context.getString(resId));
		}
	}

	public static void showToast(Context context, CharSequence text) {
		show(context, text);
	}

	public static void showToast(Context context, int resId) {
		show(context, resId);
	}
}
