// Stand-in for China Unicom one-key login (com.sdk.*, no Maven artifact). Carrier sign-in cannot be had here:
// its login page is never shown, so no custom view on it is ever clicked.
package com.sdk.mobile.manager.login;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of the carrier's authorization page. */
public class CucWebView extends WebView {
    public CucWebView(Context context) {
        super(context);
    }

    public CucWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CucWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
