// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.callback;

/** Where the SDK's screens report their results; nothing registers a listener here, so there is none. */
public class JianYanRequireHandle {
    public interface OnRequireListener {
        void OnRequire(int code, String result);
    }

    private static OnRequireListener onlideListener;

    public static OnRequireListener getOnlidelistener() {
        return onlideListener;
    }
}
