/*
 * Extends the shared JavaScript bridge with article-page calls that pass header height, follow and
 * like state, rankings and tracking events into ArticleContentActivity. Every call except
 * setHeaderHeight is posted to the UI thread before it touches the activity.
 */
package com.misaza.app.ui.web

import android.webkit.JavascriptInterface

import com.misaza.app.R

/**
 * 文章内容页
 */
class ArticleWebJsBridge(private val articleActivity: ArticleContentActivity) : WebJsBridge(articleActivity) {


    /**
     * 设置头部高度
     */
    @JavascriptInterface
    fun setHeaderHeight(headerHeight: Int) {
        // The threshold is the page's header height plus 44dp in pixels. For example, a header of
        // 300 on a density-3 screen gives 300 + 132 = 432.
        articleActivity.scrollThreshold = headerHeight + articleActivity.resources.getDimensionPixelSize(R.dimen.dimen_size_44dp)
    }

    /**
     * 自媒体作者关注状态通知
     */
    @JavascriptInterface
    fun authorFollowStatus(data: Int){
        articleActivity.runOnUiThread {
            articleActivity.updateFollowButton(data)
        }
    }

    /**
     * 自媒体明星榜单
     */
    @JavascriptInterface
    fun openAutherRank(id: Int){
        articleActivity.runOnUiThread {
            articleActivity.openSelfMediaRanking(id)
        }
    }

    @JavascriptInterface
    fun initTracking(eventKey:String,eventKeyValueJson:String){
        articleActivity.runOnUiThread {
            articleActivity.reportStatisticEvent(eventKey,eventKeyValueJson)
        }
    }

    @JavascriptInterface
    fun addMiaozhenEvent(position:Int,data:Int){
        articleActivity.runOnUiThread {
            articleActivity.updateContentVisibility(position,data)
        }
    }

    @JavascriptInterface
    fun articleLikeStatus(position:Int,data:Int){
        articleActivity.runOnUiThread {
            // Only data reaches updateLikeState; position is not passed on.
            articleActivity.updateLikeState(data)
        }
    }

}
