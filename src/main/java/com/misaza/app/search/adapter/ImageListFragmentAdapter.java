/*
 * Supplies three fragment pages, each an ImageListFragment built from one list taken out of
 * imagesByType, along with tab views for them. Page order and map keys differ: page 0 reads key 1,
 * page 1 reads key 2 and page 2 reads key 0. Both tab builders inflate the same layout with the
 * page title; the custom one also sets larger bold text in a fixed colour.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.misaza.app.R;
import com.misaza.app.data.entity.CarModelImageInfo;
import com.misaza.app.search.ImageListFragment;

import java.util.ArrayList;
import java.util.Map;

public class ImageListFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Must not exceed titles.length, since getPageTitle indexes that array for every page.
     */
    final int tabCount = 3;
    private final String[] titles = new String[]{"外观", "内饰", "其他"};
    private final Map<Integer, ArrayList<CarModelImageInfo>> imagesByType;

    public ImageListFragmentAdapter(FragmentManager fm, Map<Integer, ArrayList<CarModelImageInfo>> imagesByType) {
        super(fm);
        this.imagesByType = imagesByType;
    }

    public View createCustomTab(int position, Context context) {
        // Inflated without a parent, so the caller attaches the returned view to its tab.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tvTab = (TextView) view.findViewById(R.id.tv_custom_tab);
        tvTab.setText(getPageTitle(position));
        tvTab.setTextSize(20);
        tvTab.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black_29, null));
        tvTab.setTypeface(null, Typeface.BOLD);
        return view;
    }

    public View createPlainTab(int position, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tvTab = (TextView) view.findViewById(R.id.tv_custom_tab);
        tvTab.setText(getPageTitle(position));
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // A missing key makes the map return null, and that null is passed straight to
                // newInstance.
                return ImageListFragment.newInstance(imagesByType.get(1));
            case 1:
                return ImageListFragment.newInstance(imagesByType.get(2));
            case 2:
                return ImageListFragment.newInstance(imagesByType.get(0));
        }
        // Reached only for positions outside 0 to 2, which getCount keeps the pager from
        // requesting.
        return ImageListFragment.newInstance(null);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Any index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
