/*
 * Static factory for three notification kinds. The progress and custom-view variants are returned
 * as INotification, and NormalNotification is returned as its own type because it does not
 * implement that interface.
 */
package com.misaza.api.widget.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * 
 * @desc 状态通知工厂
 */
public class NotificationFactory {
	/**
	 * Sentinel for the flags argument of createNormalNotification meaning no Intent flags are set;
	 * NormalNotification compares against it before applying flags.
	 */
	public static final int DEFAULT_FLAGS = -1;

	// 进度提示的通知
	public static INotification createProgressNotification(Context context, String ticker, int icon, String title, String text, int notificationId) {
		return new ProgressNotification(context, ticker, icon, title, text, notificationId);
	}

	// 自定义view的通知
	public static INotification createCustomNotification(Context context, String ticker, int icon, String title, String text, int layoutId,
			INotificationHandler handler, int notificationId) {
		return new CustomNotification(context, ticker, icon, title, text, layoutId, handler, notificationId);
	}

	// 普通通知
	public static NormalNotification createNormalNotification(Context c, String ticker, int icon, String title, String text, int notificationId,
			int flags, Class<? extends Activity> activityClass, Bundle extras) {
		return new NormalNotification(c, ticker, icon, title, text, notificationId, flags, activityClass, extras);
	}
}
