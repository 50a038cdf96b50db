package com.misaza.app.ui.content.video

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import com.misaza.app.R
import com.misaza.app.databinding.LayoutContentCommentBinding

/**
 * Toggles the submit button between gray and red styling as the comment text empties or fills.
 */
class CommentTextWatcher(private val binding: LayoutContentCommentBinding,val activity: VideoActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // TextUtils.isEmpty is also true for null, so s.toString() below never sees null.
        if (TextUtils.isEmpty(s)) {
            binding.submitButton.setBackgroundResource(R.drawable.shape_gray_f5_14_corner)
            binding.submitButton.setTextColor(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.gray_BA,
                    null
                )
            )
            // An empty input still reaches audioFocusRequest, with "" in place of the text.
            VideoActivity.audioFocusRequest(activity, "")
        } else {
            VideoActivity.audioFocusRequest(activity, s.toString())
            binding.submitButton.setBackgroundResource(R.drawable.shape_red_14_corner)
            binding.submitButton.setTextColor(Color.WHITE)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
