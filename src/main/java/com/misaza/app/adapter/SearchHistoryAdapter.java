/*
 * Lists past search terms as plain text rows, one string per row. setHistories replaces the list
 * by reference and redraws. Rows are recycled through a holder kept in each view's tag.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<String> histories;

    public SearchHistoryAdapter(Context context, List<String> histories) {
        this.context = context;
        this.histories = histories;
    }

    public void setHistories(List<String> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null, because neither the constructor nor setHistories swaps null
        // for an empty list.
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchHistoryViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_search_history, null);
            holder = new SearchHistoryViewHolder();
            convertView.setTag(holder);
            holder.textView = (TextView) convertView.findViewById(R.id.search_history_text_id);
        } else {
            holder = (SearchHistoryViewHolder) convertView.getTag();
        }

        // Every bind overwrites the text, so a recycled row never shows its previous term.
        holder.textView.setText(histories.get(position));
        return convertView;
    }

    /** The views of one row, kept in the row's tag. */
    static class SearchHistoryViewHolder {
        TextView textView;
    }
}
