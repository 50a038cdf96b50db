/*
 * Implements the CircleTextProgressbar listener interface for callers that need one but act on no
 * progress value.
 */
package com.misaza.app.ui.content.video

import com.misaza.app.widget.CircleTextProgressbar

class ProgressListener : CircleTextProgressbar.ProgressListener {
    override fun onProgress(id: Int, progress: Int) {
        // Progress updates are ignored.
    }
}
