/*
 * Ticks once a second with the remaining milliseconds for the activity to render. When time runs
 * out, it sets loopRunning and then schedules a room refresh.
 */
package com.misaza.app.ui.live

import android.os.CountDownTimer

class LiveCountDownTimer(millisInFuture: Long, private val activity: LiveActivity) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        activity.renderCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        activity.loopRunning = true
        activity.scheduleRoomRefresh()
    }
}
