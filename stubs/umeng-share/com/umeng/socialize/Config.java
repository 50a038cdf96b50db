// Stand-in for Umeng share (com.umeng.umsdk:share-core/share-wx, not served here). Sharing and WeChat sign-in
// through it are services that cannot be had here: each request reports that it is not available.
package com.umeng.socialize;

/** Share settings; with no share service here they are not used. */
public final class Config {
    private Config() {
    }

    /** Shares mini programs in their test version. */
    public static void setMiniTest() {
    }
}
