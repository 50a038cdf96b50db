/*
 * Runs the same one-second countdown for AutoShowingFragment, passing each tick to tickCountdown.
 * On finish it hides the remaining-time caption and sets the time text to a registration-ended
 * label, colored through getGrayColorOf because the fragment's color field is private.
 */
package com.misaza.app.ui.autoshow.fragment

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.misaza.app.R

class AutoShowingCountdownTimer internal constructor(private val millis: Long, private val fragment: AutoShowingFragment) : CountDownTimer(millis, 1000) {

    override fun onFinish() = with(fragment) {
        requireView().findViewById<TextView>(R.id.textViewRemaining).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvJoinGroupRemainingTime).text = "报名已结束"
        requireView().findViewById<TextView>(R.id.tvJoinGroupRemainingTime).setTextColor(getGrayColorOf())
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.tickCountdown(millisUntilFinished)
    }
}
