/*
 * An image view the user can drag around inside its parent and that snaps to the nearer side edge
 * when released. ACTION_DOWN records the touch point and the parent's size and window top. Each
 * ACTION_MOVE shifts the view by the finger's delta, clamped to the parent. ACTION_UP after a drag
 * animates x to 0 or to the right edge. A touch that never counts as a drag goes to the
 * superclass, so ordinary clicks still work.
 */
package com.misaza.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AttachButton extends AppCompatImageView {
    private final String TAG = "AttachButton";
    private float lastTouchX;
    private float lastTouchY;
    private boolean dragging = false;

    private int parentWidth = 0;
    private int parentHeight = 0;
    private int parentTop = 0;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Always reports the event as handled, so this view keeps receiving the rest of the
        // gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves outside the parent's bounds are ignored. The check uses raw coordinates: x
                // must lie in 0..parentWidth and y in parentTop..parentTop+parentHeight.
                if (rawX < 0 || rawX > parentWidth || rawY < parentTop || rawY > (parentTop + parentHeight)) {
                    break;
                }
                float dx = rawX - lastTouchX;
                float dy = rawY - lastTouchY;
                // A drag starts once one move covers 2 px. For example, dx=1, dy=1 gives about
                // 1.41 (not a drag), while dx=2, dy=0 starts one.
                if (!dragging) {
                    double distance = Math.sqrt(dx * dx + dy * dy);
                    dragging = distance >= 2;
                }
                float oldX = getX();
                float oldY = getY();
                float newX = oldX + dx;
                float newY = oldY + dy;
                // Clamps the new position so the view stays inside the parent. For example, with
                // parentWidth 1080 and width 150, maxedX is 930, so newX -5 becomes 0 and newX
                // 1000 becomes 930.
                float maxedX = parentWidth - getWidth();
                float maxedY = parentHeight - getHeight();
                newX = newX < 0 ? 0 : Math.min(newX, maxedX);
                newY = newY < 0 ? 0 : Math.min(newY, maxedY);
                setX(newX);
                setY(newY);
                // Updated only for accepted moves, so the next delta is measured from the last
                // point that moved the view.
                lastTouchX = rawX;
                lastTouchY = rawY;
                break;

            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastTouchX = rawX;
                lastTouchY = rawY;
                // The parent is measured again on every press. The cast throws if the parent is
                // not a ViewGroup. With no parent the bounds stay at their previous values (0 at
                // first).
                ViewGroup parentView = (ViewGroup) getParent();
                if (parentView != null) {
                    int[] location = new int[2];
                    parentView.getLocationInWindow(location);
                    parentHeight = parentView.getMeasuredHeight();
                    parentWidth = parentView.getMeasuredWidth();
                    parentTop = location[1];
                }
                break;
            case MotionEvent.ACTION_UP:
                // 拖动状态下分离点击事件，并吸附到最近的左右边缘
                if (dragging) {
                    int middleWidth = parentWidth / 2;
                    // Picks the nearer side from the last touch x. For example, with parentWidth
                    // 1080 the midpoint is 540, so a release at 600 snaps to x = 1080 -
                    // getWidth().
                    if (lastTouchX <= middleWidth) {
                        animate().setInterpolator(new BounceInterpolator())
                                .setDuration(500)
                                .x(0)
                                .start();

                    } else {
                        animate().setInterpolator(new BounceInterpolator())
                                .setDuration(500)
                                .x(parentWidth - getWidth())
                                .start();
                    }
                }
                break;

            default:
                break;
        }

        // Without a drag, the superclass handles the event and can fire clicks. After a drag it
        // returns true and consumes the UP, so no click fires.
        return !dragging ? super.onTouchEvent(event) : dragging;
    }

}
