/*
 * An image view that the user can drag inside its parent, while a short tap still counts as a
 * click. It is its own touch listener. ACTION_DOWN records the raw touch point and the offset from
 * the finger to the view's position. ACTION_MOVE places the view at the finger plus that offset,
 * clamped to the parent's bounds minus the view's margins. ACTION_UP clicks only if the finger
 * ended within clickSlop of where it went down. Its layout params must be MarginLayoutParams, or
 * the cast in onTouch throws.
 */
package com.misaza.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

public class MovableFloatingActionButton extends AppCompatImageView implements View.OnTouchListener {

    private float downRawX;
    private float downRawY;
    private float offsetX;
    private float offsetY;

    /**
     * Measured in raw pixels, not scaled by screen density.
     */
    private static final float clickSlop = 10;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setupTouch();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouch();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouch();
    }

    private void setupTouch() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Keeps the grab point under the finger: a view at x 100 touched at raw 130 gets
                // offset -30, so moving the finger to 200 puts the view at 170.
                offsetX = v.getX() - downRawX;
                offsetY = v.getY() - downRawY;
                return true;

            case MotionEvent.ACTION_MOVE:
                int viewWidth = v.getWidth();
                int viewHeight = v.getHeight();

                View viewParent = (View) v.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + offsetX;
                // The max runs before the min, so when the parent is narrower than the view plus
                // margins, the right-edge limit wins.
                newX = Math.max(marginLp.leftMargin, newX); // 不能超出左边
                newX = Math.min(parentWidth - viewWidth - marginLp.rightMargin, newX); // 不能超出右边

                float newY = event.getRawY() + offsetY;
                newY = Math.max(marginLp.topMargin, newY); // 不能超出上边
                newY = Math.min(parentHeight - viewHeight - marginLp.bottomMargin, newY); // 不能超出下边
                // A zero-duration animation moves the view at once.
                v.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                return true;

            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;
                // Only the up point is compared with the down point, so a drag that returns within
                // 10 px of its start, e.g. 6 px away, still counts as a click.
                if (Math.abs(upDX) < clickSlop && Math.abs(upDY) < clickSlop) {
                    return performClick();
                }
                return true;

            default:
                // Other actions, such as cancel, go to the view's normal touch handling.
                return super.onTouchEvent(event);
        }
    }
}
