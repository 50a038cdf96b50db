// Stand-in for the Tencent Weibo SDK (com.tencent.weibo.sdk.android, no Maven artifact): posting to Tencent
// Weibo can't be had here, so each post answers "not available" through its callback.
package com.tencent.weibo.sdk.android.model;

/** A request's result: whether it succeeded, and if not, why. */
public class ModelResult {
    private final boolean success;
    private final String error;

    public ModelResult(boolean success, String error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
