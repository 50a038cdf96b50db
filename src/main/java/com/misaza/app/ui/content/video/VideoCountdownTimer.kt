/*
 * One-shot countdown over millis with one-second ticks that do no work; at the end it marks the
 * activity's countdown finished.
 */
package com.misaza.app.ui.content.video

import android.os.CountDownTimer

class VideoCountdownTimer(private val millis: Long,private val activity: VideoActivity) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        activity.setCountdownFinished(true)
        // Finish is reported only while the activity is resumed. The flag above is set in either
        // case.
        if (activity.isActivityResumed()) {
            VideoActivity.reportFinishStatic(activity)
        }
    }
}
