/*
 * Lists a car's colours, each row showing the colour's name with either its picture, a swatch
 * filled from its tone, or a fallback drawable, plus a check mark when the colour is selected. The
 * constructor walks the colours once and records, for each colour that has a picture, how many
 * pictured colours come up to and including it. Tapping a row's picture rebuilds the list of
 * picture URLs and uses that record to open a pager on the tapped picture. The colour list is held
 * by reference, so the record matches the rows only while that list keeps its order.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.app.R;
import com.misaza.app.activity.MoviePosterPagerActivity;
import com.misaza.app.entity.CarColor;
import com.misaza.app.entity.ImageItem;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectCarColorAdapter extends BaseAdapter {

	private List<CarColor> colors;
	Context context;
	// maps a color's list position to the count of image items up to and including it
	SparseIntArray positionMap;
	List<ImageItem> imageItems;
	private PictureUtils pictureUtils;
	private BitmapDisplayConfig displayConfig;

	/**
	 * The same drawable stands in while a picture loads and when it fails to load.
	 */
	public SelectCarColorAdapter(Context context, List<CarColor> colors) {
		this.context = context;

		pictureUtils = PictureUtils.getInstance(this.context);
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(
				R.drawable.xz_chexing_s));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(
				R.drawable.xz_chexing_s));

		this.colors = colors;

		imageItems = new ArrayList<ImageItem>();
		positionMap = new SparseIntArray();

		buildImageItems();
	}

	/**
	 * Keeps only colours with a non-empty picture path. Example: colours [A with picture, B
	 * without, C with picture] give two image items and the map {0→1, 2→2}, and B gets no entry.
	 */
	private void buildImageItems() {
		if (colors != null) {
			for (CarColor color : colors) {
				if (!TextUtils.isEmpty(color.getPic())) {
					ImageItem item = new ImageItem();
					item.setImagepath(color.getPic());
					item.setDescription(color.getColor());
					imageItems.add(item);
					// The count is stored after the add, so it is one-based: the first pictured
					// colour maps to 1.
					positionMap.put(colors.indexOf(color), imageItems.size());
				}
			}
		}
	}

	@Override
	public int getCount() {
		// Counts every colour, pictured or not, so row positions and positionMap keys are the same
		// numbers.
		return colors == null ? 0 : colors.size();
	}

	@Override
	public Object getItem(int position) {
		return colors == null ? null : colors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.listitem_select_car_color, null);
		}
		CarColor color = colors.get(position);
		TextView txt_select_car_color = (TextView) convertView
				.findViewById(R.id.txt_select_car_color);
		txt_select_car_color.setText(color.getColor());
		CircleImageView civ_select_car_color = (CircleImageView) convertView
				.findViewById(R.id.civ_select_car_color);
		CircleImageView civ_color = (CircleImageView) convertView
				.findViewById(R.id.civ_color);

		String colorHex = color.getTone();
		// A pictured colour shows the loaded picture and takes taps; otherwise the swatch view
		// shows in its place.
		if (!TextUtils.isEmpty(color.getPic())) {
			civ_select_car_color.setVisibility(View.VISIBLE);
			civ_color.setVisibility(View.GONE);
			pictureUtils.display(civ_select_car_color, color.getPic(),
					displayConfig);
			// 点击小图
			civ_select_car_color.setOnClickListener(new ColorClickListener(this, position));
		} else {
			civ_select_car_color.setVisibility(View.GONE);
			civ_color.setVisibility(View.VISIBLE);
			// Cleared because a recycled row may still carry the listener it got while showing a
			// pictured colour.
			civ_select_car_color.setOnClickListener(null);
			// Color.parseColor throws IllegalArgumentException when the tone is not a colour
			// string it accepts.
			if (!TextUtils.isEmpty(colorHex)) {
				civ_color
						.setImageDrawable(new ColorDrawable(Color
								.parseColor(colorHex)));
			} else {
				civ_color.setImageResource(R.drawable.xz_chexing_s);
			}
		}

		ImageView iv_select_car_color_select = (ImageView) convertView
				.findViewById(R.id.iv_select_car_color_select);
		if (color.isSelected()) {
			iv_select_car_color_select.setVisibility(View.VISIBLE);
		} else {
			iv_select_car_color_select.setVisibility(View.GONE);
		}

		View bottom_divider = convertView
				.findViewById(R.id.bottom_divider);
		// The last row hides its bottom divider.
		if (position == colors.size() - 1) {
			bottom_divider.setVisibility(View.GONE);
		} else {
			bottom_divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}


	/** A tap on a colour's small picture: the colour pictures, large, from the tapped one on. */
	static class ColorClickListener implements View.OnClickListener {
		private final SelectCarColorAdapter adapter;
		private final int position;

		ColorClickListener(SelectCarColorAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Uses the same non-empty picture filter as buildImageItems, so the URL order here
			// matches the counts stored in positionMap.
			ArrayList<String> urls = new ArrayList<String>();
			for (CarColor color : adapter.colors) {
				if (!TextUtils.isEmpty(color.getPic())) {
					urls.add(color.getPic());
				}
			}
			Intent intent = new Intent(adapter.context, MoviePosterPagerActivity.class);
			intent.putStringArrayListExtra("urlArrayList", urls);
			// Subtracts one to turn the one-based count into a list index: tapping C in the
			// example above gives 2 - 1 = 1, the second URL.
			intent.putExtra("selectedPosition", adapter.positionMap.get(position) - 1);
			adapter.context.startActivity(intent);
		}
	}

}
