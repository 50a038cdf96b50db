// Stand-in for Umeng share (com.umeng.umsdk:share-core/share-wx, not served here). Sharing and WeChat sign-in
// through it are services that cannot be had here: each request reports that it is not available.
package com.umeng.socialize.media;

/** A WeChat mini program page to share: its fallback url, page path and program user name. */
public class UMMin extends BaseMediaObject {
    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
