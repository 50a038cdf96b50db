/*
 * A generic ListView adapter. It inflates or reuses one row layout per position through
 * ViewHolder, then has the subclass fill the row with convert(). Its item list can be null, which
 * is treated as empty.
 */
package com.misaza.app.ui.listAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> items;
    protected final int layoutId;

    public BaseListAdapter(Context ctx, List<T> items, int layoutId) {
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Subclasses bind one item to a row here. The holder may come from a recycled row, so every
     * view that varies must be set each time.
     */
    public abstract void convert(ViewHolder holder, T item);

    private ViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {

        // A non-null convertView returns the holder stored in its tag instead of inflating a new
        // row.
        return ViewHolder.get(context, convertView, parent, layoutId, position);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> list) {
        // This does not refresh the list. The caller must call notifyDataSetChanged afterwards.
        items = list;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = createViewHolder(position, convertView, parent);
        convert(holder, getItem(position));
        return holder.getItemView();
    }

}
