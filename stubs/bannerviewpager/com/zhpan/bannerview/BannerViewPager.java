// Stand-in for BannerViewPager (io.github.zhpanvip:bannerviewpager, package com.zhpan.bannerview; not served
// here): the view and the adapter and holder base classes the app names.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The banner view as a layout names it; the app sets no adapter on it. */
public class BannerViewPager<T> extends RelativeLayout {
    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
