/*
 * Shows a list of special offers, each with a title, a subtitle and an icon loaded through
 * BitmapUtils. The constructor works out one shared icon size from the screen width, which every
 * row then uses. setItems replaces the list and redraws, and a null list shows as no rows.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.BitmapUtils;
import com.misaza.app.util.DensityUtil;
import com.misaza.app.R;
import com.misaza.app.entity.AdSpecial;

import java.util.List;

public class HomeBottomSpecialAdapter extends BaseAdapter {

	private Context context;
	private List<AdSpecial> items;
	private BitmapDisplayConfig displayConfig;
	private BitmapUtils bitmapUtils;
	private LinearLayout.LayoutParams itemLayoutParams;
	@SuppressWarnings("deprecation")
	public HomeBottomSpecialAdapter(Context context, int screenWidth, BitmapUtils bitmapUtils) {
		this.context = context;
		this.bitmapUtils = bitmapUtils;

		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(2130837622));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(2130837622));

		// A third of the screen width minus 40 dp, with a height at a 120:180 ratio. For example,
		// with screenWidth 1080 and dip2px returning 120: 1080 / 3 - 120 = 240 wide, and 240 * 120
		// / 180 = 160 high.
		int itemWidth = screenWidth / 3 - DensityUtil.dip2px(context, 40.0F);
		itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth * 120 / 180);
		itemLayoutParams.gravity = Gravity.CENTER;
	}

	/**
	 * The list is kept by reference; it is not copied.
	 */
	public void setItems(List<AdSpecial> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
		HomeBottomSpecialHolder holder = null;
		if (convertView == null) {
			holder = new HomeBottomSpecialHolder(this);
			convertView = View.inflate(context, 2130903163, null);
			holder.bigTitle = (TextView) convertView.findViewById(R.id.bigTitle);
			holder.subTitle = (TextView) convertView.findViewById(R.id.subTitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (HomeBottomSpecialHolder) convertView.getTag();
		}

		AdSpecial item = (AdSpecial) getItem(position);
		// A null entry skips binding, so a recycled row keeps whatever it showed before.
		if (item != null) {
			holder.bigTitle.setText(item.getBigTitle());
			holder.subTitle.setText(item.getSubTitle());
			// All icons share one LayoutParams object, so changing it would resize every row.
			holder.icon.setLayoutParams(itemLayoutParams);
			bitmapUtils.display(holder.icon, item.getIconUrl(), displayConfig);
		}

		return convertView;
	}

	/** The views of one row, kept in the row's tag. */
	static class HomeBottomSpecialHolder {
		TextView bigTitle;
		TextView subTitle;
		ImageView icon;

		HomeBottomSpecialHolder(HomeBottomSpecialAdapter adapter) {
		}
	}
}
