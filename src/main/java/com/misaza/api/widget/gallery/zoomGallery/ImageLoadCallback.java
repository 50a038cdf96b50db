/*
 * Both outcomes of a zoom page's image load end here. The callback reads its fragment's
 * progressBar field directly, so that field must be set before a load reports back.
 */
package com.misaza.api.widget.gallery.zoomGallery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.bitmap.callback.BitmapLoadCallBack;
import com.misaza.api.bitmap.callback.BitmapLoadFrom;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows a zoom page's loaded picture (or the failure drawable) and hides its loading spinner.
 */
class ImageLoadCallback extends BitmapLoadCallBack<PhotoView> {

	private final ZoomImageDetailFragment fragment;

	ImageLoadCallback(ZoomImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadCompleted(PhotoView container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom from) {
		container.setImageBitmap(bitmap);
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadFailed(PhotoView container, String uri, Drawable drawable) {
		// A failed load may bring no drawable. The picture then keeps whatever it already showed,
		// but the spinner is hidden all the same.
		if (drawable != null) {
			container.setImageDrawable(drawable);
		}
		fragment.progressBar.setVisibility(View.GONE);
	}
}
