// Stand-in for Umeng share (com.umeng.umsdk:share-core/share-wx, not served here). Sharing and WeChat sign-in
// through it are services that cannot be had here: each request reports that it is not available.
package com.umeng.socialize;

/** The app's keys for each share platform; with no share service here they are not used. */
public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
    }

    /** The FileProvider authority WeChat reads shared files through. */
    public static void setWXFileProvider(String authority) {
    }
}
