/*
 * Ends the first half of a card flip. Once the front face has turned edge-on, it shows the back
 * layout, sets the front to GONE and starts the held animator that turns the back into view.
 */
package com.misaza.app.ui.autoshow.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.misaza.app.R

class FlipToBackListener(
    private val holder: OnLineAdapter.OnLineViewHolder,
    private val animator: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // 翻转到背面
        holder.containerView.findViewById<ConstraintLayout>(R.id.cl_back).visibility = View.VISIBLE
        holder.containerView.findViewById<ConstraintLayout>(R.id.cl_front).visibility = View.GONE
        // The faces are swapped before this start because a GONE back layout would rotate without
        // being seen.
        animator.start()
        // 启动第二阶段动画
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
