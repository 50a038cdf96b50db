// Stand-in for XBanner (com.xhb:xbanner, package com.stx.xhb.androidx; not served here): a paging banner that
// inflates one page layout per item and lets the app fill and click it.
package com.stx.xhb.androidx.entity;

/** One banner item. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
