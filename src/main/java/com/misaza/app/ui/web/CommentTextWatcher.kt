/*
 * Keeps the activity's reply draft in step with the comment input and restyles the submit button
 * on each text change. Empty text gives a gray background with gray text, and any other text gives
 * red with white text. Only onTextChanged does work, since the other two callbacks are empty.
 */
package com.misaza.app.ui.web

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import com.misaza.app.R
import com.misaza.app.databinding.LayoutContentCommentBinding

/**
 * 评论的TextWatcher
 */
class CommentTextWatcher(
    private val binding: LayoutContentCommentBinding,
    private val activity: ArticleContentActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null and empty input both take this branch, so the draft becomes an empty string rather
        // than null.
        if (s.isNullOrEmpty()) {
            binding.submitButton.setBackgroundResource(R.drawable.shape_gray_f5_14_corner)
            binding.submitButton.setTextColor(
                ResourcesCompat.getColor(
                    activity.resources, R.color.gray_BA, null
                )
            )
            activity.replyDraft = ""
        } else {
            activity.replyDraft = s.toString()
            binding.submitButton.setBackgroundResource(R.drawable.shape_red_14_corner)
            binding.submitButton.setTextColor(Color.WHITE)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
