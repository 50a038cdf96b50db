package com.misaza.app.ui.web

import com.blankj.a_2
import com.misaza.app.widget.CircleTextProgressbar

/**
 * Logs each progress value only; the max argument is not used.
 */
class ProgressLogger : CircleTextProgressbar.ProgressListener {
    override fun onProgress(
        max: Int,
        progress: Int,
    ) {
        a_2.l("当前进度$progress")
    }
}
