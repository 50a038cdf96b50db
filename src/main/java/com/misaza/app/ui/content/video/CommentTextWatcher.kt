package com.misaza.app.ui.content.video

import android.content.res.Resources
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import com.misaza.app.R
import com.misaza.app.databinding.LayoutContentCommentBinding

/**
 * Toggles the submit button between gray and red styling as the comment text empties or fills,
 * and hands the text to the screen that keeps it: the video activity or the player fragment.
 */
class CommentTextWatcher private constructor(
    private val binding: LayoutContentCommentBinding,
    private val resources: () -> Resources,
    private val onComment: (String) -> Unit
) : TextWatcher {

    constructor(binding: LayoutContentCommentBinding, activity: VideoActivity) :
            this(binding, { activity.resources }, { VideoActivity.updateComment(activity, it) })

    /**
     * Keeps the fragment's commentText in step with the input.
     */
    internal constructor(binding: LayoutContentCommentBinding, fragment: VideoPlayerFragment) :
            this(binding, { fragment.resources }, { fragment.commentText = it })

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // TextUtils.isEmpty is also true for null, so s.toString() below never sees null, and an
        // empty input hands on "" in place of the text.
        if (TextUtils.isEmpty(s)) {
            binding.submitButton.setBackgroundResource(R.drawable.shape_gray_f5_14_corner)
            binding.submitButton.setTextColor(
                ResourcesCompat.getColor(
                    resources(),
                    R.color.gray_BA,
                    null
                )
            )
            onComment("")
        } else {
            onComment(s.toString())
            binding.submitButton.setBackgroundResource(R.drawable.shape_red_14_corner)
            binding.submitButton.setTextColor(Color.WHITE)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
