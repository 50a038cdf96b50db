package com.misaza.api.widget.gallery.zoomGallery;

import android.view.View;

/**
 * Callback that a host gives each zoom page through ZoomImagePagerAdapter.
 */
public interface ZoomImageDetailFragment$OnViewPagerClickListener {
    public void onPagerClick(View v);
}
