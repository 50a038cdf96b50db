/*
 * Shows ad banners as full-width images loaded through BitmapUtils, each with the same fixed
 * height derived from the screen width. getCount limits how many banners are shown, and setBanners
 * swaps the list and redraws.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.BitmapUtils;
import com.misaza.app.entity.AdBanner;

import java.util.List;

public class HomeSpecialAdapter extends BaseAdapter {

	private Context context;
	private List<AdBanner> banners;
	private BitmapDisplayConfig displayConfig;
	private BitmapUtils bitmapUtils;
	private AbsListView.LayoutParams itemLayoutParams;

	public HomeSpecialAdapter(Context context, int screenWidth, BitmapUtils bitmapUtils) {
		this.context = context;
		this.bitmapUtils = bitmapUtils;

		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(2130837614));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(2130837614));
		
		// The height is half the screen width scaled by 128/320, in integer steps. For example,
		// 1080 gives 1080 / 2 = 540, then 540 * 128 = 69120, then 69120 / 320 = 216.
		itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (screenWidth / 2 * 128) / 320);
	}

	public void setBanners(List<AdBanner> banners) {
		this.banners = banners;
		notifyDataSetChanged();
	}

	// At most 4 banners, otherwise an even number of them
	@Override
	public int getCount() {
		// 5 or more banners give 4; 3 give 2; 1 gives 0; 0 or a null list give 0.
		int count = banners == null ? 0 : banners.size();
		if (count > 4) {
			count = 4;
		} else {
			if (count % 2 != 0) {
				count -= 1;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return banners.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		if (convertView == null) {
			// The inflated layout's root must itself be an ImageView, or the cast fails.
			image = (ImageView) View.inflate(context, 2130903162, null);
		} else {
			image = (ImageView) convertView;
		}
		// The params are set on each bind so the fixed height applies to new and recycled views
		// alike.
		image.setLayoutParams(itemLayoutParams);
		bitmapUtils.display(image, banners.get(position).getAdImgUrl(), displayConfig);
		return image;
	}
}
