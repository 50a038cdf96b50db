/*
 * Counts how often a guide animation repeats and, when the animation ends, hides the Lottie guide
 * view and its mask and saves the "shortVideoGuide" flag if that count is three. The counter is a
 * Ref.IntRef shared with whoever created this listener. onAnimationRepeat increments it and
 * onAnimationEnd reads it.
 */
package com.misaza.app.ui.content.video

import android.animation.Animator
import android.view.View
import com.blankj.ALog
import com.airbnb.lottie.LottieAnimationView
import com.misaza.app.R
import com.misaza.app.util.SpUtils
import kotlin.jvm.internal.Ref

internal class GuideAnimatorListener(private val counter: Ref.IntRef, private val fragment: VideoPlayerFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        ALog.d("anim onAnimationStart")
    }

    override fun onAnimationEnd(animation: Animator?) {
        ALog.d("anim onAnimationEnd")
        // Hide the guide once the animation has repeated three times
        if (counter.element == 3) {
            // requireView throws if the fragment has no view when the animation ends.
            fragment.requireView().findViewById<LottieAnimationView>(R.id.lottie_short_video_guide).visibility = View.GONE
            fragment.requireView().findViewById<View>(R.id.view_short_video_mask)!!.visibility = View.GONE
            SpUtils.putBoolean2("shortVideoGuide", true)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        ALog.d("anim onAnimationCancel")
    }

    override fun onAnimationRepeat(animation: Animator?) {
        ALog.d("anim onAnimationRepeat")
        // The end check matches exactly 3, so a count that has passed 3 by the end leaves the
        // guide showing.
        counter.element++
    }
}
