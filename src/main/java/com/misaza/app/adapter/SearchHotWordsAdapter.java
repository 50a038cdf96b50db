/*
 * Pages through a fixed list of ready-made views, and each view serves as its own page key.
 * instantiateItem adds the view to the pager and returns it, and isViewFromObject matches pages by
 * identity. destroyItem removes the view again, which it needs before it can be re-added, since a
 * view can have only one parent.
 */
package com.misaza.app.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SearchHotWordsAdapter extends PagerAdapter {

    private List<View> views;

    public SearchHotWordsAdapter(List<View> views) {
        super();
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
