/*
 * The line's place comes from currentPage and positionOffset. onPageScrolled updates them on every
 * frame of a drag, and onPageSelected snaps them to a whole page. onPageScrollStateChanged sets
 * moving, which, with fades on, decides whether the line is drawn at all. colorTabs recomputes the
 * tab colours from currentPage whenever the page, the colours or the tab list change. Every pager
 * event is then passed on to the listener set through setOnPageChangeListener. setCurrentItem, and
 * so any tab tap, needs a pager set first.
 */
package com.misaza.api.widget.indicator.lineIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A line under the pager's current page that follows the paging, for tabs laid out apart: the
 * selected tab's text takes the selected colour, the others the default colour, and a tap on a
 * tab (or its container) turns the pager to its page. With fades set, the line shows only while
 * the pager moves.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint paint = new Paint();
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private List<TextView> tabViews = new ArrayList<TextView>();
	private boolean fades = true;
	private boolean moving;
	private int selectedTabColor;
	private int tabDefaultColor;
	private int currentPage;
	private float positionOffset;

	public UnderlinePageIndicator(Context context) {
		super(context);
	}

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFades(boolean fades) {
		this.fades = fades;
		invalidate();
	}

	public void setSelectedColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setSelectedTabColor(int color) {
		selectedTabColor = color;
		colorTabs();
	}

	public void setTabDefaultColor(int color) {
		tabDefaultColor = color;
		colorTabs();
	}

	public void setTabViews(List<TextView> tabs) {
		// The given list itself is kept, so colorTabs colours whatever that list holds when it
		// runs.
		tabViews = tabs;
		setTabClicks(tabs);
		colorTabs();
	}

	/**
	 * These containers only get click handlers. Their text is not recoloured, because tabViews is
	 * left unchanged.
	 */
	public void setTabViews2(List<View> tabContainers) {
		setTabClicks(tabContainers);
	}

	private void setTabClicks(List<? extends View> tabs) {
		for (int i = 0; i < tabs.size(); i++) {
			final int page = i;
			// Tab i turns the pager to page i, so the list order must match the page order.
			tabs.get(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentItem(page);
				}
			});
		}
	}

	public void setViewPager(ViewPager pager) {
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(this);
		}
		viewPager = pager;
		pager.addOnPageChangeListener(this);
		// It is read from the pager so the colours and line match a pager already turned past page
		// 0.
		currentPage = pager.getCurrentItem();
		colorTabs();
		invalidate();
	}

	public void setViewPager(ViewPager pager, int initialPosition) {
		setViewPager(pager);
		setCurrentItem(initialPosition);
	}

	public void setCurrentItem(int item) {
		viewPager.setCurrentItem(item);
		// It is set here as well, so the colours change at once rather than waiting for the
		// pager's callback.
		currentPage = item;
		colorTabs();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	private void colorTabs() {
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setTextColor(i == currentPage ? selectedTabColor : tabDefaultColor);
		}
	}

	/** A line 3dp high where the layout leaves the height to the view. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is 3dp plus vertical padding: 6 + 4 + 4 = 14px at density 2.0 with 4px
		// padding. resolveSize lets an exact or smaller parent limit win.
		int height = (int) (3 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		if (count == 0 || fades && !moving) {
			return;
		}
		// Each page gets an equal share of the inner width. With 4 pages in 400px each share is
		// 100px, and halfway from page 1 to page 2 (offset 0.5) the left edge is at 150 plus the
		// left padding.
		float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
		float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
		canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		this.positionOffset = positionOffset;
		invalidate();
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		positionOffset = 0;
		colorTabs();
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Every state but idle counts as moving, so with fades on the line shows while dragging
		// and settling and hides once the pager rests.
		moving = state != ViewPager.SCROLL_STATE_IDLE;
		invalidate();
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
