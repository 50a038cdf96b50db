// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served here),
// handing on to the served kernel io.github.scwang90:refresh-layout-kernel:3.0.0-alpha (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.constant;

/** The states the layout reports to its header and footer; the same names as the 2.x states. */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh,
    ReleaseToLoad, ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing,
    Loading, TwoLevel, RefreshFinish, LoadFinish, TwoLevelFinish
}
