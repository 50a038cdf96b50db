package com.misaza.app.ui.web

import com.blankj.ALog
import com.misaza.app.widget.CircleTextProgressbar

/**
 * Logs each progress value only; the id argument is not used.
 */
class ProgressLogger : CircleTextProgressbar.ProgressListener {
    override fun onProgress(
        id: Int,
        progress: Int,
    ) {
        ALog.d("当前进度$progress")
    }
}
