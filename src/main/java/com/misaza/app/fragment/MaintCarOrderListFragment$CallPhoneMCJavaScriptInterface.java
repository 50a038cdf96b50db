package com.misaza.app.fragment;

import android.webkit.JavascriptInterface;

public class MaintCarOrderListFragment$CallPhoneMCJavaScriptInterface {
    final MaintCarOrderListFragment fragment;

    public MaintCarOrderListFragment$CallPhoneMCJavaScriptInterface(MaintCarOrderListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The annotation exposes this method to page script as AndroidHandler.callPhone().
     */
    @JavascriptInterface
    public void callPhone() {
        this.fragment.showCallDialog();
    }
}
