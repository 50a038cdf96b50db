// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served here),
// handing on to the served kernel io.github.scwang90:refresh-layout-kernel:3.0.0-alpha (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while the content is pulled; in the order of the 2.x styles. */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
