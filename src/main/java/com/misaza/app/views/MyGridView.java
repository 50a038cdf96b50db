/*
 * Makes the grid take the full height of all its rows by replacing only the height spec passed to
 * GridView.
 */
package com.misaza.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 *         自定义GridView （解决嵌套在ScrollView当中不能正常显示的问题）
 */
public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30-bit size field holds; with
		// AT_MOST, GridView measures every row and reports their total height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
