/*
 * Adapts a list of LSPathPlan to route-list rows, reusing recycled rows and filling three text
 * views for each plan. updatePlans swaps the list and refreshes the view.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.bean.LSPathPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a route plan of the route list: its number and summary, its distance and its time.
 */
public class LookForRoutesContentListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<? extends LSPathPlan> plans;

	public LookForRoutesContentListAdapter(Context context, List<? extends LSPathPlan> plans) {
		this.inflater = LayoutInflater.from(context);
		// A null list at construction becomes an empty one, so getCount returns 0 instead of
		// throwing.
		this.plans = plans == null ? new ArrayList<LSPathPlan>() : plans;
	}

	public void updatePlans(List<? extends LSPathPlan> plans) {
		// The caller's list itself is kept, not copied, so later changes to it show after the next
		// notifyDataSetChanged.
		this.plans = plans;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public Object getItem(int position) {
		return plans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing the parent with false applies the parent's layout params without attaching
			// the row; the ListView adds the row itself.
			convertView = inflater.inflate(R.layout.fragment_look_for_routes_way_lv_item, parent, false);
		}
		// Rows are numbered from 1: position 0 shows "1、" followed by the plan text. The "" +
		// turns distance and duration into strings for setText.
		LSPathPlan plan = plans.get(position);
		((TextView) convertView.findViewById(R.id.plan)).setText((position + 1) + "、" + plan.getPlan());
		((TextView) convertView.findViewById(R.id.distance)).setText("" + plan.getDistanceStr());
		((TextView) convertView.findViewById(R.id.duration)).setText("" + plan.getDurationStr());
		return convertView;
	}
}
