/*
 * Lays out city names as cells whose divider rule treats every fourth cell as the end of a row.
 * Each cell's text is colored from one of two color state lists, depending on whether the item is
 * marked as the user's switch. Rows are recycled through a holder kept in the view tag.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.widget.searchView.IContentItem;
import com.misaza.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市页面adapter
 * 
 * 
 */
public class CityListAdapter extends BaseAdapter {

	private Context context;
	private List<IContentItem> items = new ArrayList<IContentItem>();

	/**
	 * constructor
	 * 
	 * @param initList
	 */
	public CityListAdapter(Context context, List<IContentItem> initList) {
		this.context = context;
		// The list is kept by reference and must not be null, since getCount and getItem read it
		// directly.
		items = initList;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup container) {
		CityViewHolder holder = null;
		if (null != convertView) {
			holder = (CityViewHolder) convertView.getTag();
		} else {
			holder = new CityViewHolder();
			convertView = View.inflate(context, R.layout.city_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.cityTag = (TextView) convertView.findViewById(R.id.city_tag);
			holder.rightLine = (ImageView) convertView.findViewById(R.id.right_line);
			convertView.setTag(holder);
		}

		// 每行末尾及最后一个item不需要画线
		if (pos != 0 && (pos + 1) % 4 == 0 || pos == getCount() - 1) {
			holder.rightLine.setVisibility(View.GONE);
		} else {
			holder.rightLine.setVisibility(View.VISIBLE);
		}
		if (items.get(pos).isUserSwitch()) {
			// 选中
			XmlResourceParser xml = context.getResources().getXml(R.drawable.city_select_color_selector);
			// If the selector cannot be parsed, the exception is dropped and the text keeps its
			// current color.
			try {
				ColorStateList csl = ColorStateList.createFromXml(context.getResources(), xml);
				holder.nameText.setTextColor(csl);
			} catch (Exception e) {

			}

		} else {
			// 未选中
			XmlResourceParser xml = context.getResources().getXml(R.drawable.city_color_selector);
			try {
				ColorStateList csl = ColorStateList.createFromXml(context.getResources(), xml);
				holder.nameText.setTextColor(csl);
			} catch (Exception e) {

			}
		}
		// The tag view is hidden on every bind.
		holder.cityTag.setVisibility(View.GONE);
		IContentItem item = items.get(pos);
		holder.nameText.setText(item.getName());
		
		return convertView;
	}


	/** The views of one row, kept in the row's tag. */
	static class CityViewHolder {
		TextView nameText;
		TextView cityTag;
		ImageView rightLine;
	}
}
