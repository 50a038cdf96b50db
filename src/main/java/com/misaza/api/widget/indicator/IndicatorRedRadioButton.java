/*
 * Radio button that draws the red indicator selector on top of the normal button. The indicator is
 * centred horizontally and placed by vertical gravity. It is loaded only in the one-argument
 * constructor, so instances inflated from XML draw no indicator.
 */
package com.misaza.api.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.misaza.api.R;

public class IndicatorRedRadioButton extends RadioButton {
	private Drawable indicatorDrawable;

	public IndicatorRedRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndicatorRedRadioButton(Context context) {
		super(context);
		indicatorDrawable = context.getResources().getDrawable(R.drawable.adv_gallery_red_mark_selector);
		setButtonDrawable(R.drawable.appointment_touch_area);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (indicatorDrawable != null) {
			// Feeding the view's drawable state to the selector makes the checked button show its
			// checked image.
			indicatorDrawable.setState(getDrawableState());
			final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
			final int height = indicatorDrawable.getIntrinsicHeight();

			// With top gravity, or any other value, the indicator sits at the top edge.
			int y = 0;

			switch (verticalGravity) {
			case Gravity.CENTER_VERTICAL:
				// For example a 50 px tall button with a 14 px indicator gives y = 18, and BOTTOM
				// gives 36.
				y = (getHeight() - height) / 2;
				break;
			case Gravity.BOTTOM:
				y = getHeight() - height;
				break;
			}
			
			int width = indicatorDrawable.getIntrinsicWidth();
			// For example a 30 px wide button with a 14 px indicator gives x = 8, so the image is
			// centred.
			int x = (getWidth() - width) / 2;
			indicatorDrawable.setBounds(x, y, x + width, y + height);
			indicatorDrawable.draw(canvas);
		}
	}
}
