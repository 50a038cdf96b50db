// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served here),
// handing on to the served kernel io.github.scwang90:refresh-layout-kernel:3.0.0-alpha (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The kernel's layout under its 1.x name. 1.x headers and footers, set in code or placed in the
 * layout file, are handed to the kernel through {@link Component}. The 1.x listeners are kernel
 * listeners too, so the kernel's setOnRefreshListener/setOnLoadMoreListener take them as they are
 * (a Kotlin lambda given to them receives the kernel's RefreshLayout type).
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** The kernel's layout params under the 1.x name, given to the children of the layout file. */
    public static class LayoutParams extends com.scwang.smart.refresh.layout.SmartRefreshLayout.LayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The kernel wraps children it does not know as plain views; hand 1.x ones on as components.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                setRefreshHeader((RefreshHeader) child);
                i = indexOfChild(child);
            } else if (child instanceof RefreshFooter) {
                setRefreshFooter((RefreshFooter) child);
                i = indexOfChild(child);
            }
        }
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        // A view already among the children is taken out first; the kernel adds it again.
        removeView(header.getView());
        super.setRefreshHeader(new Component(this, header));
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        removeView(footer.getView());
        super.setRefreshFooter(new Component(this, footer));
        return this;
    }

    /** A 1.x header or footer as the 2.x kernel drives it; each call is handed on in 1.x types. */
    static final class Component implements com.scwang.smart.refresh.layout.api.RefreshHeader,
            com.scwang.smart.refresh.layout.api.RefreshFooter {
        private final SmartRefreshLayout layout;
        private final RefreshInternal internal;

        Component(SmartRefreshLayout layout, RefreshInternal internal) {
            this.layout = layout;
            this.internal = internal;
        }

        @Override
        public View getView() {
            return internal.getView();
        }

        @Override
        public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
            SpinnerStyle style = internal.getSpinnerStyle();
            return com.scwang.smart.refresh.layout.constant.SpinnerStyle.values[style.ordinal()];
        }

        @Override
        public void setPrimaryColors(int... colors) {
            internal.setPrimaryColors(colors);
        }

        @Override
        public void onInitialized(com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
            internal.onInitialized(() -> layout, height, maxDragHeight);
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
            internal.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }

        @Override
        public void onReleased(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
            internal.onReleased(layout, height, maxDragHeight);
        }

        @Override
        public void onStartAnimator(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
            internal.onStartAnimator(layout, height, maxDragHeight);
        }

        @Override
        public int onFinish(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, boolean success) {
            return internal.onFinish(layout, success);
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
            internal.onHorizontalDrag(percentX, offsetX, offsetMax);
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return internal.isSupportHorizontalDrag();
        }

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                com.scwang.smart.refresh.layout.constant.RefreshState newState) {
            internal.onStateChanged(layout, RefreshState.valueOf(oldState.name()), RefreshState.valueOf(newState.name()));
        }

        @Override
        public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
            // 1.x components do not open themselves; the kernel then runs its own animation.
            return false;
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            return internal instanceof RefreshFooter && ((RefreshFooter) internal).setNoMoreData(noMoreData);
        }
    }
}
