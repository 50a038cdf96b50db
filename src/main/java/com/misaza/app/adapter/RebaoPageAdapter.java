/*
 * Supplies one RebaoListFragment per tab title, each built with its position and the shared
 * refresh-count listener. Fragments are cached by position, so getFragment can hand them to
 * outside code. getFragment returns null for a page the pager has not yet requested. The page
 * count and the page titles both come from the titles array.
 */
package com.misaza.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.misaza.app.fragment.RebaoListFragment;

import java.util.HashMap;

public class RebaoPageAdapter extends FragmentPagerAdapter {

    private HashMap<Integer, RebaoListFragment> fragmentCache = new HashMap<Integer, RebaoListFragment>();
    private String[] titles;
    private RebaoListFragment.RefreshCountListener listener;


    public RebaoPageAdapter(FragmentManager fm, RebaoListFragment.RefreshCountListener listener, String[] tabs) {
        super(fm);
        this.titles = tabs;
        this.listener = listener;
    }

    public RebaoListFragment getFragment(int position) {
    	return fragmentCache.get(position);
    }
    
    /**
     * Does not notify the pager, so the page count changes only after the caller refreshes it.
     */
    public void setTitles(String[] titles){
        this.titles = titles;
    }

    @Override
    public int getCount() {
        if (titles == null || titles.length <= 0) {
            return 0;
        } else {
            return titles.length;
        }
    }

    @Override
    public Fragment getItem(int position) {
        RebaoListFragment fragment;
        // FragmentPagerAdapter calls getItem only when it has no fragment for that page. The cache
        // also keeps the instance reachable through getFragment.
        if (fragmentCache.get(position) == null) {
            fragment = new RebaoListFragment(position, listener);
            fragmentCache.put(position, fragment);
        } else {
            fragment = fragmentCache.get(position);
        }
        
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || titles.length <= 0) {
            return "";
        } else {
            return titles[position];
        }
    }
	
    
    
}
