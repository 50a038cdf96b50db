/*
 * A pull-to-refresh header for SmartRefreshLayout, made of a centred icon with a frame animation
 * and a status label. State changes set the label to a pull, release or refreshing prompt, and the
 * animation starts when refreshing begins. onFinish stops it and rewinds to the first frame, so
 * the next pull starts from the same picture.
 */
package com.misaza.app.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.misaza.app.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CarRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * The icon's frame animation, which runs from the Refreshing state until onFinish.
     */
    private AnimationDrawable animation;
    private ImageView refreshIcon;
    private TextView refreshText;

    public CarRefreshHeader(Context context) {
        this(context, null);
    }

    public CarRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.refresh_header, null);
        refreshIcon = view.findViewById(R.id.iv_refreshing);
        refreshText = view.findViewById(R.id.tv_refresh_des);
        this.addView(view);
        this.setGravity(Gravity.CENTER);
        // Precondition: the icon in refresh_header must have an AnimationDrawable as its drawable,
        // or this cast throws ClassCastException.
        animation = (AnimationDrawable) refreshIcon.getDrawable();
        // An animation that is already running is stopped and reset to frame 0 so the header
        // starts idle.
        if (animation.isRunning()) {
            animation.stop();
            animation.selectDrawable(0);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed, such as RefreshFinish, leave the label as it was.
        switch (newState) {
            // None and PullDownToRefresh share the pull prompt, so the label resets once the
            // header returns to rest.
            case None:
            case PullDownToRefresh:
                refreshText.setText("下拉刷新");
                break;
            case Refreshing:
                refreshText.setText("刷新中...");
                // Calling start on an animation that is already running has no effect.
                animation.start();
                break;
            case ReleaseToRefresh:
                refreshText.setText("松开刷新");
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        animation.stop();
        // Rewinding to frame 0 makes the icon show its first picture on the next pull.
        animation.selectDrawable(0);
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
