/*
 * A load-more footer for SmartRefreshLayout that shows a fixed 50dp layout and reacts to none of
 * the refresh callbacks. It moves with the content, asks for no delay when loading finishes, and
 * supports neither horizontal drag nor a no-more-data state.
 */
package com.misaza.app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.misaza.app.R;
import com.misaza.app.util.DensityUtil;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CarRefreshFooter extends FrameLayout implements RefreshFooter {

    public CarRefreshFooter(@NonNull Context context) {
        this(context, null);
    }

    public CarRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's own layout size attributes are dropped and
        // addView gives it FrameLayout defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.refresh_footer, null);
        this.addView(view);
        // The cast holds because addView has just attached FrameLayout params; only the height is
        // overridden, with 50dp converted to pixels for the screen density.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.height = DensityUtil.dp2px(getContext(), 50.0F);
        view.setLayoutParams(lp);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate: the footer slides in with the content instead of staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Zero means the layout may close the footer right away.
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

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer keeps no no-more-data state.
        return false;
    }
}
