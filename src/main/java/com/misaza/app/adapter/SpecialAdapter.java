/*
 * Shows a list of SpecialCar entries, each row with its logo image, style name, factory price and
 * ask-price count. Rows are recycled through a holder kept in the view's tag, so child views are
 * looked up once per inflated row. setCars swaps in a new list and addCars appends to the current
 * one, and both refresh the list afterwards.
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
import com.misaza.app.entity.SpecialCar;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;

public class SpecialAdapter extends BaseAdapter {

	private PictureUtils pictureUtils;
	private ArrayList<SpecialCar> cars;
	private Context context;
	
	private BitmapDisplayConfig displayConfig;
	
	public SpecialAdapter(Context context, PictureUtils pictureUtils, ArrayList<SpecialCar> cars) {
		super();
		this.context = context;
		this.pictureUtils = pictureUtils;
		this.cars = cars;
		
		displayConfig = new BitmapDisplayConfig();
		// One background drawable serves both while the image loads and when it fails to load.
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.qcxt_pic_bg));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.qcxt_pic_bg));
	}
	
	public void setCars(ArrayList<SpecialCar> cars) {
		this.cars = cars;
		notifyDataSetChanged();
	}
	
	/**
	 * Appends in place to the list already held, so the list given earlier to the constructor or
	 * setCars grows too.
	 */
	public void addCars(ArrayList<SpecialCar> cars) {
		this.cars.addAll(cars);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cars == null ? 0 : cars.size();
	}

	@Override
	public Object getItem(int position) {
		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpecialCarHolder holder = null;
		// First use of a row: inflate it and cache its child views in a holder stored as the tag;
		// later binds of that view read the holder back with getTag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_item_qzxt, null);
			holder = new SpecialCarHolder(this);
			holder.imgTitle = (ImageView)convertView.findViewById(R.id.tv_title);
			holder.imgCar = (ImageView)convertView.findViewById(R.id.img_car);
			holder.txtName = (TextView)convertView.findViewById(R.id.car_name_style);
			holder.txtPrice = (TextView)convertView.findViewById(R.id.car_price);
			holder.txtOrderCountStyle = (TextView)convertView.findViewById(R.id.order_count_style);
			holder.txtOrderCount = (TextView)convertView.findViewById(R.id.order_count);
			holder.txtCall = (TextView)convertView.findViewById(R.id.call);
			convertView.setTag(holder);
		} else {
			holder = (SpecialCarHolder)convertView.getTag();
		}
		
		SpecialCar car = cars.get(position);
		pictureUtils.displayT(holder.imgCar, car.getStyleLogo(), displayConfig);
		holder.txtName.setText(car.getStyleName());
		holder.txtPrice.setText(car.getFactoryPriceValue());
		// A null or empty ask-price count is shown as "0".
		holder.txtOrderCount.setText(TextUtils.isEmpty(car.getAskPriceCount()) ? "0" : car.getAskPriceCount());
		
		return convertView;
	}

	static class SpecialCarHolder {
		ImageView imgTitle;
		ImageView imgCar;
		TextView txtName;
		TextView txtPrice;
		TextView txtOrderCountStyle;
		TextView txtOrderCount;
		TextView txtCall;

		SpecialCarHolder(SpecialAdapter adapter) {
		}
	}

}
