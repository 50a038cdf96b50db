package com.misaza.app.ui.web

import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import com.misaza.app.MainActivity
import com.misaza.app.R
import com.misaza.app.ui.content.SelfMediaWebFragment
import com.misaza.app.util.ImageLoader

class SelfMediaWebJsBridge(fragment: SelfMediaWebFragment) : WebJsBridge2(fragment) {

    private val fragment2: SelfMediaWebFragment = fragment

    /**
     * 设置自媒体作者信息
     *
     * @param name       作者名
     * @param headImg    作者头像
     * @param statusType 关注状态，1-已关注
     */
    @JavascriptInterface
    fun setAuthorData(
        name: String,
        headImg: String,
        statusType: Int,
        pageType: Int
    ) {
        if (fragment2.activity?.isDestroyed == true) {
            return
        }

        fragment2.activity?.runOnUiThread {
            fragment2.pageType = pageType
            if (statusType == 2) {
                fragment2.mBinding.tvTopFollow.visibility = View.GONE
            }
            fragment2.updateFollowButton(statusType)

            fragment2.statusType = statusType
            fragment2.isFollowed = statusType == 1

            ImageLoader.getInstance().loadUrlCentered(fragment2.activity, headImg, fragment2.mBinding.ivTopAvatar)
            fragment2.mBinding.tvTopName.text = name
        }
    }

    /**
     * 设置作者关注状态
     */
    @JavascriptInterface
    fun authorFollowStatus(status: Int) {
        fragment2.activity?.runOnUiThread { fragment2.updateFollowButton(status) }
    }

    /**
     * 上报事件统计
     */
    @JavascriptInterface
    fun initTracking(eventKey: String, eventKeyValueJson: String) {
        fragment2.activity?.runOnUiThread { fragment2.reportStatistic(eventKey, eventKeyValueJson) }
    }

    @JavascriptInterface
    fun setHeaderHeight(height: Int) {
        fragment2.mContentTopHeight = (height + fragment2.resources.getDimensionPixelSize(R.dimen.dimen_size_44dp))
    }

    /**
     * 跳转到首页
     */
    @JavascriptInterface
    fun toHomePage() {
        fragment2.startActivity(
            Intent(fragment2.activity, MainActivity::class.java)
                .putExtra("index", 0)
        )
    }
}
