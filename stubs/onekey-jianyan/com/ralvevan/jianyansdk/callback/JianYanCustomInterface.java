// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.callback;

import android.content.Context;

/** A click on a custom view of the login page. */
public interface JianYanCustomInterface {
    void onClick(Context context);
}
