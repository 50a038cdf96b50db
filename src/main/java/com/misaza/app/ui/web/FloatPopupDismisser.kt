/*
 * Serves as a view click handler that hides the floating popup, its close icon and the circular
 * progress bar. The clicked view is passed along but never read. When the user is not logged in,
 * it also stores today's date through SpUtils under UiConstants.ARTICLE_FLOAT.
 */
package com.misaza.app.ui.web

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.misaza.app.R
import com.misaza.app.ui.UiConstants
import com.misaza.app.util.DateUtils
import com.misaza.app.util.SpUtils
import com.misaza.app.widget.CircleTextProgressbar

/**
 * 关闭悬浮的弹框
 */
class FloatPopupDismisser(private val activity: ArticleContentActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        hidePopup(view)
    }

    private fun hidePopup(v: View) {
        activity.findViewById<ConstraintLayout>(R.id.web_article_content_pop).visibility =
            View.GONE
        activity.findViewById<ImageView>(R.id.ctp_article_circle_close).visibility = View.GONE
        activity.findViewById<CircleTextProgressbar>(R.id.ctp_web_article_circle).visibility =
            View.GONE
        // Logged-in users get no record, so only guests have the dismissal day saved, formatted
        // with the yyyy-MM-dd pattern.
        if (!activity.isLoggedIn) {
            SpUtils.putString(UiConstants.ARTICLE_FLOAT, DateUtils.formatNow("yyyy-MM-dd"))
        }
    }
}
