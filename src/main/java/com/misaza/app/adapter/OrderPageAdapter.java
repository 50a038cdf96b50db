package com.misaza.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.misaza.app.fragment.FragmentFactory;

/**
 * The order pages, one a tab title: each page's list fragment comes from FragmentFactory by its
 * position (0 new-car orders, 1 the second kind), so the pages can be found there again, and tells
 * the listener its order count.
 */
public class OrderPageAdapter extends FragmentPagerAdapter {

	/** Told an order list's count (null when it failed) and the tab it belongs to. */
	public interface updateOrderNumListener {
		void onOrderNumUpdate(String orderNum, int tabPosition);
	}

	private final String[] titles;
	private final updateOrderNumListener listener;

	public OrderPageAdapter(FragmentManager fragmentManager, String[] titles,
			updateOrderNumListener listener) {
		super(fragmentManager);
		this.titles = titles;
		this.listener = listener;
		// Each pager gets list fragments of its own, with no rows yet and this listener.
		FragmentFactory.clearCache();
	}

	@Override
	public Fragment getItem(int position) {
		return FragmentFactory.getOrCreateFragment(position, listener);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
