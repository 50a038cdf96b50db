/*
 * Supplies the danmaku engine with a parser whose parse always returns an empty Danmakus
 * collection.
 */
package com.misaza.app.ui.autoshow

import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

class DanmakuParser internal constructor() : BaseDanmakuParser() {
    protected override fun parse(): IDanmakus {
        return Danmakus()
    }
}
