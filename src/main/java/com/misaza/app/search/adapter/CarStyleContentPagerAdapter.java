/*
 * Supplies a fixed list of fragments as ViewPager pages, with a title only on the first page,
 * which shows the car count passed in at construction.
 */
package com.misaza.app.search.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CarStyleContentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final int carCount;
    public CarStyleContentPagerAdapter(FragmentManager fm, List<Fragment> fragments, int carCount) {
        super(fm);
        this.fragments=fragments;
        this.carCount = carCount;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager asks for no items.
        return null == fragments ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets a title, e.g. carCount 12 puts 12 into the text; every other
        // position falls back to the default PagerAdapter title, which is null.
        switch (position){
            case 0:
                return "全部车款（" + carCount + "款在售)";
            default:
                break;
        }

        return super.getPageTitle(position);
    }
}
