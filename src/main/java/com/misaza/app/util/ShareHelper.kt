/*
 * Builds share content for the Umeng social SDK and starts a share with it. shareMiniProgram wraps
 * a page URL in a WeChat mini program card and sends it straight to WeChat. shareWebPage sends a
 * web link card to whichever platform the caller names. Both skip the platform picker and report
 * the outcome through the given UMShareListener.
 */
package com.misaza.app.util

import android.app.Activity
import android.text.TextUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

object ShareHelper {
    /**
     * 分享小程序
     *
     * @param context        activity
     * @param miniCoverImg   封面图
     * @param url            分享链接
     * @param title          分享标题
     * @param description    分享描述
     * @param miniPagePath   小程序路径
     * @param shareListener  分享回调
     * @param originId       小程序原始id
     */
    fun shareMiniProgram(
            context: Activity,
            miniCoverImg: String,
            url: String,
            title: String?,
            description: String?,
            miniPagePath: String,
            shareListener: UMShareListener,
            originId: String = "YOUR_MINI_PROGRAM_ORIGIN_ID"
    ) {
        val miniProgram = UMMin(url)
                // 兼容低版本的网页链接
                .apply {
                    // 小程序消息封面图片
                    setThumb(UMImage(context, miniCoverImg))
                    // 小程序消息title
                    setTitle(title)
                    // 小程序消息描述
                    setDescription(description)
                    //小程序页面路径
                    setPath(miniPagePath)
                    // 小程序原始id,在微信平台查询
                    setUserName(originId)
                }
        // share() sends directly to WeChat without showing a platform board.
        ShareAction(context)
                .withMedia(miniProgram)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share()
    }

    fun shareWebPage(
            activity: Activity,
            shareMedia: SHARE_MEDIA,
            pic: String, url: String, title: String?, description: String?, shareListener: UMShareListener
    ) {
        val image = UMImage(activity, pic)
        val web = UMWeb(url)
        web.title = title
        web.setThumb(image)
        // A null or empty description is replaced with a single space, so the card always carries
        // a non-empty description.
        web.setDescription(if (TextUtils.isEmpty(description)) " " else description)

        // Unlike an open() call, share() goes straight to shareMedia.
        ShareAction(activity).setPlatform(shareMedia).withMedia(web).setCallback(shareListener).share()
    }
}
