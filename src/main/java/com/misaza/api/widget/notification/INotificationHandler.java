/*
 * Callback that customizes a notification's builder and custom view before it is built and posted.
 */
package com.misaza.api.widget.notification;

import androidx.core.app.NotificationCompat;
import android.widget.RemoteViews;

public interface INotificationHandler {
	/**
	 * @param builder
	 *            通知构建器
	 * @param remoteViews
	 *            通知view
	 */
	void configure(NotificationCompat.Builder builder, RemoteViews remoteViews);
}
