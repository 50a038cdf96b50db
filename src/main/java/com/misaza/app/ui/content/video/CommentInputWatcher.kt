/*
 * Restyles the comment submit button on every text change: a gray background with gray text while
 * the input is empty, and a red background with white text once it holds any character. Only
 * onTextChanged acts; the two other callbacks do nothing.
 */
package com.misaza.app.ui.content.video

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import com.misaza.app.R
import com.misaza.app.databinding.LayoutContentCommentBinding

class CommentInputWatcher(private val binding: LayoutContentCommentBinding, private val fragment: VideoCommentFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // TextUtils.isEmpty is true for null as well as for zero length, so a null sequence also
        // gets the gray style.
        if (TextUtils.isEmpty(s)) {
            binding.submitButton.setBackgroundResource(R.drawable.shape_gray_f5_14_corner)
            binding.submitButton.setTextColor(
                ResourcesCompat.getColor(
                    fragment.resources,
                    R.color.gray_BA,
                    null
                )
            )
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.shape_red_14_corner)
            binding.submitButton.setTextColor(Color.WHITE)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
