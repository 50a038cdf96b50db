/*
 * Supplies auto-show titles to a list-style AdapterView, one TextView row per AutoShowInfo,
 * reusing a passed-in row view when there is one.
 */
package com.misaza.app.festival.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.data.entity.AutoShowInfo;

import java.util.List;

public class PopupCityAutoShowAdapter extends BaseAdapter {
    private final List<AutoShowInfo> autoShows;
    private final Context context;

    public PopupCityAutoShowAdapter(Context context, List<AutoShowInfo> autoShows) {
        this.context = context;
        this.autoShows = autoShows;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem and getView are not reached.
        return autoShows == null ? 0 : autoShows.size();
    }

    @Override
    public Object getItem(int i) {
        return autoShows.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id stays tied to its item only while the list is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView title;
        if (view == null) {
            // The root of item_popup_city_auto_show must itself be a TextView, since it is cast
            // directly.
            title = (TextView) LayoutInflater.from(context).inflate(R.layout.item_popup_city_auto_show, viewGroup, false);
        } else {
            title = (TextView) view;
        }
        title.setText(autoShows.get(i).title);
        return title;
    }
}
