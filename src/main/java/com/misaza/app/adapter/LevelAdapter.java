/*
 * Shows up to nine selectable conditions, each with an icon that switches between a normal and a
 * picked version, and tracks which ones the user has picked. The icon is chosen by row position
 * from two parallel arrays. A tap toggles the condition in the selected list and redraws.
 * getSelectedIds reads the picks back as ids, and clearSelected drops them.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.ChooseCarCondition;

import java.util.ArrayList;

public class LevelAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ChooseCarCondition> conditions;
	/**
	 * Picked conditions, shared with the click listener and matched by ChooseCarCondition's
	 * equals.
	 */
	ArrayList<ChooseCarCondition> selected;
	/**
	 * The two arrays are parallel and nine entries long, indexed by row position, so the
	 * conditions list must have at most nine entries or getView throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int[] normalIcons;
	private int[] selectedIcons;

	public LevelAdapter(Context context) {
		this.context = context;
		this.selected = new ArrayList<ChooseCarCondition>();

		normalIcons = new int[] { 2130837798, 2130837807, 2130837741,
				2130837813, 2130837811, 2130837736,
				2130837750, 2130837787, 2130837760 };

		selectedIcons = new int[] { 2130837797, 2130837806,
				2130837740, 2130837812,
				2130837810, 2130837735,
				2130837749, 2130837786,
				2130837759 };
	}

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
	
	public void clearSelected(){
		// Removing the list from itself empties it; the redraw restores the normal icons.
		selected.removeAll(selected);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
		// A new row is inflated on every call and convertView is ignored, so nothing is cached
		// between binds.
		convertView = View.inflate(context, 2130903239, null);

		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		TextView name = (TextView) convertView.findViewById(R.id.name);

		name.setText(condition.getName());

		// A picked condition gets the icon at the same index in selectedIcons, and red text.
		if (selected.contains(condition)) {
			icon.setImageResource(selectedIcons[position]);
			name.setTextColor(context.getResources().getColor(R.color.app_red));
		} else {
			icon.setImageResource(normalIcons[position]);
			name.setTextColor(context.getResources().getColor(R.color.text_black));
		}

		convertView.setOnClickListener(new LevelItemClickListener(this, condition));
		return convertView;
	}

	/** A tap on a condition: chosen, or no longer chosen. */
	static class LevelItemClickListener implements View.OnClickListener {
		private final LevelAdapter adapter;
		private final ChooseCarCondition condition;

		LevelItemClickListener(LevelAdapter adapter, ChooseCarCondition condition) {
			this.adapter = adapter;
			this.condition = condition;
		}

		@Override
		public void onClick(View v) {
			// remove reports whether the condition was picked; if it was not, it is added, so taps
			// alternate between the two states.
			if (!adapter.selected.remove(condition)) {
				adapter.selected.add(condition);
			}
			adapter.notifyDataSetChanged();
		}
	}

}
