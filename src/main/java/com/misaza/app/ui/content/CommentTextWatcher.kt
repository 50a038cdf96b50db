/*
 * Restyles a comment form's submit button as the user types: a gray background with gray text
 * while the field is empty, a red background with white text otherwise. Only onTextChanged does
 * anything; the other two callbacks are no-ops.
 */
package com.misaza.app.ui.content

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import com.misaza.app.R
import com.misaza.app.databinding.LayoutContentCommentBinding

/**
 * fragment is read only for its resources, to resolve the gray text color.
 */
class CommentTextWatcher(private val binding: LayoutContentCommentBinding, val fragment: FindViewPictureCommentFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    // Submit button looks disabled while the comment is empty and active once text is entered.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // TextUtils.isEmpty is true for null or zero-length text, so clearing the field restores
        // the gray look.
        if (TextUtils.isEmpty(s)) {
            binding.submitButton.setBackgroundResource(R.drawable.shape_gray_f5_14_corner)
            binding.submitButton.setTextColor(ResourcesCompat.getColor(fragment.resources, R.color.gray_BA, null))
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.shape_red_14_corner)
            binding.submitButton.setTextColor(Color.WHITE)

        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
