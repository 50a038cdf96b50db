package com.misaza.api.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.misaza.api.bitmap.BitmapDisplayConfig;

/**
 * Told when BitmapUtils has loaded a picture for a view, or failed to (then with the config's
 * failure drawable, which may be null).
 */
public abstract class BitmapLoadCallBack<T extends View> {

	public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom from);

	public abstract void onLoadFailed(T container, String uri, Drawable drawable);
}
