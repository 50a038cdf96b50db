/*
 * Implements the share callbacks with empty bodies, so the start, result, error and cancel of a
 * share are all ignored.
 */
package com.misaza.app.ui.autoshow

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class AutoShowBeforeShareListener internal constructor() : UMShareListener {
    override fun onResult(platform: SHARE_MEDIA) {}
    override fun onStart(platform: SHARE_MEDIA) {}
    override fun onError(platform: SHARE_MEDIA, t: Throwable) {}
    override fun onCancel(platform: SHARE_MEDIA) {}
}
