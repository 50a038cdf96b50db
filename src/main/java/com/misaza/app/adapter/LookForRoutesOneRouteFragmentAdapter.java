/*
 * Pages through route plans, building a LookForRoutesWayFragment for each page from its plan and
 * position. Each fragment is handed the click listener held at the time it is built.
 */
package com.misaza.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.misaza.app.bean.LSPathPlan;
import com.misaza.app.fragment.LookForRoutesWayFragment;

import java.util.ArrayList;

/**
 * One pager page a route plan, each told to the same item click listener.
 */
public class LookForRoutesOneRouteFragmentAdapter extends FragmentStatePagerAdapter {

	private ArrayList<LSPathPlan> plans;
	private LookForRoutesWayFragment.OnPagerItemClickListener itemClickListener;

	public LookForRoutesOneRouteFragmentAdapter(FragmentManager fragmentManager, ArrayList<LSPathPlan> plans) {
		// With this behaviour only the page on screen is moved to the resumed state.
		super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.plans = plans;
	}

	public void setOnPagerItemClickListener(LookForRoutesWayFragment.OnPagerItemClickListener itemClickListener) {
		// getItem reads this field when it builds a fragment, so the listener should be set before
		// pages are built; fragments already built keep the listener they were given.
		this.itemClickListener = itemClickListener;
	}

	@Override
	public Fragment getItem(int position) {
		LookForRoutesWayFragment fragment = LookForRoutesWayFragment.newInstance(plans.get(position), position);
		fragment.setOnPagerItemClickListener(itemClickListener);
		return fragment;
	}

	@Override
	public int getCount() {
		// A null plan list gives a pager with no pages.
		return plans == null ? 0 : plans.size();
	}
}
