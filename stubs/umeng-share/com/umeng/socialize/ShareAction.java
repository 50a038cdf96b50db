// Stand-in for Umeng share (com.umeng.umsdk:share-core/share-wx, not served here). Sharing and WeChat sign-in
// through it are services that cannot be had here: each request reports that it is not available.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

/** One share: what to share, to which platform, and who hears the outcome. */
public class ShareAction {
    static final String NOT_AVAILABLE = "Umeng share is not available";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private BaseMediaObject media;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** The platforms the share board offers. */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list == null ? new SHARE_MEDIA[0] : list;
        return this;
    }

    /** Shares to the set platform: reports onError, as sharing is not available. */
    public void share() {
        fail(platform);
    }

    /** Opens the share board: reports onError for its first platform, as sharing is not available. */
    public void open() {
        fail(platform != null ? platform : displayList.length > 0 ? displayList[0] : null);
    }

    private void fail(SHARE_MEDIA to) {
        if (callback == null || to == null) {
            return;
        }
        UMShareListener listener = callback;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(to, new UnsupportedOperationException(NOT_AVAILABLE)));
    }
}
