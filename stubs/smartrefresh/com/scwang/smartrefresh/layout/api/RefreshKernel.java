// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served here),
// handing on to the served kernel io.github.scwang90:refresh-layout-kernel:3.0.0-alpha (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.api;

/** What a header or footer is given in onInitialized. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
