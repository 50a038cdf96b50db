package com.misaza.app.ui.autoshow

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer

/**
 * Nothing is prepared before drawing; releasing only clears the field the danmaku holds.
 */
class DanmakuCallback internal constructor() : BaseCacheStuffer.Proxy() {
    override fun prepareDrawing(danmaku: BaseDanmaku, isSdkInsert: Boolean) {}
    override fun releaseResource(danmaku: BaseDanmaku) {
        // Drop the reference the danmaku still holds once it is released
        danmaku.tag = null
    }
}
