package com.misaza.api.widget.gallery;

import android.view.View;

/**
 * Callback that a host gives each image page through ImagePagerAdapter.
 */
public interface ImageDetailFragment$OnViewPagerClickListener {
    public void onPagerClick(View v);
}
