/*
 * Back steps through the web history first. Once none is left, it starts MainActivity and
 * finishes. onPageLoaded does nothing here.
 */
package com.misaza.app.web_container

import android.content.Intent
import com.misaza.app.MainActivity

/**
 * 开屏广告的网页。SplashActivity 打开它后就结束了，所以离开网页时进入首页。
 * 视图由 SplashWebActivity_ViewBinding 绑定，分享按钮不响应点击。
 */
class SplashWebActivity : WebActivity() {

    override fun onPageLoaded() {
    }

    override fun onBackPressed() {
        if (wvContainer?.canGoBack() == true) {
            wvContainer?.goBack()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
