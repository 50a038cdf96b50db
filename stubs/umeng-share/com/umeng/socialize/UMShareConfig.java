// Stand-in for Umeng share (com.umeng.umsdk:share-core/share-wx, not served here). Sharing and WeChat sign-in
// through it are services that cannot be had here: each request reports that it is not available.
package com.umeng.socialize;

/** Sign-in settings; with no share service here they are not used. */
public class UMShareConfig {
    /** true authorizes again each time the user's info is asked for. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
