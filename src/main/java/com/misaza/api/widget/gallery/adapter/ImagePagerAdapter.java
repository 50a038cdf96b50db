/*
 * Supplies the pages of a ViewPager from a list of LaShouImageParcel, one ImageDetailFragment per
 * image. getItem only creates an empty fragment; instantiateItem then gives it its image as the
 * "imageParcel" argument, the click flag and the current click listener. Because getItemPosition
 * reports every page as gone, notifyDataSetChanged rebuilds all pages, so changes to the images
 * list show up after that call.
 */
package com.misaza.api.widget.gallery.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import android.view.ViewGroup;

import com.misaza.api.widget.gallery.ImageDetailFragment;
import com.misaza.api.widget.gallery.entity.LaShouImageParcel;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter{
	public List<LaShouImageParcel> images;
	private ImageDetailFragment.OnViewPagerClickListener clickListener;
	private boolean clickEnabled = true;

	public ImagePagerAdapter(FragmentManager fragmentManager, List<LaShouImageParcel> images) {
		this(fragmentManager, images, true);
	}
	
	/**
	 * clickEnabled is passed to each page's fragment; the two-argument constructor passes true.
	 */
	public ImagePagerAdapter(FragmentManager fragmentManager, List<LaShouImageParcel> images, boolean clickEnabled) {
		super(fragmentManager);
		this.images = images;
		this.clickEnabled = clickEnabled;
	}

	public void setOnViewPagerClickListener(ImageDetailFragment.OnViewPagerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages instead of failing.
		return images == null ? 0 : images.size();
	}

	@Override
	public Fragment getItem(int position) {
		return new ImageDetailFragment();
	}
	
	/**
	 * POSITION_NONE makes the adapter drop and recreate every page on notifyDataSetChanged, so
	 * replaced images are not left on screen.
	 */
	@Override
    public int getItemPosition(Object object) {
		// 刷新adapter
        return PagerAdapter.POSITION_NONE;
    }

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass returns either the fragment already held for this position or a new one
		// from getItem; either way it is set up again below.
		ImageDetailFragment fragment = (ImageDetailFragment)super.instantiateItem(container, position);
		// position stays below getCount, so it is a valid index while the list is unchanged.
		LaShouImageParcel image = images.get(position);
		
		Bundle args = new Bundle();
		args.putParcelable("imageParcel", image);
		
		// These settings are applied each time a page is instantiated, so a listener set later
		// reaches pages created after that.
		fragment.setClickEnabled(clickEnabled);
		fragment.setArguments(args);
		fragment.setOnViewPagerClickListener(clickListener);
		
		return fragment;
	}
}
