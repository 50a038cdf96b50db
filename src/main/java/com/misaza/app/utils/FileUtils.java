package com.misaza.app.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.File;

/** The downloaded theme's tab icons as drawables. */
public class FileUtils {

	/** The picture in the file, sized to its pixels; an empty drawable when it can't be read. */
	public static Drawable file2Drawable(File file) {
		BitmapDrawable drawable = new BitmapDrawable(null, BitmapFactory.decodeFile(file.getPath()));
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}

	/** A drawable that shows pressed, focused, normal or disabled by the view's state. */
	public static Drawable newSelector(Context context, Drawable normal, Drawable pressed, Drawable focused,
			Drawable unable) {
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
		selector.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, focused);
		selector.addState(new int[] { android.R.attr.state_enabled }, normal);
		selector.addState(new int[] { android.R.attr.state_focused }, focused);
		selector.addState(new int[] { android.R.attr.state_window_focused }, unable);
		selector.addState(new int[] {}, normal);
		return selector;
	}
}
