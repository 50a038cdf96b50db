/*
 * Lets page scripts drive the author header of SelfMediaWebFragment, matching the activity bridge
 * but built on WebJsBridge2. All activity access goes through fragment.activity with ?. calls. As
 * a result, posted UI work is silently skipped when the fragment has no activity. UI updates are
 * posted with runOnUiThread because JavascriptInterface methods run on a WebView thread.
 */
package com.misaza.app.ui.web

import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import com.misaza.app.MainActivity
import com.misaza.app.R
import com.misaza.app.ui.content.SelfMediaWebFragment
import com.misaza.app.util.ImageLoader

class SelfMediaWebJsBridge(fragment: SelfMediaWebFragment) : WebJsBridge2(fragment) {

    private val selfMediaFragment: SelfMediaWebFragment = fragment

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
        // Only a destroyed activity returns here. A null activity passes the check, but the
        // ?.runOnUiThread below then does nothing.
        if (selfMediaFragment.activity?.isDestroyed == true) {
            return
        }

        selfMediaFragment.activity?.runOnUiThread {
            // The author id stored on the fragment is taken from the pageType argument.
            selfMediaFragment.authorId = pageType
            // statusType 2 hides the top follow button, and only statusType 1 marks the author as
            // followed.
            if (statusType == 2) {
                selfMediaFragment.mBinding.tvTopFollow.visibility = View.GONE
            }
            selfMediaFragment.updateFollowButton(statusType)

            selfMediaFragment.statusType = statusType
            selfMediaFragment.isFollowed = statusType == 1

            ImageLoader.getInstance().loadUrlCentered(selfMediaFragment.activity, headImg, selfMediaFragment.mBinding.ivTopAvatar)
            selfMediaFragment.mBinding.tvTopName.text = name
        }
    }

    /**
     * 设置作者关注状态
     */
    @JavascriptInterface
    fun authorFollowStatus(status: Int) {
        selfMediaFragment.activity?.runOnUiThread { selfMediaFragment.updateFollowButton(status) }
    }

    /**
     * 上报事件统计
     */
    @JavascriptInterface
    fun initTracking(eventKey: String, eventKeyValueJson: String) {
        selfMediaFragment.activity?.runOnUiThread { selfMediaFragment.reportStatistic(eventKey, eventKeyValueJson) }
    }

    @JavascriptInterface
    fun setHeaderHeight(height: Int) {
        // Adds the pixel size of the 44dp dimension to the page-reported height. For example, 100
        // + 132 (44dp at density 3) gives 232.
        selfMediaFragment.mContentTopHeight = (height + selfMediaFragment.resources.getDimensionPixelSize(R.dimen.dimen_size_44dp))
    }

    /**
     * 跳转到首页
     */
    @JavascriptInterface
    fun toHomePage() {
        // The Intent uses the fragment's activity as its context and asks MainActivity for index
        // 0.
        selfMediaFragment.startActivity(
            Intent(selfMediaFragment.activity, MainActivity::class.java)
                .putExtra("index", 0)
        )
    }
}
