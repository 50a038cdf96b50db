/*
 * Counts down a given number of milliseconds in one-second steps for AutoShowInfoFragment and
 * passes each remaining time to its updateCountDownText. On finish it hides the remaining-time
 * caption and replaces the time text with a registration-closed label in the fragment's gray
 * color.
 */
package com.misaza.app.ui.autoshow.fragment

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.misaza.app.R

class AutoShowInfoCountdownTimer internal constructor(private val millis: Long, private val fragment: AutoShowInfoFragment) : CountDownTimer(millis, 1000) {

    override fun onFinish() = with(fragment) {
        requireView().findViewById<TextView>(R.id.textViewRemaining).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvJoinGroupRemainingTime).text = "报名已截止"
        requireView().findViewById<TextView>(R.id.tvJoinGroupRemainingTime).setTextColor(grayColor)
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.updateCountDownText(millisUntilFinished)
    }
}
