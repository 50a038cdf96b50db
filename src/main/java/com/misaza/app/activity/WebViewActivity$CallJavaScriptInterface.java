package com.misaza.app.activity;

import android.webkit.JavascriptInterface;

public class WebViewActivity$CallJavaScriptInterface {

  final WebViewActivity activity;

  public WebViewActivity$CallJavaScriptInterface(WebViewActivity activity) {
    this.activity = activity;
  }

  @JavascriptInterface
  public void callPhone() {
    activity.runOnUiThread(activity::showCallDialog);
  }
}
