/*
 * Lists cities sorted by pinyin, with a letter header on the first city of each initial letter.
 * buildLetterIndex sorts the given list in place and records, for each upper-cased initial, the
 * position of its first city. getView reads that map to decide which rows show a header, and
 * getLetterIndex hands the same map out. setCities runs the index build before refreshing, so the
 * map is filled from the newly sorted order.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.UsedCarCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class UsedCarCityAdapter extends BaseAdapter {

	private List<UsedCarCity> cities;
	Context context;
	private HashMap<String, Integer> letterIndex;

	public UsedCarCityAdapter(Context context, List<UsedCarCity> cities) {
		this.context = context;

		this.cities = cities;
		letterIndex = new HashMap<String, Integer>();

		buildLetterIndex(cities);
	}

	/**
	 * Sorting must come first: the scan below records a letter only when it differs from the
	 * previous row's, which finds each letter's first position only in a sorted list. Example:
	 * pinyin [beijing, baoding, changsha] sort to [baoding, beijing, changsha] and give {B→0,
	 * C→2}.
	 */
	private void buildLetterIndex(List<UsedCarCity> list) {
		// sort
		Collections.sort(list, new CityPinyinComparator(this));

		if (list != null && list.size() > 0) {
			String letter = "";
			for (int i = 0; i < list.size(); i++) {
				String sortStr = list.get(i).getCity_pinyin();
				if (TextUtils.isEmpty(sortStr)) {
					// The comparator sorts a null pinyin as "", so rows without pinyin come before
					// any lettered row.
					if (!letter.equals(sortStr)) {
						letterIndex.put("#", i);
						letterIndex.put("$", i);
						letterIndex.put("*", i);
						letter = " ";
					}
				} else {
					// Initials are compared upper-cased, so "beijing" and "Baoding" share the key
					// "B".
					if (!letter.equals(sortStr.toUpperCase().charAt(0) + "")) {
						letter = sortStr.toUpperCase().charAt(0) + "";

						letterIndex.put(letter, i);
					}
				}
			}

			// Prints the finished map to standard output.
			System.out.println("upperCaseLetterMap:" + letterIndex);
		}
	}

	public HashMap<String, Integer> getLetterIndex() {
		return letterIndex;
	}

	/**
	 * The new list is sorted in place, and its entries are put into the same map the earlier list
	 * filled.
	 */
	public void setCities(ArrayList<UsedCarCity> cities) {
		this.cities = cities;

		buildLetterIndex(cities);

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities == null ? 0 : cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UsedCarCity city = (UsedCarCity) getItem(position);
		CityHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.listitem_new_car_city,
					null);
			holder = new CityHolder(this);
			holder.txtLetter = (TextView) convertView.findViewById(R.id.left);
			holder.txtCity = (TextView) convertView.findViewById(R.id.txt_new_car_city);
			convertView.setTag(holder);
		} else {
			holder = (CityHolder) convertView.getTag();
		}
		// The letter header shows only on the first row of its letter. Rows with empty pinyin
		// use the "#" key recorded by buildLetterIndex.
		String pinyin = city.getCity_pinyin();
		String key = TextUtils.isEmpty(pinyin) ? "#" : pinyin.toUpperCase().charAt(0) + "";
		Integer firstPosition = letterIndex.get(key);
		// The null check covers a key the index never recorded; without it, unboxing firstPosition
		// for the comparison would throw.
		if (firstPosition != null && position == firstPosition) {
			holder.txtLetter.setText(key);
			holder.txtLetter.setVisibility(View.VISIBLE);
		} else {
			holder.txtLetter.setVisibility(View.GONE);
		}

		holder.txtCity.setText(city.getCity_name());

		return convertView;
	}

	/** Orders cities by pinyin; a city without pinyin sorts first. */
	static class CityPinyinComparator implements Comparator<UsedCarCity> {
		private final UsedCarCityAdapter adapter;

		CityPinyinComparator(UsedCarCityAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public int compare(UsedCarCity first, UsedCarCity second) {
			// A null pinyin becomes "" and so orders first, since "" comes before any non-empty
			// string.
			String a = first.getCity_pinyin() == null ? "" : first.getCity_pinyin().toUpperCase();
			String b = second.getCity_pinyin() == null ? "" : second.getCity_pinyin().toUpperCase();
			return a.compareTo(b);
		}
	}

	static class CityHolder {
		private final UsedCarCityAdapter adapter;
		TextView txtLetter;
		TextView txtCity;

		CityHolder(UsedCarCityAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
