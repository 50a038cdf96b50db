/*
 * Keeps one order-list fragment per type in a static map and creates it on first request, so
 * repeat requests return the same instance until clearCache empties the map.
 */
package com.misaza.app.fragment;

import androidx.fragment.app.Fragment;

import com.misaza.app.adapter.OrderPageAdapter.updateOrderNumListener;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {

	public static final int TYPE_NEW_CAR = 0;
	public static final int TYPE_WEEKEND = 1;

	/**
	 * Static, so entries outlive any one activity and last for the whole process unless cleared.
	 */
	private static Map<Integer, BaseFragment> fragmentCache = new HashMap<Integer, BaseFragment>();

	public static int getCacheSize() {
		return fragmentCache.size();
	}

	/**
	 * The listener is set only when the fragment is first created; on later calls for a cached
	 * type, listener is ignored.
	 */
	public static Fragment getOrCreateFragment(int type,
			updateOrderNumListener listener) {

		BaseFragment fragment = fragmentCache.get(type);
		if (fragment == null) {
			switch (type) {
			case FragmentFactory.TYPE_NEW_CAR:
				fragment = new NewCarOrderListFragment();
				break;
			case FragmentFactory.TYPE_WEEKEND:
				fragment = new WeekendOrderListFragment();
				break;
			default:
				break;
			}
			fragmentCache.put(type, fragment);
			fragment.setOrderNumListener(listener);
		}
		return fragment;
	}

	/**
	 * Returns null for a type that has never been created or cached.
	 */
	public static BaseFragment getCachedFragment(int type) {
		return fragmentCache.get(type);
	}

	/**
	 * Replaces any fragment already stored for that type.
	 */
	public static void cacheFragment(int type, BaseFragment fragment) {
		fragmentCache.put(type, fragment);
	}

	public static void clearCache() {
		fragmentCache.clear();
	}
}
