package com.misaza.api.widget.customTab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.R;

import java.util.List;

/**
 * The main screen's row of tabs (home, orders, service, mine): a tap selects a tab and tells the
 * listener its index.
 */
public class MyTabWidget extends LinearLayout {

	public interface OnTabSelectedListener {
		void onTabSelected(int index);
	}

	private OnTabSelectedListener onTabSelectedListener;

	public MyTabWidget(Context context) {
		this(context, null);
	}

	public MyTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		String[] labels = getResources().getStringArray(R.array.my_tab_widget_labels);
		for (int i = 0; i < labels.length; i++) {
			final int index = i;
			TextView tab = new TextView(context);
			tab.setText(labels[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
			tab.setTextColor(getResources().getColorStateList(R.color.my_tab_widget_text));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(index);
					if (onTabSelectedListener != null) {
						onTabSelectedListener.onTabSelected(index);
					}
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		select(0);
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		onTabSelectedListener = listener;
	}

	/** Marks the tab selected without telling the listener. */
	public void setCurrentTab(Context context, int index) {
		select(index);
	}

	/** Puts the icons, one a tab in order, above the tabs' labels. */
	public void setTabIcons(Context context, int currentIndex, List<Drawable> icons) {
		for (int i = 0; i < getChildCount() && i < icons.size(); i++) {
			((TextView) getChildAt(i)).setCompoundDrawables(null, icons.get(i), null, null);
		}
		select(currentIndex);
	}

	private void select(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == index);
		}
	}
}
