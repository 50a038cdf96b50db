/*
 * Pages model-year tabs: each page is a ChooseCarStyleFragment built from one CarModelListYear and
 * titled by its year. Fragments are created on first request and cached by position, and each gets
 * the parent activity as its car model listener.
 */
package com.misaza.app.adapter;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.misaza.app.activity.ChooseCarStyleActivity;
import com.misaza.app.activity.UsedCarChooseCarStyleActivity;
import com.misaza.app.entity.CarModelListYear;
import com.misaza.app.fragment.ChooseCarStyleFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseCarStylePageAdapter extends FragmentPagerAdapter {

	/**年款数据引用*/
	private ArrayList<CarModelListYear> years = null;
	
	/**示图碎片对象*/
	private HashMap<Integer, ChooseCarStyleFragment> fragments = new HashMap<Integer, ChooseCarStyleFragment>();
	
	/**父容器Activity的引用*/
	private Activity activity;
	
	/**是否是二手车选择车款*/
	private boolean usedCar = false;
	
	/**
	 * 构造函数
	 * @param fm
	 */
	public ChooseCarStylePageAdapter(FragmentManager fm, ArrayList<CarModelListYear> years, Activity activity) {
		super(fm);
		this.years = years;
		this.activity = activity;
	}
	/**
	 * 构造函数
	 * @param fm
	 */
	public ChooseCarStylePageAdapter(FragmentManager fm, ArrayList<CarModelListYear> years, Activity activity, boolean usedCar) {
		this(fm,years,activity);
		// usedCar decides which activity type getItem casts the parent to, so the activity passed
		// in must match this flag.
		this.usedCar = usedCar;
	}
	
	/**
	 * 设置年款数据并通知更新
	 * @param years
	 */
	public void setYears(ArrayList<CarModelListYear> years) {
		this.years = years;
		this.notifyDataSetChanged();
	}
	
	/**
	 * 统计页面数量
	 */
	@Override
	public int getCount() {
		return years == null ? 0 : years.size();
	}

	/**
	 * 获取指定位置对应的碎片对象
	 */
	@Override
	public Fragment getItem(int position) {
		// The cache is keyed only by position, so after setYears a position that already has a
		// fragment returns it unchanged, with the year data it was built from.
		ChooseCarStyleFragment fragment = this.fragments.get(position);
		if (fragment == null) {
			fragment = new ChooseCarStyleFragment(position, this.years.get(position));
			// A cast to the wrong activity type throws ClassCastException when a fragment is first
			// created.
			if (this.usedCar) {
				fragment.setCarModelListener((UsedCarChooseCarStyleActivity)this.activity);
			}else {
				fragment.setCarModelListener((ChooseCarStyleActivity)this.activity);
			}
			this.fragments.put(position, fragment);
		}
		return fragment;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		CarModelListYear year = this.years.get(position);
		String title = "";
		// A null year still yields a title, just 款 on its own; otherwise the year text is followed
		// by 款.
		if (year != null) {
			title = year.getYear();
		}
		return title+"款";
	}
}
