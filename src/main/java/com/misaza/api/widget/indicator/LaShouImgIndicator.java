/*
 * Row of image dots for a pager. setCount clears the row and adds that many ImageViews, each with
 * its own copy of the XML drawable or a default selector, and then selects the first.
 * setSelectedIndex then marks exactly one dot as selected, and the selector shows the selected dot
 * differently.
 */
package com.misaza.api.widget.indicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.misaza.api.R;

public class LaShouImgIndicator extends LinearLayout {

	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 项布局参数
	 */
	private LayoutParams itemParams;;
	/**
	 * Template from the first attribute of the LaShouImgIndicator styleable. It is null when the
	 * attribute is absent or the one-argument constructor is used.
	 */
	private Drawable itemDrawable;

	@SuppressLint("NewApi")
	public LaShouImgIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LaShouImgIndicator);
		// Index 0 is the first attribute declared in the LaShouImgIndicator styleable. getDrawable
		// returns null if it is not set.
		itemDrawable = array.getDrawable(0);
		array.recycle();
	}

	/**
	 *
	 * @param context 上下文
	 * @param attrs 
	 */
	public LaShouImgIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LaShouImgIndicator);
		itemDrawable = array.getDrawable(0);
		array.recycle();
	}

	/**
	 *
	 * @param context 上下文
	 */
	public LaShouImgIndicator(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 指示器元素视图
	 * 
	 * @return 布局对象
	 */
	private View createItemView() {
		ImageView v = new ImageView(context);
		v.setScaleType(ImageView.ScaleType.FIT_XY);
		if (itemDrawable == null) {
			v.setImageResource(R.drawable.bg_home_indicator_selector);
		} else {
			// newDrawable gives each dot its own Drawable instance, so each dot keeps its own
			// state and bounds.
			v.setImageDrawable(itemDrawable.getConstantState().newDrawable());
		}
		return v;
	}

	/**
	 * 初始化
	 * 
	 * @param _context
	 *            上下文
	 */
	private void init(Context _context) {
		this.context = _context;
		itemParams = new LayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Layout params are in pixels, so dots are 18 x 18 px with 10 px side margins whatever the
		// screen density. All dots share this one params object.
		itemParams.leftMargin = itemParams.rightMargin = 10;
		itemParams.width = itemParams.height = 18;
	}
	
	/**
	 * 调整childView个数
	 * 
	 * @param count
	 *            孩子个数
	 */
	private void adjustChildCount(int count) {
		final int len = getChildCount();
		if (len != count) {
			if (len < count) {
				for (int i = len; i < count; i++) {
				}
			} else if (len > count) {
				for (int i = len - 1, end = count; i >= end; i--) {
					removeViewAt(0);
				}
			}
			getChildAt(0).setSelected(true);
		}
	}

	/**
	 * 设定选中指示器位置
	 * 
	 * @param selectedIndex
	 *            索引
	 */
	public void setSelectedIndex(int selectedIndex) {
		final int len = getChildCount();
		// An index at or past the dot count is ignored and the old selection stays. A negative
		// index matches no dot, so all dots are cleared.
		if (selectedIndex < len) {
			for (int i = 0; i < len; i++) {
				getChildAt(i).setSelected(selectedIndex == i);
			}
		}
	}

	/**
	 * 设置指示器个数
	 * 
	 * @param num
	 *            指示器个数
	 */
	public void setCount(int num) {
		if (getChildCount() > 0) {
			removeAllViews();
		}
		for (int i = 0; i < num; i++) {
			addView(createItemView(), itemParams);
		}
		// With num 0 this does nothing, because 0 is not less than 0.
		setSelectedIndex(0);
	}
}
