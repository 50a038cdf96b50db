/*
 * Binds CarStyle objects to rows with a logo, a new-style mark, a name and a description. Each
 * row's views are cached in a StyleHolder on its tag, so recycled rows skip findViewById. Logos
 * load through PictureUtils.display. Their square size comes from the screen width given once at
 * construction.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.CarStyle;
import com.misaza.app.utils.PictureUtils;

import java.util.List;

/**
 * 新车上市: one row a new car style, its logo (a fifth of the screen wide), a mark when it is new,
 * its name and description.
 */
public class NewStyleAdapter extends BaseAdapter {
	private final Context context;
	private List<CarStyle> styles;
	private final PictureUtils pictureUtils;
	private final int logoSize;

	public NewStyleAdapter(Context context, List<CarStyle> styles, PictureUtils pictureUtils, int screenWidth) {
		this.context = context;
		this.styles = styles;
		this.pictureUtils = pictureUtils;
		// Example: a width of 1080 gives 216-pixel square logos. The size is fixed here, so a
		// different width needs a new adapter.
		this.logoSize = screenWidth / 5;
	}

	public void setStyles(List<CarStyle> styles) {
		this.styles = styles;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives no rows, so setStyles(null) empties the list without a crash.
		return styles == null ? 0 : styles.size();
	}

	@Override
	public Object getItem(int position) {
		return styles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StyleHolder holder;
		if (convertView == null) {
			// The row is inflated with no parent, so attributes on its root's own layout params
			// are not applied.
			convertView = View.inflate(context, R.layout.car_style_item, null);
			holder = new StyleHolder();
			holder.logoView = (ImageView) convertView.findViewById(R.id.logo_iv);
			holder.newView = (ImageView) convertView.findViewById(R.id.isnew_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.location_tv);
			// The logo's size is set only when a row is inflated, because logoSize never changes
			// and recycled rows keep it.
			holder.logoView.setLayoutParams(new LinearLayout.LayoutParams(logoSize, logoSize));
			convertView.setTag(holder);
		} else {
			holder = (StyleHolder) convertView.getTag();
		}
		CarStyle style = styles.get(position);
		pictureUtils.display(holder.logoView, style.getLogo());
		// Only isNew equal to 1 shows the mark. Setting the visibility on each bind also clears a
		// mark left on a recycled row.
		holder.newView.setVisibility(style.getIsNew() == 1 ? View.VISIBLE : View.GONE);
		holder.nameView.setText(style.getStyleName());
		holder.contentView.setText(style.getContent());
		return convertView;
	}

	/** The views of one style row. */
	static class StyleHolder {
		ImageView logoView;
		ImageView newView;
		TextView nameView;
		TextView contentView;
	}
}
