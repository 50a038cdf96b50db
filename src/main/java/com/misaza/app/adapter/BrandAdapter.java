/*
 * Lists car brands sorted by pinyin, with a letter header above the first brand of each initial,
 * and exposes the initials and their first positions for a side index. The constructor and
 * setBrands both upper-case each pinyin in place on the brand objects, sort the list in place,
 * then rebuild letters and letterIndexMap. getView relies on that map to decide which row shows a
 * header. Logos load through the given PictureUtils, with a default brand image shown while
 * loading and on failure.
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
import com.misaza.app.entity.CarBrand;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 品牌列表适配器
 */
public class BrandAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CarBrand> brands;
	private ArrayList<String> letters;
	/**
	 * Each key is an upper-case initial or "*", which maps to -1.
	 */
	private HashMap<String, Integer> letterIndexMap;// 大写字母跟首字母相同的品牌在列表中的第一条的索引（从0开始）

	private PictureUtils pictureUtils;
	private BitmapDisplayConfig displayConfig;

	public BrandAdapter(Context context, PictureUtils pictureUtils,
			ArrayList<CarBrand> brands) {
		super();
		this.context = context;
		this.pictureUtils = pictureUtils;
		this.brands = brands;
		letters = new ArrayList<String>();
		letterIndexMap = new HashMap<String, Integer>();
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(
				R.drawable.default_brand));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(
				R.drawable.default_brand));
		uppercasePinyin(brands);
		sortAndIndex(brands);
	}
	
	/**
	 * 将拼音大写
	 * @param brands 车型品牌列表
	 */
	private void uppercasePinyin(ArrayList<CarBrand> brands) {
		// Mutates the caller's CarBrand objects; null or empty pinyin is left unchanged.
		if (brands != null && brands.size() > 0) {
			for (CarBrand s : brands) {
				if (!TextUtils.isEmpty(s.getPinyin()))
					s.setPinyin(s.getPinyin().toUpperCase());
			}
		}
	}

	/**
	 * 对品牌列表排序，并获取所有品牌首字母（大写）
	 * @param brands 车型品牌列表
	 */
	private void sortAndIndex(ArrayList<CarBrand> brands) {
		letters.clear();
		// The sort runs before the index pass because positions in letterIndexMap are valid only
		// in sorted order.
		Collections.sort(brands, new BrandComparator(this));
		if (brands != null && brands.size() > 0) {
			String upperCaseLetter = "";
			for (int i = 0; i < brands.size(); i++) {
				String s = brands.get(i).getPinyin();
				// A new entry starts whenever a row's initial differs from the one before it. For
				// pinyin A, A, B, C at positions 0 to 3, this yields A→0, B→2, C→3 and letters [*,
				// A, B, C].
				if (!TextUtils.isEmpty(s) && !upperCaseLetter.equals(""+s.toUpperCase().charAt(0))) {
					upperCaseLetter = ""+s.toUpperCase().charAt(0);
					letterIndexMap.put(upperCaseLetter, i);
					letters.add(upperCaseLetter);
				}
			}
			// "*" goes first in letters and maps to -1, a position no row has.
			letterIndexMap.put("*", -1);
			letters.add(0, "*");
			System.out.println("upperCaseLetterMap:" + letterIndexMap);
		}
	}

	public ArrayList<String> getLetters() {
		return letters;
	}

	/**
	 * Like the constructor, this sorts and upper-cases the passed list in place.
	 */
	public void setBrands(ArrayList<CarBrand> brands) {
		this.brands = brands;
		uppercasePinyin(brands);
		sortAndIndex(this.brands);
		this.notifyDataSetChanged();
	}

	public HashMap<String, Integer> getLetterIndexMap() {
		return letterIndexMap;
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
		BrandHolder holder;
		CarBrand b = brands.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_brand, null);
			holder = new BrandHolder(this);

			holder.letterView = (TextView) convertView
					.findViewById(R.id.sort_brand);

			holder.logoView = (ImageView) convertView
					.findViewById(R.id.brand_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.brand_name);
			// item_brand.xml is the program's brand cell too, where this name stays hidden.
			holder.nameView.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (BrandHolder) convertView.getTag();
		}

		// The letter header shows only on the first row of each initial. Rows without pinyin
		// show no header.
		if (!TextUtils.isEmpty(b.getPinyin()) && position == letterIndexMap.get(""+b.getPinyin().toUpperCase().charAt(0))) {
			holder.letterView.setText(""+b.getPinyin().toUpperCase().charAt(0));
			holder.letterView.setVisibility(View.VISIBLE);

		} else {
			holder.letterView.setVisibility(View.GONE);
		}

		// The logo is requested on every bind so a recycled row shows its current brand.
		pictureUtils.display(holder.logoView, b.getLogo(), displayConfig);
		holder.nameView.setText(b.getName());
		return convertView;
	}

	static class BrandHolder {
		private final BrandAdapter adapter;
		TextView letterView;
		ImageView logoView;
		TextView nameView;

		BrandHolder(BrandAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/** Orders brands by their (upper-cased) pinyin; a brand without pinyin sorts first. */
	static class BrandComparator implements Comparator<CarBrand> {
		private final BrandAdapter adapter;

		BrandComparator(BrandAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public int compare(CarBrand first, CarBrand second) {
			String a = first.getPinyin() == null ? "" : first.getPinyin();
			String b = second.getPinyin() == null ? "" : second.getPinyin();
			// Plain String.compareTo orders by char code. Because pinyin is upper-cased before
			// sorting, letter case cannot split one initial into two groups.
			return a.compareTo(b);
		}
	}
}
