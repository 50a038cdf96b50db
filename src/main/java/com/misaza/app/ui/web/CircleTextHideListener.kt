/*
 * Removes the floating circle text view from the layout once an attached animation finishes.
 */
package com.misaza.app.ui.web

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView
import com.misaza.app.R

/**
 * 悬浮的TextView隐藏动画监听
 */
class CircleTextHideListener(private val activity: ArticleContentActivity) :
    AnimatorListenerAdapter() {

    /**
     * Acts only at the animation's end, so the view stays visible while animating.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.findViewById<TextView>(R.id.tv_web_article_circle).visibility = View.GONE
    }
}
