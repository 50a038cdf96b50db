/*
 * Lists the hot brands on the brand choice page, one row per CarBrand with its logo and name. The
 * brand list is held by reference. setBrands replaces it and asks the view to refresh, and a null
 * list shows as empty.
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
import com.misaza.app.entity.CarBrand;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;

/**
 * 选择品牌页面--热门品牌列表的Adapter
 * 
 * 
 */
public class ChooseBrandHotBrandAdapter extends BaseAdapter {
	private Context context = null;
	private ArrayList<CarBrand> brands = null;
	private PictureUtils pictureUtils = null;
	private BitmapDisplayConfig displayConfig = null;

	public ChooseBrandHotBrandAdapter(Context context,
			PictureUtils pictureUtils, ArrayList<CarBrand> brands) {
		this.context = context;
		this.brands = brands;
		this.pictureUtils = pictureUtils;

		// The default pressed drawable is set as both the loading and the load-failure
		// placeholder.
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_pressed));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_pressed));
	}

	public void setBrands(ArrayList<CarBrand> brands) {
		this.brands = brands;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return brands == null ? 0 : brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh hot-brand row rather than reusing convertView, then fills the
		// logo through the picture helper and the name from the brand at this position.
		CarBrand brand = brands.get(position);
		View view = View.inflate(context, R.layout.hot_brand_item, null);
		ImageView logo = (ImageView) view.findViewById(R.id.logo_iv);
		TextView brandName = (TextView) view.findViewById(R.id.brand_name_tv);
		pictureUtils.display(logo, brand.getLogo());
		brandName.setText(brand.getName());
		return view;
	} 
 	
}
