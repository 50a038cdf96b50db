/*
 * Shows a list of sold-car items, each row with the car description, registration date, closing
 * cost and first car picture. The adapter owns its own list: constructors and setItems copy the
 * given elements into it, so later changes to the caller's list do not reach the adapter until
 * setItems is called again. Rows are recycled through a view holder kept in each row's tag.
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
import com.misaza.app.entity.SelledCarItem;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型列表的adapter
 *
 * 
 */
public class CarModelListAdapter extends BaseAdapter {

	public static final String EXTRA_ORDER_STATUS = "extra_order_status";

	public static final String EXTRA_ORDER_NO = "extra_order_no";

	private BitmapDisplayConfig displayConfig;

	private List<SelledCarItem> items = new ArrayList<SelledCarItem>();

	private Context context;

	private PictureUtils pictureUtils;

	public CarModelListAdapter(Context ctx, PictureUtils pUtils) {
		this.context = ctx;
		this.pictureUtils = pUtils;
		// initDisplayConfig reads resources through context, so it must run after context is
		// assigned, as both constructors do.
		initDisplayConfig();
	}

	/**
	 * @param ctx
	 * @param carItems
	 * @param pUtils
	 */
	public CarModelListAdapter(Context ctx, List<SelledCarItem> carItems,
			PictureUtils pUtils) {
		// A null or empty list leaves the adapter empty; otherwise the elements are copied in, not
		// the list itself.
		if (null != carItems && carItems.size() > 0) {
			items.clear();
			items.addAll(carItems);
		}
		this.context = ctx;
		this.pictureUtils = pUtils;
		initDisplayConfig();
	}

	/**
	 * Both placeholders are the seller default icon; being protected, the method can be overridden
	 * to use other placeholders.
	 */
	protected void initDisplayConfig() {
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.seller_default_icon));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.seller_default_icon));
	}

	/**
	 * 设置列表数据并通知刷新
	 * 
	 * @param items
	 */
	public void setItems(List<SelledCarItem> items) {
		// A null argument keeps the current rows. Any list replaces them, an empty one clears
		// them, and the view is refreshed either way.
		if (null != items) {
			this.items.clear();
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarModelViewHolder holder;
		if (null == convertView) {
			holder = new CarModelViewHolder(this);

			convertView = View.inflate(context, R.layout.order_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
			holder.regDateText = (TextView) convertView.findViewById(R.id.location_tv);
			holder.costText = (TextView) convertView.findViewById(R.id.order_margin);
			holder.remainTimeText = (TextView) convertView.findViewById(R.id.remain_time);
			holder.logoImage = (ImageView) convertView.findViewById(R.id.logo_iv);

			convertView.setTag(holder);
		} else {
			holder = (CarModelViewHolder) convertView.getTag();
		}
		// Name, date and cost are set on every bind, so a recycled row never keeps these texts
		// from the item it showed before.
		SelledCarItem item = items.get(position);
		holder.nameText.setText(item.getCarInfo());

        if (!TextUtils.isEmpty(item.getRegDate())) {
            // With a date, the row reads the date followed by 上牌; an empty or null date clears the
            // text instead of leaving the old row's value.
            holder.regDateText.setText(item.getRegDate() + "上牌");
        }else {
            holder.regDateText.setText("");
        }

		holder.costText.setText(item.getSellerClosingCost());
		// An item without a first image passes an empty URL rather than null, and the helper is
		// still called for this ImageView on every bind.
		String url = "";
		if (item != null && !TextUtils.isEmpty(item.getCarFirstImg())) {
			url = item.getCarFirstImg();

		}
		pictureUtils.display(holder.logoImage, url, displayConfig);
		return convertView;
	}

	static class CarModelViewHolder {
		private final CarModelListAdapter adapter;
		TextView nameText;
		TextView regDateText;
		TextView costText;
		TextView remainTimeText;
		ImageView logoImage;

		CarModelViewHolder(CarModelListAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
