/*
 * Shows each AddressEntity's address string in a platform single-text row, reusing recycled rows.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.entity.AddressEntity;

import java.util.ArrayList;

/**
 * Addresses used before, one row each.
 */
public class ModifyAddressHistoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<AddressEntity> addresses;

	public ModifyAddressHistoryAdapter(Context context, ArrayList<AddressEntity> addresses) {
		this.inflater = LayoutInflater.from(context);
		// The caller's list is kept by reference, so its changes show after notifyDataSetChanged.
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when the ListView has none to recycle. Reused rows just get
			// new text.
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText("" + addresses.get(position).getAddress());
		return convertView;
	}
}
