package com.misaza.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.misaza.app.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The older screens' open activities, in the order they were opened (their base activities push
 * themselves in onCreate and pop themselves in onDestroy), so that some or all of them can be
 * finished at once.
 */
public class ActivitiesManager {

	/** The main screen: jumpToMainActivity shows one of its tabs. */
	public interface TabHolder {
		void selectTab(int index);
	}

	private static final ActivitiesManager INSTANCE = new ActivitiesManager();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivitiesManager getInstance() {
		return INSTANCE;
	}

	public synchronized void pushActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public synchronized void popActivity(Activity activity) {
		activities.remove(activity);
	}

	/** Finishes every open activity of the given class. */
	public synchronized void popSpecialActivity(Class<?> activityClass) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (activity.getClass() == activityClass) {
				activity.finish();
				activities.remove(activity);
			}
		}
	}

	/** The open activity of the given class, or null. */
	public synchronized Activity getSpecialActivity(Class<?> activityClass) {
		for (Activity activity : activities) {
			if (activity.getClass() == activityClass) {
				return activity;
			}
		}
		return null;
	}

	public synchronized void popAllActivities() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}

	/**
	 * Finishes every activity opened after the main screen and shows its tab. When no main screen
	 * is open, it is started on that tab and the open activities are finished.
	 */
	public static void jumpToMainActivity(Context context, int tabIndex) {
		ActivitiesManager manager = getInstance();
		synchronized (manager) {
			for (int i = 0; i < manager.activities.size(); i++) {
				if (manager.activities.get(i) instanceof TabHolder) {
					List<Activity> above = new ArrayList<Activity>(
							manager.activities.subList(i + 1, manager.activities.size()));
					for (Activity activity : above) {
						activity.finish();
						manager.activities.remove(activity);
					}
					((TabHolder) manager.activities.get(i)).selectTab(tabIndex);
					return;
				}
			}
			context.startActivity(new Intent(context, MainActivity.class).putExtra("index", tabIndex));
			manager.popAllActivities();
		}
	}
}
