/*
 * Loads pictures by URL through Glide in one of two ways: straight into an image view with the
 * config's placeholder and error drawables, or into any view through a custom target that hands
 * the bitmap to a BitmapLoadCallBack. On the callback path, a request listener runs before the
 * target and records in a one-slot array where Glide got the bitmap, so the target can report that
 * source. The clear methods empty Glide's memory cache on the calling thread and its disk cache on
 * a new thread.
 */
package com.misaza.api.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.bitmap.callback.BitmapLoadCallBack;
import com.misaza.api.bitmap.callback.BitmapLoadFrom;

/**
 * Loads pictures by URL into views through Glide: an image view gets the picture (and the config's
 * loading and failure drawables), a callback gets the bitmap to show as it likes.
 */
public class BitmapUtils {

	private final Context context;

	public BitmapUtils(Context context) {
		// The application context is preferred, so requests are bound to the app's lifetime rather
		// than to one screen's.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public void display(ImageView imageView, String uri) {
		display(imageView, uri, (BitmapDisplayConfig) null);
	}

	public void display(ImageView imageView, String uri, BitmapDisplayConfig config) {
		Glide.with(context).load(uri)
				.placeholder(config == null ? null : config.getLoadingDrawable())
				.error(config == null ? null : config.getLoadFailedDrawable())
				.into(imageView);
	}

	public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
		display(container, uri, null, callBack);
	}

	public <T extends View> void display(final T container, final String uri, final BitmapDisplayConfig config,
			final BitmapLoadCallBack<T> callBack) {
		// A one-element array lets the anonymous listener write the source that the target later
		// reads; it stays URI if the listener never reports a ready resource.
		final BitmapLoadFrom[] from = {BitmapLoadFrom.URI};
		Glide.with(context).asBitmap().load(uri).listener(new RequestListener<Bitmap>() {
			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
				// Returning false here and in onResourceReady lets Glide go on to the target's own
				// callbacks.
				return false;
			}

			@Override
			public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
					boolean isFirstResource) {
				// Memory cache maps to MEMORY_CACHE and remote to URI; any other data source, such
				// as local or either disk cache, counts as DISK_CACHE.
				from[0] = dataSource == DataSource.MEMORY_CACHE ? BitmapLoadFrom.MEMORY_CACHE
						: dataSource == DataSource.REMOTE ? BitmapLoadFrom.URI : BitmapLoadFrom.DISK_CACHE;
				return false;
			}
		}).into(new CustomViewTarget<T, Bitmap>(container) {
			@Override
			protected void onResourceCleared(Drawable placeholder) {
			}

			@Override
			protected void onResourceLoading(Drawable placeholder) {
				// The loading drawable is shown only on an image view; other container types get
				// no placeholder.
				if (config != null && config.getLoadingDrawable() != null && container instanceof ImageView) {
					((ImageView) container).setImageDrawable(config.getLoadingDrawable());
				}
			}

			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				callBack.onLoadCompleted(container, uri, resource, config, from[0]);
			}

			@Override
			public void onLoadFailed(Drawable errorDrawable) {
				callBack.onLoadFailed(container, uri, config == null ? null : config.getLoadFailedDrawable());
			}
		});
	}

	public void clearMemoryCache() {
		Glide.get(context).clearMemory();
	}

	/** Clears the memory cache here and the disk cache on a worker thread (Glide asks for one). */
	public void clearCache() {
		clearMemoryCache();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Glide.get(context).clearDiskCache();
			}
		}).start();
	}
}
