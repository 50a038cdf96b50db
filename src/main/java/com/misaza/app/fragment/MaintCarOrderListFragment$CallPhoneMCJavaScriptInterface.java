package com.misaza.app.fragment;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public class MaintCarOrderListFragment$CallPhoneMCJavaScriptInterface {
    final MaintCarOrderListFragment fragment;

    public MaintCarOrderListFragment$CallPhoneMCJavaScriptInterface(MaintCarOrderListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The annotation exposes this method to page script as AndroidHandler.callPhone(). Script calls
     * arrive on the WebView's own thread, so the dialog is shown on the main thread.
     */
    @JavascriptInterface
    public void callPhone() {
        new Handler(Looper.getMainLooper()).post(this.fragment::showCallDialog);
    }
}
