// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.https;

/** Told how a request to the JianYan service ended. */
public interface JianYanHttpProcessor {
    void onSuccess(String result);

    void onFailure(String error);
}
