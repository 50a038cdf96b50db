/*
 * Shows a list of selectable conditions, each as a name and an icon, and tracks which ones the
 * user has picked. A caller passes the list in through setConditions. getView binds each row,
 * colours it by whether its condition is in the selected list, and attaches a listener that
 * toggles that membership and redraws. The selected list is not touched by setConditions, so picks
 * remain until clearSelected runs. getSelectedIds reads the picks back as ids.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.app.R;
import com.misaza.app.entity.ChooseCarCondition;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;

public class CountryAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ChooseCarCondition> conditions;
	/**
	 * Conditions in the order they were picked; it is package-visible so the click listener can
	 * change it. contains and remove match by ChooseCarCondition's equals, so after a list swap a
	 * new row is highlighted only if it compares equal to an old pick.
	 */
	ArrayList<ChooseCarCondition> selected;
	private PictureUtils pictureUtils;
	private BitmapDisplayConfig displayConfig;

	public CountryAdapter(Context context, PictureUtils pictureUtils) {
		this.context = context;
		this.selected = new ArrayList<ChooseCarCondition>();
		this.pictureUtils = pictureUtils;
		this.displayConfig = new BitmapDisplayConfig();
		// The same drawable stands in while an icon loads and when loading fails.
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(2130837616));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(2130837616));
	}

	/**
	 * Ids come in pick order; the result is an empty list when nothing is chosen.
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
		// Removing the list from itself empties it, and the redraw then drops every highlight.
		selected.removeAll(selected);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Before setConditions has run, the list reports zero rows instead of failing.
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
		CountryItemHolder holder = null;
		// A new row looks up its child views once and stores them in its tag; a recycled row reads
		// them back, so both branches leave holder filled.
		if (convertView == null) {
			convertView = View.inflate(context, 2130903236, null);
			holder = new CountryItemHolder(this);
			convertView.setTag(holder);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
		} else {
			holder = (CountryItemHolder) convertView.getTag();
		}

		holder.name.setText(condition.getName());
		pictureUtils.display(holder.icon, condition.getIcon(), displayConfig);
		// Both branches set the background and the text colour, because a recycled row may still
		// carry the other state.
		if (selected.contains(condition)) {
			holder.layout.setBackgroundResource(2130837926);
			holder.name.setTextColor(context.getResources().getColor(R.color.app_red));
		} else {
			holder.layout.setBackgroundResource(2130837924);
			holder.name.setTextColor(context.getResources().getColor(R.color.text_black));
		}

		// A fresh listener is bound on each call, so a recycled row toggles the condition it now
		// shows, not the one it showed before.
		convertView.setOnClickListener(new CountryItemClickListener(this, condition));
		return convertView;
	}

	/** The views of one condition. */
	static class CountryItemHolder {
		final CountryAdapter adapter;
		RelativeLayout layout;
		TextView name;
		ImageView icon;

		CountryItemHolder(CountryAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/** A tap on a condition: chosen, or no longer chosen. */
	static class CountryItemClickListener implements View.OnClickListener {
		private final CountryAdapter adapter;
		private final ChooseCarCondition condition;

		CountryItemClickListener(CountryAdapter adapter, ChooseCarCondition condition) {
			this.adapter = adapter;
			this.condition = condition;
		}

		@Override
		public void onClick(View v) {
			// remove returns false when the condition was not chosen, so one tap adds it and the
			// next takes it out; the redraw then repaints the highlight.
			if (!adapter.selected.remove(condition)) {
				adapter.selected.add(condition);
			}
			adapter.notifyDataSetChanged();
		}
	}

}
