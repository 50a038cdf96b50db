/*
 * Draws a column of strings in equal-height rows and turns touches into row indexes.
 * setDataChanged swaps the strings and redraws. onDraw and onTouchEvent split the padded height by
 * the same row count, so a touch maps to the row drawn under it. The touched field holds the last
 * row reported, so a slide reports each row once, and it is reset when the gesture ends.
 */
package com.misaza.api.widget.searchView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.misaza.api.R;

/**
 * A column of index letters: touching or sliding over a letter tells the listener that letter.
 */
public class SliderView extends View {

	public interface OnItemClickListener {
		void onItemClick(String item);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String[] items = new String[0];
	private OnItemClickListener onItemClickListener;
	/**
	 * Index of the row last reported in the current gesture. It is -1 between gestures, so the
	 * first row touched in a gesture is reported, because any clamped index differs from -1.
	 */
	private int touched = -1;

	public SliderView(Context context) {
		this(context, null);
	}

	public SliderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
		paint.setColor(getResources().getColor(R.color.slider_view_letter));
	}

	public void setDataChanged(String[] items) {
		// A null array is stored as an empty one, so onDraw and onTouchEvent can read its length
		// without a null check.
		this.items = items == null ? new String[0] : items;
		invalidate();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	/** A column 24dp wide where the layout leaves the width to the view. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (24 * getResources().getDisplayMetrics().density) + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (items.length == 0) {
			return;
		}
		float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) items.length;
		for (int i = 0; i < items.length; i++) {
			// Centres each string in its row: ascent is negative, so with rowHeight 40, ascent -11
			// and descent 3 the baseline lies (40 + 11 - 3) / 2 = 24 below the row's top.
			float baseline = getPaddingTop() + rowHeight * i + (rowHeight - paint.ascent() - paint.descent()) / 2;
			canvas.drawText(items[i], getWidth() / 2f, baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (items.length == 0) {
			// With no strings the touch is not consumed, so it can reach views behind this one.
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) items.length;
			int index = (int) ((event.getY() - getPaddingTop()) / rowHeight);
			// Example: padded height 260 with 26 strings gives rowHeight 10, so y = 305 gives 30
			// and is clamped to 25. Slides past either end stay on the first or last row.
			index = Math.max(0, Math.min(items.length - 1, index));
			if (index != touched) {
				touched = index;
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(items[index]);
				}
			}
			return true;
		default:
			// Up, cancel and any other action clear touched, so the next gesture reports its first
			// row even when it is the row last reported.
			touched = -1;
			return true;
		}
	}
}
