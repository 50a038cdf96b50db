/*
 * setTabTitles rebuilds one equal-width tab per title and selects the first. select records the
 * index in selected, marks only that child selected and redraws, and onDraw paints the line under
 * the recorded child. The listener hears every tap, not only repeats.
 */
package com.misaza.api.widget.indicator.lineIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.R;

/**
 * A row of titled tabs with a line under the selected one; a tap selects a tab and tells the
 * listener its position, also when it was selected already.
 */
public class UnderlineIndicator extends LinearLayout {

	public interface OnTabReselectedListener {
		void onTabReselected(int position);
	}

	private final Paint linePaint = new Paint();
	private OnTabReselectedListener onTabReselectedListener;
	private int selected;

	public UnderlineIndicator(Context context) {
		this(context, null);
	}

	public UnderlineIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// A LinearLayout skips onDraw by default, and without this call the underline would never
		// be painted.
		setWillNotDraw(false);
		linePaint.setColor(getResources().getColor(R.color.line_indicator_selected));
	}

	public void setTabTitles(String[] titles) {
		removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(titles[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
			tab.setTextColor(getResources().getColorStateList(R.color.line_indicator_text));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(position);
					if (onTabReselectedListener != null) {
						onTabReselectedListener.onTabReselected(position);
					}
				}
			});
			// Width 0 with weight 1 shares the row equally, so three tabs in a 300px row get 100px
			// each.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		select(0);
	}

	public void setOnTabReselectedListener(OnTabReselectedListener listener) {
		onTabReselectedListener = listener;
	}

	private void select(int position) {
		selected = position;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// getChildAt gives null when selected is out of range, as after an empty titles array, and
		// then nothing is drawn.
		View tab = getChildAt(selected);
		if (tab != null) {
			// The line is 3dp high along the bottom edge, which is 6px at density 2.0.
			float height = 3 * getResources().getDisplayMetrics().density;
			canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), linePaint);
		}
	}
}
