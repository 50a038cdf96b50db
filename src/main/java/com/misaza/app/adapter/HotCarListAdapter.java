/*
 * Shows HotStyle rows with a logo, a name, a price, a count with prefix and suffix text, and a new
 * tag when the style's new flag is "1". The constructor sets one placeholder drawable for both
 * loading and failure. setStyles swaps the list and redraws, and getView binds each row through a
 * holder kept in the row's tag.
 */
package com.misaza.app.adapter;

import android.content.Context;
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

public class HotCarListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HotStyle> styles;
	private PictureUtils pictureUtils;

	public HotCarListAdapter(Context context, PictureUtils pictureUtils, ArrayList<HotStyle> styles) {
		this.context = context;
		this.pictureUtils = pictureUtils;
		this.styles = styles;
		// The field is declared further down but has no initializer, so this assignment is the
		// value it keeps.
		this.displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(2130837613));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(2130837613));
	}

	private BitmapDisplayConfig displayConfig;

	public void setStyles(ArrayList<HotStyle> styles) {
		this.styles = styles;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows.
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
		HotCarItemHolder holder = null;
		// A fresh row caches its seven child views in a holder stored in its tag; a recycled row
		// reads the holder back.
		if (convertView == null) {
			convertView = View.inflate(context, 2130903246, null);
			holder = new HotCarItemHolder(this);
			holder.newTag = (ImageView) convertView.findViewById(R.id.newTag);
			holder.logo = (ImageView) convertView.findViewById(R.id.logo);
			holder.styleName = (TextView) convertView.findViewById(R.id.style_name);
			holder.factoryPrice = (TextView) convertView.findViewById(R.id.factoryPrice);
			holder.prefix = (TextView) convertView.findViewById(R.id.prefix);
			holder.manNum = (TextView) convertView.findViewById(R.id.manNum);
			holder.suffix = (TextView) convertView.findViewById(R.id.suffix);

			convertView.setTag(holder);
		} else {
			holder = (HotCarItemHolder) convertView.getTag();
		}

		HotStyle style = styles.get(position);

		// The tag is shown only for the exact string "1" and hidden otherwise, in both branches,
		// for recycled rows.
		if ("1".equals(style.getIsNew())) {
			holder.newTag.setVisibility(View.VISIBLE);
		} else {
			holder.newTag.setVisibility(View.GONE);
		}

		// The logo loads through displayT with the shared placeholder config.
		pictureUtils.displayT(holder.logo, style.getLogo(), displayConfig);
		holder.styleName.setText(style.getStyleName());
		holder.factoryPrice.setText(style.getFactoryPrice());
		holder.prefix.setText(style.getPrefix());
		holder.manNum.setText(style.getManNum());
		holder.suffix.setText(style.getSuffix());

		return convertView;
	}


	static class HotCarItemHolder {
		private final HotCarListAdapter adapter;
		ImageView newTag;
		ImageView logo;
		TextView styleName;
		TextView factoryPrice;
		TextView prefix;
		TextView manNum;
		TextView suffix;

		HotCarItemHolder(HotCarListAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
