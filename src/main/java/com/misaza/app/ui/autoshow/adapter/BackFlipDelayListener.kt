/*
 * Chains one animation to the next: when the watched animation ends, it starts the held animator
 * after a fixed delay. The other callbacks do nothing.
 */
package com.misaza.app.ui.autoshow.adapter

import android.animation.Animator
import android.animation.ObjectAnimator

class BackFlipDelayListener(
    private val animator: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // 第一阶段完成后延迟300毫秒开始第二阶段动画
        animator.startDelay = 300
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {}
}
