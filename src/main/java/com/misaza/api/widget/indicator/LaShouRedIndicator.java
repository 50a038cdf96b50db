/*
 * Red version of the page-dot RadioGroup. It holds one non-clickable IndicatorRedRadioButton per
 * page, with ids 0 to count - 1. It remembers selectedItem so the chosen page stays checked after
 * setCount rebuilds the buttons.
 */
package com.misaza.api.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioGroup;

public class LaShouRedIndicator extends RadioGroup {

	private Context context;
	private int count;
	private int selectedItem;

	public LaShouRedIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initContext(context);
	}

	public LaShouRedIndicator(Context context) {
		super(context);
		initContext(context);
	}
	
	private void initContext(Context context){
		this.context = context;
	}

	public void setCount(int count) {
		this.count = count;
		this.removeAllViews();
		clearCheck();
		// Each dot is 15 wide (converted by Tools.dipToPx) and centred, and all dots share one
		// params object.
		LayoutParams params = new RadioGroup.LayoutParams(Tools.dipToPx(context,15), LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		for (int i = 0; i < count; i++) {
			IndicatorRedRadioButton indicatorRadioButton = new IndicatorRedRadioButton(context);
			// The id equals the page index, which is how check(selectedItem) picks the button.
			indicatorRadioButton.setId(i);
			indicatorRadioButton.setClickable(false);
			indicatorRadioButton.setLayoutParams(params);
			addView(indicatorRadioButton);
		}
		// Re-applies the stored selection to the new buttons; before any setSelectedItem call this
		// is 0, the first dot.
		check(selectedItem);
	}

	public void setSelectedItem(int selectedItem) {
		this.selectedItem = selectedItem;
		check(selectedItem);
	}

}
