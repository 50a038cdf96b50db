/*
 * Holds one inflated list row and caches lookups of its child views by id. The holder stores
 * itself in the row's tag, so a recycled row gives back the same holder and its cache.
 */
package com.misaza.app.ui.listAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {

    private final SparseArray<View> views;
    private final View itemView;

    private ViewHolder(Context ctx, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<>();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        itemView = inflater.inflate(layoutId, parent, false);
        // Storing the holder in the tag is what lets get() recover it when this row is recycled.
        itemView.setTag(this);
    }

    public static ViewHolder get(Context ctx, View convertView,
                                 ViewGroup parent, int layoutId, int position) {

        if (convertView == null) {
            return new ViewHolder(ctx, parent, layoutId, position);
        }

        // The recycled row must have been inflated by this class from the same layout. Otherwise
        // the tag is not a matching holder.
        return (ViewHolder) convertView.getTag();
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
