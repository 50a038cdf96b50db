/*
 * Supplies ViewPager pages of zoomable images from a list of LaShouImageParcel. getItem builds
 * each page through ZoomImageDetailFragment.newInstance, passing the shared BitmapUtils, and then
 * attaches the current click listener.
 */
package com.misaza.api.widget.gallery.zoomGallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.misaza.api.utils.BitmapUtils;
import com.misaza.api.widget.gallery.entity.LaShouImageParcel;

import java.util.List;

public class ZoomImagePagerAdapter extends FragmentStatePagerAdapter{
	public List<LaShouImageParcel> images;
	private ZoomImageDetailFragment.OnViewPagerClickListener clickListener;
	private BitmapUtils bitmapUtils;

	public ZoomImagePagerAdapter(FragmentManager fragmentManager, List<LaShouImageParcel> images, BitmapUtils bitmapUtils) {
		super(fragmentManager);
		this.images = images;
		this.bitmapUtils = bitmapUtils;
	}

	/**
	 * The listener only reaches fragments created by getItem after this call, so set it before the
	 * pager builds its pages.
	 */
	public void setOnViewPagerClickListener(ZoomImageDetailFragment.OnViewPagerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return images == null ? 0 : images.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Each call hands bitmapUtils to the fragment's static field again.
		ZoomImageDetailFragment f = ZoomImageDetailFragment.newInstance(images.get(position), bitmapUtils);
		f.setOnViewPagerClickListener(clickListener);
        return f;
	}
}
