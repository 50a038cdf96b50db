/*
 * Floats icons upward: addIcon adds an ImageView for a drawable resource and animates it for three
 * seconds from the container's bottom edge toward half height. The path comes from BezierEvaluator
 * with two random control points, and the icon fades out as it goes. When the animation ends, the
 * icon is removed. onMeasure stores the container size that animateIcon uses for its random
 * ranges, so icons should only be added after measurement. Both listeners hold weak references, so
 * a running animator does not keep the icon or container alive.
 */
package com.misaza.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.ALog;

import java.lang.ref.WeakReference;
import java.util.Random;

public class LoveIconView extends RelativeLayout {

    /**
     * One of these four is picked at random per icon, so icons rise at different speeds along
     * similar paths.
     */
    private Interpolator[] interpolators;//加速器
    /**
     * 容器的宽高，小心Margin以及padding
     */
    private int containerWidth;
    private int containerHeight;
    /**
     * icon的宽高
     */
    private int iconWidth;
    private int iconHeight;
    /**
     * Stays (0, 0) until setStartPoint. Only its x is read, since start height comes from
     * containerHeight and iconHeight.
     */
    private Point startPoint = new Point(0, 0);
    private final Random random = new Random();

    public LoveIconView(Context context) {
        this(context, null);
    }

    public LoveIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoveIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LoveIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 初始化一些默认值
     */
    private void init() {
        initInterpolators();
    }

    /**
     * 定义四个加速器
     */
    private void initInterpolators() {
        interpolators = new Interpolator[]{
                new LinearInterpolator(),
                new AccelerateDecelerateInterpolator(),
                new AccelerateInterpolator(),
                new DecelerateInterpolator(),
        };
    }

    /**
     * Each frame moves the icon's top-left corner to the evaluated point and sets alpha to 1.1
     * minus the fraction, e.g. 0.6 halfway and 0.1 at the end.
     */
    public static class IconUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private WeakReference<ImageView> viewRef;

        public IconUpdateListener(ImageView v) {
            viewRef = new WeakReference<>(v);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF point = (PointF) animation.getAnimatedValue();
            ImageView imageView = viewRef.get();
            if (imageView != null) {
                imageView.setX(point.x);
                imageView.setY(point.y);
                imageView.setAlpha(1 - animation.getAnimatedFraction() + 0.1f);
            }
        }
    }

    /**
     * Removes the icon from the container only if both are still reachable when the animation
     * finishes.
     */
    public static class IconEndListener extends AnimatorListenerAdapter {
        private WeakReference<ImageView> viewRef;
        private WeakReference<LoveIconView> loveViewRef;

        public IconEndListener(ImageView imageView, LoveIconView view) {
            viewRef = new WeakReference<>(imageView);
            loveViewRef = new WeakReference<>(view);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ImageView imageView = viewRef.get();
            LoveIconView loveView = loveViewRef.get();
            if (imageView != null && loveView != null) {
                loveView.removeView(imageView);
            }
        }
    }

    private void animateIcon(final ImageView imageView) {
        PointF start;
        PointF end;
        PointF ctrPoint1;
        PointF ctrPoint2;

        //小心margin和padding
        ctrPoint1 = new PointF(
                startPoint.x - 300 + random.nextInt(containerWidth - (startPoint.x - 300)),
                containerHeight / 4 * 3 + random.nextInt(containerHeight / 4));

        ctrPoint2 = new PointF(startPoint.x - 300 + random.nextInt(containerWidth - (startPoint.x - 300)),
                containerHeight / 4 * 3 + random.nextInt(containerHeight / 4));
        // Places the icon's top so its bottom touches the container's bottom at the start x. It
        // uses the height of the icon most recently passed to addIcon.
        start = new PointF(startPoint.x, containerHeight - iconHeight);
        // Ends at half the container height, at an x chosen at random at or to the right of the
        // start x.
        end = new PointF(random.nextInt(containerWidth - (startPoint.x - 300)) + startPoint.x, containerHeight / 2);

        ALog.d("start: " + start + " end: " + end + " 1: " + ctrPoint1 + " 2: " + ctrPoint2);
        // The evaluator yields PointF values, which IconUpdateListener casts and applies each
        // frame.
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(ctrPoint1, ctrPoint2), start, end);
        animator.setTarget(imageView);
        animator.setDuration(3000);
        animator.addUpdateListener(new IconUpdateListener(imageView));
        animator.addListener(new IconEndListener(imageView, LoveIconView.this));
        animator.setInterpolator(interpolators[random.nextInt(interpolators.length)]);
        animator.start();
    }

    /**
     * Reads the drawable's intrinsic size before animateIcon, which needs iconHeight for the start
     * point.
     */
    public void addIcon(int resId) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(resId);

        iconWidth = icon.getDrawable().getIntrinsicWidth();
        iconHeight = icon.getDrawable().getIntrinsicHeight();
        addView(icon);

        animateIcon(icon);
    }

    /**
     * Only icons added afterwards use the new point.
     */
    public void setStartPoint(int x, int y) {
        startPoint = new Point(x, y);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops every icon still in flight, so none stay attached once the container leaves the
        // window.
        removeAllViews();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        containerWidth = getMeasuredWidth();
        containerHeight = getMeasuredHeight();
    }
}
