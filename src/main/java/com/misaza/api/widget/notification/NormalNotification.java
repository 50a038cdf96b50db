/*
 * Posts a standard notification whose tap opens a given Activity. show builds an auto-cancelling
 * notification with default sound, vibration and lights and prepares an Intent for the activity
 * with optional flags and extras. It wraps that Intent in a PendingIntent keyed by notificationId.
 * Instances come from the constructor, the static create method or NotificationFactory, all of
 * which take the same arguments.
 */
package com.misaza.api.widget.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

/**
 * 
 * @desc 普通通知
 * 
 */
public class NormalNotification {

	private Context context;
	private String ticker;
	private int icon;
	private String title;
	private String text;
	private Class<? extends Activity> activityClass;
	private int notificationId;
	private int flags;
	private Bundle extras;

	public NormalNotification(Context c, String ticker, int icon, String title, String text, int notificationId, int flags,
			Class<? extends Activity> activityClass, Bundle extras) {
		this.context = c;
		this.icon = icon;
		this.title = title;
		this.text = text;
		this.activityClass = activityClass;
		this.ticker = ticker;
		this.notificationId = notificationId;
		this.flags = flags;
		this.extras = extras;
	}

	/**
	 * Static alternative to the constructor with identical arguments.
	 */
	public static NormalNotification create(Context c, String ticker, int icon, String title, String text, int notificationId, int flags,
			Class<? extends Activity> activityClass, Bundle extras) {
		return new NormalNotification(c, ticker, icon, title, text, notificationId, flags, activityClass, extras);
	}

	public void show() {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(icon).setContentTitle(title).setContentText(text);

		mBuilder.setAutoCancel(true);
		mBuilder.setTicker(ticker);
		mBuilder.setDefaults(Notification.DEFAULT_ALL);

		// Creates an Intent for the Activity
		Intent notifyIntent = new Intent(context, activityClass);

		// The sentinel -1 keeps the Intent's default flags. Any other value replaces all flags at
		// once, so a caller passing only FLAG_ACTIVITY_NEW_TASK gets exactly that flag.
		if (flags != NotificationFactory.DEFAULT_FLAGS) {
			notifyIntent.setFlags(flags);
		}

		// Without extras the activity receives an Intent with no extras.
		if (extras != null) {
			notifyIntent.putExtras(extras);
		}

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		// Adds the back stack for the Intent (but not the Intent itself).
		stackBuilder.addParentStack(activityClass);
		// Adds the Intent that starts the Activity to the top of the stack
		stackBuilder.addNextIntent(notifyIntent);

		// Creates the PendingIntent
		PendingIntent intent = PendingIntent.getActivity(context, notificationId, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		// notificationId doubles as the request code, so notifications with different ids keep
		// separate PendingIntents. FLAG_CANCEL_CURRENT cancels an earlier one with the same id so
		// the new extras take effect.
		mBuilder.setContentIntent(intent);
		// Gets an instance of the NotificationManager service
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Issues the notification
		mNotificationManager.notify(notificationId, mBuilder.build());
	}

}
