/*
 * Runs when a card's last flip stage ends and moves the sequence forward in the adapter. It marks
 * the finished position as flipped, sets the next position's Allowed flag and calls
 * notifyItemChanged for it, so that card's rebind starts its own flip. Positions other than 0, 1
 * and 2 change nothing.
 */
package com.misaza.app.ui.autoshow.adapter

import android.animation.Animator

class FlipCompleteListener(
    private val position: Int,
    private val adapter: OnLineAdapter
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // 动画结束后的逻辑处理
        when (position) {
            0 -> {
                adapter.firstFlipped = true
                adapter.secondFlipAllowed = true
                adapter.notifyItemChanged(1) // 通知第二项可以开始动画了
            }

            1 -> {
                adapter.secondFlipped = true
                adapter.thirdFlipAllowed = true
                adapter.notifyItemChanged(2) // 通知第三项可以开始动画了
            }

            // Position 2 is the last card in the sequence, so no other row is rebound here.
            2 -> {
                adapter.thirdFlipped = true
                adapter.thirdFlipAllowed = true
            }

        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
