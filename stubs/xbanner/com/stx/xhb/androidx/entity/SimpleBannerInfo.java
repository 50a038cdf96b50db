// Stand-in for XBanner (com.xhb:xbanner, package com.stx.xhb.androidx; not served here): a paging banner that
// inflates one page layout per item and lets the app fill and click it.
package com.stx.xhb.androidx.entity;

/** A banner item that gives neither url nor title unless the subclass does. */
public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
