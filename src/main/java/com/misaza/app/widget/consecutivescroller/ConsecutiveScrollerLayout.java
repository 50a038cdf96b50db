/*
 * Lays its visible children one below another, each measured at the full inner width and at its
 * own unlimited height. The whole stack scrolls vertically through this view's own scrollY.
 * scrollY is clamped between 0 and the point where the last visible child's bottom, plus bottom
 * padding, meets this view's bottom. Once a vertical move passes the touch slop, touches are taken
 * from the children and onTouchEvent follows the finger. A listener set with
 * setOnVerticalScrollChangeListener hears each change of scrollY, along with whether a drag is
 * under way.
 */
package com.misaza.app.widget.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stacks its children (the article page, its related list, its comments) in one column at their
 * full heights and scrolls them together as one continuous page.
 */
public class ConsecutiveScrollerLayout extends ViewGroup {
    private final int touchSlop;
    private float lastY;
    /**
     * True from the move past the touch slop until the gesture ends; the listener receives it as
     * state 1.
     */
    private boolean dragging;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int contentHeight = 0;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        // Children are measured without a height limit, so each reports its full content height
        // rather than a share of the screen.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
                contentHeight += child.getMeasuredHeight();
            }
        }
        contentHeight += getPaddingTop() + getPaddingBottom();
        // The width always follows the given spec. The height is the sum of the child heights,
        // capped by an AT_MOST limit or replaced by an EXACTLY size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
        // Clamps the current offset again, in case the stack has become shorter.
        scrollTo(0, getScrollY());
    }

    private int maxScrollY() {
        // Read from the bottom of the last visible child, so the result holds only after layout
        // has placed it. For example, a last bottom of 2400 with no padding and a height of 1800
        // gives 600; content shorter than the view gives 0.
        int content = getPaddingBottom();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                content += child.getBottom();
                break;
            }
        }
        return Math.max(0, content - getHeight());
    }

    /** Told of each vertical scroll: the new and old scrollY and the state (0 idle, 1 dragging). */
    public interface OnVerticalScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private OnVerticalScrollChangeListener verticalScrollChangeListener;

    public void setOnVerticalScrollChangeListener(OnVerticalScrollChangeListener listener) {
        verticalScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (verticalScrollChangeListener != null && t != oldt) {
            verticalScrollChangeListener.onScrollChange(this, t, oldt, dragging ? 1 : 0);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, whether from a drag or from scrollBy, ends here: x is forced to 0 and y is
        // clamped into 0..maxScrollY().
        super.scrollTo(0, Math.max(0, Math.min(y, maxScrollY())));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // A negative direction asks about scrolling up.
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScrollY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Past the slop, the gesture is taken from the children. lastY restarts at this
                // point, so the first scroll step does not jump by the slop.
                if (Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up scrolls the content down: lastY 500 and y 480 give scrollBy
                // 20.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            default:
                // Any other action, up and cancel included, clears dragging.
                dragging = false;
                return true;
        }
    }
}
