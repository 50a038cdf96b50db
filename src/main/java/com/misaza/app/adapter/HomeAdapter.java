/*
 * Shows a list of HotStyle rows, each with a logo, a name, a price, a count with prefix and suffix
 * text, and an optional new tag. The list passed to the constructor is kept by reference: clear
 * and addStyles change it in place, while setStyles swaps it for another. Each change calls
 * notifyDataSetChanged so the view rebinds.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.app.R;
import com.misaza.app.entity.HotStyle;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HotStyle> styles;
	private PictureUtils pictureUtils;
	private BitmapDisplayConfig displayConfig;

	/**
	 * The caller's list is kept, not copied, so clear and addStyles also change the caller's list.
	 */
	public HomeAdapter(Context context, PictureUtils pictureUtils, ArrayList<HotStyle> styles) {
		this.context = context;
		this.pictureUtils = pictureUtils;
		this.styles = styles;
		this.displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(2130837613));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(2130837613));
	}

	public void clear() {
		// Empties the held list object itself, so any other holder of that list sees it empty too.
		styles.clear();
		notifyDataSetChanged();
	}

	public void setStyles(ArrayList<HotStyle> styles) {
		this.styles = styles;
		notifyDataSetChanged();
	}

	public void addStyles(ArrayList<HotStyle> styles) {
		// Appends to whichever list is currently held, so it needs a non-null list; rows already
		// shown keep their positions.
		this.styles.addAll(styles);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
		HomeItemHolder holder = null;
		// A new row stores its seven looked-up views in its tag; a recycled row reuses them.
		if (convertView == null) {
			convertView = View.inflate(context, 2130903246, null);
			holder = new HomeItemHolder(this);
			holder.newTag = (ImageView) convertView.findViewById(R.id.newTag);
			holder.logo = (ImageView) convertView.findViewById(R.id.logo);
			holder.styleName = (TextView) convertView.findViewById(R.id.style_name);
			holder.factoryPrice = (TextView) convertView.findViewById(R.id.factoryPrice);
			holder.prefix = (TextView) convertView.findViewById(R.id.prefix);
			holder.manNum = (TextView) convertView.findViewById(R.id.manNum);
			holder.suffix = (TextView) convertView.findViewById(R.id.suffix);

			convertView.setTag(holder);
		} else {
			holder = (HomeItemHolder) convertView.getTag();
		}

		HotStyle style = styles.get(position);

		// Only the exact string "1" shows the new tag; null or any other value hides it. Both
		// states are set because rows are recycled.
		if ("1".equals(style.getIsNew())) {
			holder.newTag.setVisibility(View.VISIBLE);
		} else {
			holder.newTag.setVisibility(View.GONE);
		}

		pictureUtils.displayT(holder.logo, style.getLogo(),
				displayConfig);
		holder.styleName.setText(style.getStyleName());
		holder.factoryPrice.setText(style.getFactoryPrice());
		holder.prefix.setText(style.getPrefix());
		// A null or empty count is shown as "0" rather than as blank text.
		holder.manNum.setText(TextUtils.isEmpty(style.getManNum()) ? "0" : style.getManNum());
		holder.suffix.setText(style.getSuffix());

		return convertView;
	}


	/** The views of one row, kept in the row's tag. */
	static class HomeItemHolder {
		ImageView newTag;
		ImageView logo;
		TextView styleName;
		TextView factoryPrice;
		TextView prefix;
		TextView manNum;
		TextView suffix;

		/**
		 * The adapter argument is not stored.
		 */
		HomeItemHolder(HomeAdapter adapter) {
		}
	}
}
