/*
 * Wraps the platform number picker so that listeners of this package's own listener type receive
 * this subclass as the picker, with setOnValueChangedListener adapting each one to the platform
 * listener.
 */
package com.misaza.api.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Android's number picker, telling its listener of each value change with this picker.
 */
public class NumberPicker extends android.widget.NumberPicker {

	public interface OnValueChangeListener {
		void onValueChange(NumberPicker picker, int oldValue, int newValue);
	}

	public NumberPicker(Context context) {
		super(context);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnValueChangedListener(final OnValueChangeListener listener) {
		// A null listener passes null on, which clears the platform listener rather than wrapping
		// nothing.
		super.setOnValueChangedListener(listener == null ? null : new android.widget.NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(android.widget.NumberPicker picker, int oldValue, int newValue) {
				listener.onValueChange(NumberPicker.this, oldValue, newValue);
			}
		});
	}
}
