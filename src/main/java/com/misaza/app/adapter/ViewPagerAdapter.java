/*
 * Shows a fixed list of ready-made views as pager pages, adding a page's view to the container
 * when the page is created and removing that same view when it is destroyed.
 */
package com.misaza.app.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
		
	private List<View> views ;
	
	public ViewPagerAdapter(Context context, List<View> views) {
		setViews(views);
	}

	/**
	 * Null becomes an empty list, so getCount and the page lookups never see a null list. The
	 * pager is not notified of the change here.
	 */
	public void setViews(List<View> views) {
		if(views != null){
			this.views = views ; 
		} else {
			this.views = new ArrayList<View>();
		}
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size() ;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final View view = views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page's key, so an identity check is the
		// whole match.
		return view == object;
	}
}
