/*
 * Ends the back face's exit turn. It hides the back layout, shows the front again and starts the
 * held animator, which in OnLineAdapter turns the front from -90 to 0 degrees.
 */
package com.misaza.app.ui.autoshow.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.misaza.app.R

class FlipToFrontListener(
    private val holder: OnLineAdapter.OnLineViewHolder,
    private val animator: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // 翻转回正面
        holder.containerView.findViewById<ConstraintLayout>(R.id.cl_back).visibility = View.GONE
        holder.containerView.findViewById<ConstraintLayout>(R.id.cl_front).visibility = View.VISIBLE
        // The front starts turning 50 ms after the faces are swapped.
        animator.startDelay = 50
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
