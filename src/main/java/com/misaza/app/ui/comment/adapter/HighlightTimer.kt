/*
 * Sets a view's background to white when a countdown of startTime milliseconds ends; the
 * one-second ticks do nothing, so only onFinish has any effect.
 */
package com.misaza.app.ui.comment.adapter

import android.os.CountDownTimer
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.misaza.app.R
import com.misaza.app.MisaZaApplication

class HighlightTimer internal constructor(private val view: View, startTime: Long) :
    CountDownTimer(startTime, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        view.setBackgroundColor(
            ResourcesCompat.getColor(
                MisaZaApplication.getInstance().resources,
                R.color.white,
                null
            )
        )
    }
}
