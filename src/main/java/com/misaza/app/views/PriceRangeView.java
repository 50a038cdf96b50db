/*
 * Keeps the range as two indexes into STEPS, low and high, with low never above high. Each touch
 * event picks the step nearest the finger and moves one thumb there. setSteps redraws and notifies
 * the listener only when an index actually changed. Screen positions come from stepX.
 */
package com.misaza.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A price range in 万 with two thumbs on a scale of steps; the top step (80) stands for no upper
 * limit. Dragging moves the nearer thumb to the nearest step, and each change reaches the
 * PriceChangeInterface.
 */
public class PriceRangeView extends View {

	public interface PriceChangeInterface {
		void onPriceChanged(int[] price);
	}

	/**
	 * The values are uneven but the steps are evenly spaced on screen, so 40 to 50 takes the same
	 * room as 0 to 5.
	 */
	private static final int[] STEPS = { 0, 5, 10, 15, 20, 25, 30, 35, 40, 50, 60, 70, 80 };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int low = 0;
	private int high = STEPS.length - 1;
	private PriceChangeInterface priceChangeInterface;

	public PriceRangeView(Context context) {
		this(context, null);
	}

	public PriceRangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
	}

	public void setPriceChangeInterface(PriceChangeInterface priceChangeInterface) {
		this.priceChangeInterface = priceChangeInterface;
	}

	/** The range as {lowest, highest} in 万. */
	public int[] getPrice() {
		return new int[] { STEPS[low], STEPS[high] };
	}

	/** Back to the whole scale, no limit. */
	public void reset() {
		setSteps(0, STEPS.length - 1);
	}

	private void setSteps(int newLow, int newHigh) {
		if (newLow == low && newHigh == high) {
			return;
		}
		low = newLow;
		high = newHigh;
		invalidate();
		if (priceChangeInterface != null) {
			priceChangeInterface.onPriceChanged(getPrice());
		}
	}

	private float stepX(int step) {
		// Each end is inset by a thumb's radius, a quarter of the height, so the end thumbs are
		// drawn whole. For example, width 400, height 40 and no padding give x from 10 to 390,
		// with steps 31.67 apart.
		float start = getPaddingLeft() + getHeight() / 4f;
		float end = getWidth() - getPaddingRight() - getHeight() / 4f;
		return start + (end - start) * step / (STEPS.length - 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Keeps a scrolling parent from taking over the drag once it has started.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		int nearest = 0;
		for (int i = 1; i < STEPS.length; i++) {
			if (Math.abs(stepX(i) - event.getX()) < Math.abs(stepX(nearest) - event.getX())) {
				nearest = i;
			}
		}
		// The nearer thumb moves, and a tie moves the high thumb: with low 2 and high 4, a finger
		// at 3 moves high to 3. When low equals high, the low thumb takes steps at or left of
		// them, except for the top step.
		boolean moveLow = Math.abs(nearest - low) < Math.abs(nearest - high)
				|| (nearest == low && nearest == high && nearest < STEPS.length - 1)
				|| (low == high && nearest < low);
		if (moveLow) {
			// Math.min and Math.max keep low at or below high.
			setSteps(Math.min(nearest, high), high);
		} else {
			setSteps(low, Math.max(nearest, low));
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		paint.setStrokeWidth(getHeight() / 12f);
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(stepX(0), y, stepX(STEPS.length - 1), y, paint);
		paint.setColor(Color.rgb(0xF0, 0x5A, 0x28));
		canvas.drawLine(stepX(low), y, stepX(high), y, paint);
		canvas.drawCircle(stepX(low), y, getHeight() / 4f, paint);
		canvas.drawCircle(stepX(high), y, getHeight() / 4f, paint);
	}
}
