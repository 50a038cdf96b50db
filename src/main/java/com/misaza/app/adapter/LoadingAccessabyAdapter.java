/*
 * Shows a list of text items with checkboxes, each reflecting the entity's checked flag. Whenever
 * a row whose item is checked is bound, the adapter tells the listener set through
 * setOtherListener.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.LoadingAssemblyEntity;

import java.util.ArrayList;

public class LoadingAccessabyAdapter extends BaseAdapter {

	/**
	 * Must be set before any checked item is bound, because getView calls it without a null check.
	 */
	private LoadingAccessabyOtherListener listener;
	private Context context;
	private ArrayList<LoadingAssemblyEntity> entities;

	public LoadingAccessabyAdapter(Context context, ArrayList<LoadingAssemblyEntity> entities) {
		this.context = context;
		this.entities = entities;
	}

	public void setOtherListener(LoadingAccessabyOtherListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return entities == null ? 0 : entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LoadingAssemblyEntity item = entities.get(position);
		// A fresh row is inflated on each call, so a recycled view is never reused.
		convertView = View.inflate(context, 2130903260, null);

		TextView textView = (TextView) convertView.findViewById(R.id.textView);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);

		textView.setText(item.getContent());
		checkBox.setChecked(item.isChecked());
		// The call happens on every bind of a checked row, so one item can be reported many times
		// as it scrolls back into view.
		if (item.isChecked()) {
			listener.onItemChecked(position, item);
		}
		return convertView;
	}

	/**
	 * Receives the position and the entity of each checked row as it is bound.
	 */
	public interface LoadingAccessabyOtherListener{
		abstract void onItemChecked(int position, LoadingAssemblyEntity item);
	}
}
