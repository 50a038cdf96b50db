// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served here),
// handing on to the served kernel io.github.scwang90:refresh-layout-kernel:3.0.0-alpha (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.api;

/**
 * The layout as headers, footers and listeners see it: the kernel's RefreshLayout (finishRefresh,
 * finishLoadMore, setEnable..., autoRefresh, the listener setters) plus the 1.x header and footer setters.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);
}
