/*
 * Lists map search results (AMap PoiItem), showing each place's title and address snippet, and can
 * mark the search keyword inside titles. setKeyword stores the term. getView then wraps each
 * occurrence of the term in a red font tag through highlightKeyword and parses the markup with
 * Html.fromHtml. A null list passed to the constructor becomes an empty one. Views are recycled,
 * but the two text views are looked up again on every call.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.misaza.app.R;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PoiItem> pois = new ArrayList<PoiItem>();
    private String keyword;
    
    public PoiSearchAdapter(Context context, List<PoiItem> pois) {
        super();
        this.setPois(pois);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * String.replace swaps every occurrence. Example: keyword "ab" in "abcab" gives the
     * font-wrapped "ab" twice, with "c" between. The contains check only skips the replace when
     * there is no match. source must not be null.
     */
    private String highlightKeyword(String keyword, String source) {
        String words = "<font color=\"#ff0000\">" + keyword + "</font>";
        String s = source;
        if (s.contains(keyword)) {
            s = s.replace(keyword, words);
        }
        return s;
    }

    private void setPois(List<PoiItem> pois) {
        if (pois != null) {
            this.pois = pois;
        } else {
            this.pois = new ArrayList<PoiItem>();
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adaper_search_poi, null);
        } 
        TextView title_text = (TextView)convertView.findViewById(R.id.poi_name_text);
        TextView desc_text = (TextView)convertView.findViewById(R.id.poi_address_text);
        
        title_text.setText(pois.get(position).getTitle());
        // The keyword must still be non-empty after trimming, so a term made only of spaces shows
        // the plain title.
        if (!TextUtils.isEmpty(keyword) == true && !TextUtils.isEmpty(keyword.trim())) {
            title_text.setText(Html.fromHtml(highlightKeyword(keyword , pois.get(position).getTitle()) + ""));
        } else {
            title_text.setText(pois.get(position).getTitle());
        }
        // A null snippet is replaced by a fixed default text.
        desc_text.setText((pois.get(position).getSnippet() == null ? "中国" :  pois.get(position).getSnippet()) + "");
        return convertView;
    }
}
