/*
 * Hides the circle text view once the animation this listener is attached to ends, looking the
 * view up in the given activity.
 */
package com.misaza.app.ui.content.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView
import com.misaza.app.R

class CircleTextHideListener(private val activity: VideoActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.findViewById<TextView>(R.id.tv_video_content_circle).visibility = View.GONE
    }
}
