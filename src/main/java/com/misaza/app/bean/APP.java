package com.misaza.app.bean;

import android.graphics.drawable.Drawable;

/**
 * Installed map app offered for a route: its label, icon and package.
 */
public class APP {

	private String name;
	private Drawable icon;
	private String packageName;

	public APP(String packageName, Drawable icon, String name) {
		this.packageName = packageName;
		this.icon = icon;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getPackageName() {
		return packageName;
	}
}
