package com.misaza.api.widget.gallery.zoomGallery;

import android.view.View;

/**
 * Hands a tap on a zoom page's picture to the page's click listener, where there is one.
 */
class PhotoClickListener implements View.OnClickListener {

	private final ZoomImageDetailFragment fragment;

	PhotoClickListener(ZoomImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.clickListener != null) {
			fragment.clickListener.onPagerClick(v);
		}
	}
}
