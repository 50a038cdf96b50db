/*
 * Shows a text-only list of selectable conditions and tracks which ones the user has picked.
 * setConditions supplies the rows, and getView colours each row by whether its condition is in the
 * selected list. Each row gets a listener that toggles that membership and redraws. Picks are kept
 * across setConditions calls until clearSelected runs, and getSelectedIds turns them into ids.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.ChooseCarCondition;

import java.util.ArrayList;

public class DisplacementAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ChooseCarCondition> conditions;
	/**
	 * Picked conditions in pick order, shared with the click listener. Matching uses
	 * ChooseCarCondition's equals.
	 */
	ArrayList<ChooseCarCondition> selected;

	public DisplacementAdapter(Context context) {
		this.context = context;
		this.selected = new ArrayList<ChooseCarCondition>();
	}

	/**
	 * The result is empty when nothing is picked; otherwise it holds one id per pick, in pick
	 * order.
	 */
	public ArrayList<String> getSelectedIds() {
		ArrayList<String> pIds = new ArrayList<String>();
		for (ChooseCarCondition c : selected) {
			pIds.add(c.getId());
		}
		return pIds;
	}

	public void setConditions(ArrayList<ChooseCarCondition> conditions) {
		this.conditions = conditions;
		notifyDataSetChanged();
	}

	public void clearSelected() {
		// Removing the list from itself empties it; the redraw clears every highlight.
		selected.removeAll(selected);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list, before setConditions has run, shows as zero rows.
		return conditions == null ? 0 : conditions.size();
	}

	@Override
	public Object getItem(int position) {
		return conditions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChooseCarCondition condition = conditions.get(position);
		DisplacementItemHolder holder = null;
		// A fresh row caches its views in its tag so a recycled row can skip the lookups.
		if (convertView == null) {
			convertView = View.inflate(context, 2130903237, null);
			holder = new DisplacementItemHolder(this);
			convertView.setTag(holder);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
			holder.name = (TextView) convertView.findViewById(R.id.name);
		} else {
			holder = (DisplacementItemHolder) convertView.getTag();
		}

		holder.name.setText(condition.getName());
		// Both states are written in full because a recycled row may hold the opposite colours.
		if (selected.contains(condition)) {
			holder.layout.setBackgroundResource(2130837926);
			holder.name.setTextColor(context.getResources().getColor(R.color.app_red));
		} else {
			holder.layout.setBackgroundResource(2130837924);
			holder.name.setTextColor(context.getResources().getColor(R.color.text_black));
		}

		// The listener is rebuilt on each bind so it captures the condition this row shows now.
		convertView.setOnClickListener(new DisplacementItemClickListener(this, condition));
		return convertView;
	}

	/** The views of one condition. */
	static class DisplacementItemHolder {
		final DisplacementAdapter adapter;
		RelativeLayout layout;
		TextView name;

		DisplacementItemHolder(DisplacementAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/** A tap on a condition: chosen, or no longer chosen. */
	static class DisplacementItemClickListener implements View.OnClickListener {
		private final DisplacementAdapter adapter;
		private final ChooseCarCondition condition;

		DisplacementItemClickListener(DisplacementAdapter adapter, ChooseCarCondition condition) {
			this.adapter = adapter;
			this.condition = condition;
		}

		@Override
		public void onClick(View v) {
			// A failed remove means the condition was not picked, so it is added; each tap flips
			// the state and redraws.
			if (!adapter.selected.remove(condition)) {
				adapter.selected.add(condition);
			}
			adapter.notifyDataSetChanged();
		}
	}

}
