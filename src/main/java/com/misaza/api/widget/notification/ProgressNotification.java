/*
 * Posts a notification with a determinate progress bar and lets the caller move the bar. show must
 * run first, because it creates the NotificationManager and builder that updateProgress reuses,
 * and it starts the bar at 0 of 100.
 */
package com.misaza.api.widget.notification;

import android.app.NotificationManager;
import android.content.Context;
import androidx.core.app.NotificationCompat;

/**
 * 
 * @desc 显示进度条的通知
 * 
 */
public class ProgressNotification implements INotification {

	private NotificationManager notificationManager;
	private NotificationCompat.Builder builder;
	private Context context;
	private String ticker;
	private String title;
	private int icon;
	private String text;
	private int notificationId;

	// 进度条通知的最大进度
	private static final int MAX_PROGRESS = 100;
	// 进度条通知的初始进度
	private static final int MIN_PROGRESS = 0;

	public ProgressNotification(Context context, String ticker, int icon, String title, String text, int notificationId) {
		this.context = context;
		this.ticker = ticker;
		this.title = title;
		this.icon = icon;
		this.text = text;
		this.notificationId = notificationId;
	}

	@Override
	public void show() {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// 通过构造器构造notification对象
		builder = new NotificationCompat.Builder(context);
		builder.setContentTitle(title).setContentText(text).setSmallIcon(icon);
		builder.setTicker(ticker);
		// 设置进度条 false为显示细分的进度条
		builder.setProgress(MAX_PROGRESS, MIN_PROGRESS, false);
		notificationManager.notify(notificationId, builder.build());
	}

	/**
	 * Progress counts out of 100, e.g. 45 fills the bar to 45%. Pass the id given to the
	 * constructor to update the same notification, because any other id posts a separate one.
	 */
	public void updateProgress(int notificationId, int progress) {
		builder.setProgress(MAX_PROGRESS, progress, false);
		notificationManager.notify(notificationId, builder.build());
	}
}
