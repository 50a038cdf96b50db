/*
 * Lets page scripts drive the author header of SelfMediaWebActivity: author name, avatar, follow
 * state, header height, event reports and a jump to the home screen. JavascriptInterface methods
 * run on a WebView thread, not the main thread. For that reason, every view and field update
 * except the header height is posted with runOnUiThread.
 */
package com.misaza.app.ui.web

import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import com.misaza.app.MainActivity
import com.misaza.app.R
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.util.ImageLoader

class SelfMediaWebActivityJsBridge(activity: SelfMediaWebActivity) : WebJsBridge(activity) {

    private val selfMediaActivity: SelfMediaWebActivity = activity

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
        // The destroyed check runs before the work is posted, so a destroyed activity gets no UI
        // updates.
        if (selfMediaActivity.isDestroyed) {
            return
        }

        selfMediaActivity.runOnUiThread {
            selfMediaActivity.authorId = authorId
            // pageMode 2 hides the top follow button, and only pageMode 1 marks the author as
            // followed.
            if (pageMode == 2) {
                selfMediaActivity.mBinding.tvSelfMediaTopFollow.visibility = View.GONE
            }
            selfMediaActivity.updateFollowButton(pageMode)

            selfMediaActivity.pageMode = pageMode
            selfMediaActivity.isFollowed = pageMode == 1

            ImageLoader.getInstance().loadUrlCentered(selfMediaActivity, headImg, selfMediaActivity.mBinding.ivSelfMediaTopAvatar)
            selfMediaActivity.mBinding.tvSelfMediaTopName.text = name
        }
    }

    /**
     * 设置作者关注状态
     */
    @JavascriptInterface
    fun authorFollowStatus(pageMode: Int) {
        selfMediaActivity.runOnUiThread { selfMediaActivity.updateFollowButton(pageMode) }
    }

    /**
     * 上报事件统计
     */
    @JavascriptInterface
    fun initTracking(eventKey: String, eventKeyValueJson: String) {
        selfMediaActivity.runOnUiThread { selfMediaActivity.reportEvent(eventKey, eventKeyValueJson) }
    }

    @JavascriptInterface
    fun setHeaderHeight(height: Int) {
        // Adds the pixel size of the 44dp dimension to the page-reported height. For example, 100
        // + 132 (44dp at density 3) gives 232.
        selfMediaActivity.mContentTopHeight = (height + selfMediaActivity.resources.getDimensionPixelSize(R.dimen.dimen_size_44dp))
    }

    /**
     * 跳转到首页
     */
    @JavascriptInterface
    fun toHomePage() {
        // The "index" extra of 0 tells MainActivity which tab to open.
        selfMediaActivity.startActivity(
            Intent(selfMediaActivity, MainActivity::class.java)
                .putExtra("index", 0)
        )
    }
}
