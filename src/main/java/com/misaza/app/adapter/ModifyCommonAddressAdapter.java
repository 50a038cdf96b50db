/*
 * Lists NearAddress objects in rows that label the address type and show the address. One selected
 * position is tracked, and only that row shows its edit and delete buttons. setSelectedPosition
 * redraws the rows so the buttons move. Button taps pass the row's address to the OnItemBtnsClick
 * listener, which is read at tap time.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.bean.NearAddress;

import java.util.ArrayList;

/**
 * The common addresses (type 1 residence, 2 home, 3 company or school; 9999 the row that adds
 * one). The row picked by a long press shows its edit and delete buttons.
 */
public class ModifyCommonAddressAdapter extends BaseAdapter {

	/**
	 * Told which address's edit or delete button was tapped.
	 */
	public interface OnItemBtnsClick {
		void onEditClick(NearAddress address);

		void onDeleteClick(NearAddress address);
	}

	private LayoutInflater inflater;
	private ArrayList<NearAddress> addresses;
	/**
	 * -1 matches no row, so no buttons show until a position is selected.
	 */
	private int selectedPosition = -1;
	private OnItemBtnsClick onItemBtnsClick;

	public ModifyCommonAddressAdapter(Context context, ArrayList<NearAddress> addresses) {
		this.inflater = LayoutInflater.from(context);
		this.addresses = addresses;
	}

	public void setOnItemBtnsClickListener(OnItemBtnsClick onItemBtnsClick) {
		this.onItemBtnsClick = onItemBtnsClick;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Redrawing makes the old selection hide its buttons and the new one show them.
		notifyDataSetChanged();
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
			convertView = inflater.inflate(R.layout.item_modify_common_address, parent, false);
		}
		final NearAddress address = addresses.get(position);
		TextView typeText = (TextView) convertView.findViewById(R.id.common_address_type);
		TextView addressText = (TextView) convertView.findViewById(R.id.common_address_text);
		View buttons = convertView.findViewById(R.id.common_address_buttons);
		// Types are compared as strings with the literal first, so a null type falls through to
		// the last branch. Any type but 1, 2 or 3, such as 9999, gets the "+" label.
		if ("1".equals(address.getType())) {
			typeText.setText("常驻址");
		} else if ("2".equals(address.getType())) {
			typeText.setText("家");
		} else if ("3".equals(address.getType())) {
			typeText.setText("公司/学校");
		} else {
			typeText.setText("+");
		}
		addressText.setText("" + address.getAddress());
		// This is set on every bind because a recycled row keeps the visibility of the row it
		// showed before.
		buttons.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
		// New listeners are attached on each bind, so a recycled row's buttons act on this
		// position's address and not the one it held before.
		convertView.findViewById(R.id.common_address_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is checked when tapped, so it may be set after rows are drawn, and
				// taps do nothing while it is unset.
				if (onItemBtnsClick != null) {
					onItemBtnsClick.onEditClick(address);
				}
			}
		});
		convertView.findViewById(R.id.common_address_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemBtnsClick != null) {
					onItemBtnsClick.onDeleteClick(address);
				}
			}
		});
		return convertView;
	}
}
