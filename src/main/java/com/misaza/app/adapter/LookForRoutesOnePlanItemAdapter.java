/*
 * Shows each LSPathPlanItem of one plan in a platform single-text row. Each item's content is
 * parsed as HTML, so its font tags style the text.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.bean.LSPathPlanItem;

import java.util.ArrayList;

/**
 * The steps of one route plan, one row a step; a step's text is HTML (LookForMapsUtils' font tags).
 */
public class LookForRoutesOnePlanItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<LSPathPlanItem> items;

	public LookForRoutesOnePlanItemAdapter(Context context, ArrayList<LSPathPlanItem> items) {
		this.inflater = LayoutInflater.from(context);
		// A null list becomes an empty one, so the adapter shows no rows instead of throwing.
		this.items = items == null ? new ArrayList<LSPathPlanItem>() : items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The platform layout holds one TextView with id text1, which is filled with the
			// item's content after Html.fromHtml turns its tags into styled text.
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(Html.fromHtml("" + items.get(position).getContent()));
		return convertView;
	}
}
