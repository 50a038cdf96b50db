/*
 * Backs an expandable list in which each group is one brand from a list of CarStyleMap entries and
 * each child is one CarBrandStyle from that brand's style list. Group rows show the brand name.
 * Child rows show the style logo through the picture helper, the style name, a new-style badge
 * and, unless the adapter was built to hide it, the factory price. setStyles swaps in a whole new
 * list and refreshes the view.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.app.R;
import com.misaza.app.entity.CarBrandStyle;
import com.misaza.app.entity.CarStyleMap;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;

public class BrandStyleExpandableAdapter extends BaseExpandableListAdapter {

	private Context context = null;
	private PictureUtils pictureUtils = null;
	private BitmapDisplayConfig displayConfig = null;

	// 包含有车辆所有品牌和各个品牌下的车辆款式信息
	private ArrayList<CarStyleMap> styles = null;
	// 隐藏价格标签
	private boolean hidePrice = false;

	public BrandStyleExpandableAdapter(Context context, PictureUtils pictureUtils, ArrayList<CarStyleMap> styles) {
		this.context = context;
		this.pictureUtils = pictureUtils;
		this.styles = styles;
		// Both placeholders are the seller default icon, shown while a logo loads and when it
		// fails to load.
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.seller_default_icon));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.seller_default_icon));
	}

	public BrandStyleExpandableAdapter(Context context, PictureUtils pictureUtils, ArrayList<CarStyleMap> styles,
			boolean hidePrice) {

		this(context, pictureUtils, styles);
		// hidePrice is fixed for the adapter's life, so getChildView never has to restore the
		// price view once it is hidden.
		this.hidePrice = hidePrice;
	}

	public void setStyles(ArrayList<CarStyleMap> styles) {
		this.styles = styles;
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.styles.get(groupPosition).getStyleList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.car_style_item, null);
		}
		ImageView logo = (ImageView) convertView.findViewById(R.id.logo_iv);
		ImageView isnew = (ImageView) convertView.findViewById(R.id.isnew_icon);
		TextView name = (TextView) convertView.findViewById(R.id.name_tv);
		TextView price = (TextView) convertView.findViewById(R.id.location_tv);
		CarBrandStyle style = this.styles.get(groupPosition).getStyleList().get(childPosition);
		// Comparing from the literal side means a null isNew value hides the badge instead of
		// throwing; only the exact string "1" shows it.
		if ("1".equals(style.getIsNew())) {
			isnew.setVisibility(View.VISIBLE);
		} else {
			isnew.setVisibility(View.GONE);
		}
		pictureUtils.display(logo, style.getLogo(), displayConfig);
		name.setText(style.getStyleName());

		// Only the hidden case touches visibility; this holds because every child row of one
		// adapter takes the same branch.
		if (hidePrice) {

			price.setVisibility(View.GONE);
		} else {

			price.setText(style.getFactoryPrice());
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A brand with a null style list counts as having no children, so getChild and
		// getChildView are never asked for its rows.
		return this.styles.get(groupPosition).getStyleList() == null ? 0 : this.styles.get(groupPosition).getStyleList()
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.styles.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.styles == null ? 0 : this.styles.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.style_group_item, null);
		}
		TextView name = (TextView) convertView.findViewById(R.id.group_name_tv);
		name.setText(this.styles.get(groupPosition).getBrandName());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
