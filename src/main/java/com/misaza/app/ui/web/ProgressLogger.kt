package com.misaza.app.ui.web

import com.blankj.ALog
import com.misaza.app.widget.CircleTextProgressbar

/**
 * Logs each progress value only; the max argument is not used.
 */
class ProgressLogger : CircleTextProgressbar.ProgressListener {
    override fun onProgress(
        max: Int,
        progress: Int,
    ) {
        ALog.d("当前进度$progress")
    }
}
