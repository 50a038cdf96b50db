// Stand-in for Umeng share (com.umeng.umsdk:share-core/share-wx, not served here). Sharing and WeChat sign-in
// through it are services that cannot be had here: each request reports that it is not available.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, by url or by drawable resource. */
public class UMImage extends BaseMediaObject {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    public String toUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }
}
