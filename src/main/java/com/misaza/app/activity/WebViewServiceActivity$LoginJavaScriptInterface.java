package com.misaza.app.activity;

import android.content.Intent;
import android.webkit.JavascriptInterface;

public class WebViewServiceActivity$LoginJavaScriptInterface {

  final WebViewServiceActivity activity;

  public WebViewServiceActivity$LoginJavaScriptInterface(WebViewServiceActivity activity) {
    this.activity = activity;
  }

  @JavascriptInterface
  public void callPhone() {
    activity.handler.post(new Runnable() {
      @Override
      public void run() {
        activity.showCallDialog();
      }
    });
  }

  @JavascriptInterface
  public void needLogin() {

    activity.handler.post(new Runnable() {
      @Override
      public void run() {
        // 防止短时间内重复打开登录页
        if (!activity.loginEnabled) {
          return;
        }

        activity.loginEnabled = false;

        Intent intent = new Intent(activity.mContext, LoginActivity.class);

        activity.startActivityForResult(intent, 10001);

        activity.handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            activity.loginEnabled = true;
          }
        }, 1000);

      }
    });

  }
}
