/*
 * Lists search suggestions, with each row showing a suggestion's name, the value from getManNum
 * and a suffix. Rows are recycled through a holder kept in each view's tag. The suggestion list is
 * held by reference from the constructor, so changes the caller makes to it appear once the list
 * view redraws.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.SuggestWordItem;

import java.util.List;

public class SearchCascadeAdapter extends BaseAdapter {

    private List<SuggestWordItem> suggestions;
    private Context context;

    public SearchCascadeAdapter(Context context, List<SuggestWordItem> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null; it is used as is.
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row looks up its views once and stores them in the holder. A recycled row reads
        // them back from its tag.
        SearchCascadeViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_search_cascade, null);
            holder = new SearchCascadeViewHolder();
            convertView.setTag(holder);

            holder.nameText = (TextView) convertView.findViewById(R.id.item_search_cascade_name);
            holder.manNumText = (TextView) convertView.findViewById(R.id.item_search_cascade_man_num);
            holder.suffixText = (TextView) convertView.findViewById(R.id.item_search_cascade_suffix);
            holder.extraText = (TextView) convertView.findViewById(R.id.item_search_cascade_extra);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.item_search_arrow);
        } else {
            holder = (SearchCascadeViewHolder) convertView.getTag();
        }

        holder.nameText.setText(suggestions.get(position).getName());
        // Appending "" makes a string, so setText treats the value as text. An int passed straight
        // to setText would be read as a string resource id.
        holder.manNumText.setText(suggestions.get(position).getManNum() + "");
        holder.suffixText.setText(suggestions.get(position).getSuffix());
        return convertView;
    }

    /** The views of one row, kept in the row's tag. */
    static class SearchCascadeViewHolder {
        TextView nameText;
        TextView manNumText;
        TextView suffixText;
        TextView extraText;
        ImageView arrowImage;
    }
}
