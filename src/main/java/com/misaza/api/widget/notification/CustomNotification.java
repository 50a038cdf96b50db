/*
 * Shows a notification whose body is a RemoteViews built from a caller-supplied layout. show sets
 * up a NotificationCompat builder with icon, title, text, ticker, auto-cancel and all default
 * sound, vibration and lights. It then hands the builder and views to the INotificationHandler to
 * fill in the layout or change settings, and only after that builds and posts the notification.
 */
package com.misaza.api.widget.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import android.widget.RemoteViews;

/**
 * 
 * @desc 自定义notification
 * 
 */
public class CustomNotification implements INotification {

	private Context context;
	private String ticker;
	private int icon;
	private String title;
	private String text;
	private int layoutId;
	private int notificationId;

	/**
	 * Called on every show, so it must not be null.
	 */
	private INotificationHandler handler;

	public CustomNotification(Context context, String ticker, int icon, String title, String text, int layoutId, INotificationHandler handler,
			int notificationId) {
		this.context = context;
		this.ticker = ticker;
		this.title = title;
		this.text = text;
		this.icon = icon;
		this.layoutId = layoutId;
		this.handler = handler;
		this.notificationId = notificationId;
	}

	@Override
	public void show() {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(icon).setContentTitle(title).setContentText(text);

		mBuilder.setAutoCancel(true);
		mBuilder.setTicker(ticker);
		mBuilder.setDefaults(Notification.DEFAULT_ALL);
		// The layout is resolved in this app's own package, so layoutId must be one of the app's
		// layout resources.
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
		mBuilder.setContent(remoteViews);

		// 额外的显示配置
		handler.configure(mBuilder, remoteViews);

		// Gets an instance of the NotificationManager service
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Posting again with the same id replaces the notification already shown under it.
		mNotificationManager.notify(notificationId, mBuilder.build());
	}

}
