/*
 * Supplies a list with rows inflated from the car style item layout. The constructor keeps the
 * context, the picture helper and the style list, and prepares one bitmap display config whose
 * loading and load-failure placeholders are both the style icon. The context must be non-null when
 * the adapter is built, because its resources are read right away to fetch that icon.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.app.R;
import com.misaza.app.entity.CarStyleMap;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;

@Deprecated
public class BrandStyleAdapter extends BaseAdapter {
	private Context context = null;
	private PictureUtils pictureUtils = null;
	private ArrayList<CarStyleMap> styles = null;
	private BitmapDisplayConfig displayConfig = null;

	/**
	 * 构造函数
	 * 
	 * @param pictureUtils
	 * @param context
	 */
	public BrandStyleAdapter(Context context, PictureUtils pictureUtils, ArrayList<CarStyleMap> styles) {
		this.context = context;
		this.pictureUtils = pictureUtils;
		this.styles = styles;

		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.style_icon));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.style_icon));
	}

	@Override
	public int getCount() {
		return 10;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return View.inflate(context, R.layout.car_style_item, null);
	}

}
