/*
 * Feeds a fragment pager whose page titles, and so its page count, come from a string array
 * resource. Position 0 gets a CarDealerGrabFragment and any other position a
 * CarDealerGrabFragment2.
 */
package com.misaza.app.adapter;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.misaza.app.R;
import com.misaza.app.fragment.CarDealerGrabFragment;
import com.misaza.app.fragment.CarDealerGrabFragment2;

import java.util.HashMap;

public class TransactionPageAdapter extends FragmentPagerAdapter {

	private HashMap<Integer, Fragment> fragmentCache = new HashMap<Integer, Fragment>();
	private Activity activity;
	private final String[] titles;

	public TransactionPageAdapter(FragmentManager fm, Activity context) {
		super(fm);

		this.activity = context;
		titles = activity.getResources().getStringArray(
				R.array.detail_transaction_page_titles);
	}

	@Override
	public int getCount() {
		return titles == null ? 0 : titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Fragments are cached by position, so asking again for a page returns the instance made
		// the first time rather than a new one.
		Fragment f = fragmentCache.get(position);
		if (f == null) {
			if (position == 0) {
				f = new CarDealerGrabFragment();
			} else {
				f = new CarDealerGrabFragment2();
			}
		}

		fragmentCache.put(position, f);

		return f;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
