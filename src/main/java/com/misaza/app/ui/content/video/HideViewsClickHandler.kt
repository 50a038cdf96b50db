/*
 * Click handler that hides the content pop-up, its close icon and the circular progress bar. For a
 * user who is not logged in, it also stores today's date under the VIDEO_FLOAT key.
 */
package com.misaza.app.ui.content.video

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.misaza.app.R
import com.misaza.app.ui.UiConstants
import com.misaza.app.util.DateUtils
import com.misaza.app.util.SpUtils
import com.misaza.app.widget.CircleTextProgressbar

class HideViewsClickHandler(private val activity: VideoActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.findViewById<ConstraintLayout>(R.id.video_content_content_pop).visibility=View.GONE
        activity.findViewById<ImageView>(R.id.ctp_video_circle_close).visibility=View.GONE
        activity.findViewById<CircleTextProgressbar>(R.id.ctp_video_content_circle).visibility=View.GONE
        // The date is written only for a user who is not logged in; a logged-in user only has the
        // views hidden.
        if (!VideoActivity.checkLoggedIn(activity)){
            activity.also {
                SpUtils.putString(UiConstants.VIDEO_FLOAT, DateUtils.formatNow("yyyy-MM-dd"))
            }
        }
    }
}
