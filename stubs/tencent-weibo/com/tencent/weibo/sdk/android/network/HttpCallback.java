// Stand-in for the Tencent Weibo SDK (com.tencent.weibo.sdk.android, no Maven artifact): posting to Tencent
// Weibo can't be had here, so each post answers "not available" through its callback.
package com.tencent.weibo.sdk.android.network;

/** Told a request's result (a ModelResult). */
public interface HttpCallback {
    void onResult(Object result);
}
