package com.misaza.app.ui.web

import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import com.misaza.app.MainActivity
import com.misaza.app.R
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.util.ImageLoader

class SelfMediaWebActivityJsBridge(activity: SelfMediaWebActivity) : WebJsBridge(activity) {

    private val activity2: SelfMediaWebActivity = activity

    /**
     * 设置自媒体作者信息
     *
     * @param name       作者名
     * @param headImg    作者头像
     */
    @JavascriptInterface
    fun setAuthorData(
        name: String,
        headImg: String,
        pageMode: Int,
        authorId: Int
    ) {
        if (activity2.isDestroyed) {
            return
        }

        activity2.runOnUiThread {
            activity2.authorId = authorId
            if (pageMode == 2) {
                activity2.mBinding.tvSelfMediaTopFollow.visibility = View.GONE
            }
            activity2.updateFollowButton(pageMode)

            activity2.pageMode = pageMode
            activity2.isFollowed = pageMode == 1

            ImageLoader.getInstance().loadUrlCentered(activity2, headImg, activity2.mBinding.ivSelfMediaTopAvatar)
            activity2.mBinding.tvSelfMediaTopName.text = name
        }
    }

    /**
     * 设置作者关注状态
     */
    @JavascriptInterface
    fun authorFollowStatus(pageMode: Int) {
        activity2.runOnUiThread { activity2.updateFollowButton(pageMode) }
    }

    /**
     * 上报事件统计
     */
    @JavascriptInterface
    fun initTracking(eventKey: String, eventKeyValueJson: String) {
        activity2.runOnUiThread { activity2.reportEvent(eventKey, eventKeyValueJson) }
    }

    @JavascriptInterface
    fun setHeaderHeight(height: Int) {
        activity2.mContentTopHeight = (height + activity2.resources.getDimensionPixelSize(R.dimen.dimen_size_44dp))
    }

    /**
     * 跳转到首页
     */
    @JavascriptInterface
    fun toHomePage() {
        activity2.startActivity(
            Intent(activity2, MainActivity::class.java)
                .putExtra("index", 0)
        )
    }
}
