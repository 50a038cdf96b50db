/*
 * Backs a list of SelledCarItem rows. The row count comes from the items given through setItems,
 * not from the HotStyle list the constructor takes, so the list shows no rows until setItems
 * receives a non-empty list. Rows are recycled through a holder stored in the view's tag.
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
import com.misaza.app.entity.SelledCarItem;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;

public class TranscationAdapter extends BaseAdapter {

	private Context context;
	private PictureUtils pictureUtils;
	private ArrayList<HotStyle> hotStyles;
	private ArrayList<SelledCarItem> items;
	private BitmapDisplayConfig displayConfig;

	public TranscationAdapter(Context context, PictureUtils pictureUtils,
			ArrayList<HotStyle> hotStyles) {
		super();

		this.context = context;
		this.pictureUtils = pictureUtils;
		this.hotStyles = hotStyles;

		// The same background drawable is set for loading and for a failed load.
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(
				R.drawable.qcjy_pic_bg));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(
				R.drawable.qcjy_pic_bg));
	}

	/**
	 * A null or empty list is ignored, so the rows already shown stay and no refresh is sent.
	 */
	public void setItems(ArrayList<SelledCarItem> items) {
		if (items != null && items.size() > 0) {
			this.items = items;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelledCarHolder holder = null;
		// Inflates the row and caches its child views once; a recycled row hands back its holder
		// through getTag.
		if (convertView == null) {
			holder = new SelledCarHolder();
			convertView = View.inflate(context, R.layout.listitem_qcjy, null);
			holder.imgCar = (ImageView) convertView.findViewById(R.id.img_car);
			holder.txtName = (TextView) convertView
					.findViewById(R.id.car_name_style);
			holder.txtPrice = (TextView) convertView.findViewById(R.id.car_price);
			holder.txtCount = (TextView) convertView.findViewById(R.id.car_count);
			holder.btnPurchase = (TextView) convertView.findViewById(R.id.btn_purchase);
			convertView.setTag(holder);
		} else {
			holder = (SelledCarHolder) convertView.getTag();
		}

		SelledCarItem item = (SelledCarItem) getItem(position);

		return convertView;
	}

	static class SelledCarHolder {
		ImageView imgCar;
		TextView txtName;
		TextView txtPrice;
		TextView txtCount;
		TextView btnPurchase;
	}
}
