package com.misaza.app.bean;

import java.io.Serializable;

/**
 * Installed map app offered for a route: its label, icon and package.
 */
public class APP implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private android.graphics.drawable.Drawable icon;
	private String packageName;

	public String getName() {
		return name;
	}

	public android.graphics.drawable.Drawable getIcon() {
		return icon;
	}

	public String getPackageName() {
		return packageName;
	}
}
