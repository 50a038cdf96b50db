package com.misaza.app.ui.content.video

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import com.misaza.app.R
import com.misaza.app.databinding.LayoutContentCommentBinding

/**
 * Keeps the fragment's mComment in step with the input and styles the submit button gray when
 * empty, red otherwise.
 */
internal class CommentTextWatcher(private val binding: LayoutContentCommentBinding, private val fragment: VideoPlayerFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null and empty text are both treated as empty, so mComment never becomes "null".
        if (TextUtils.isEmpty(s)) {
            binding.submitButton.setBackgroundResource(R.drawable.shape_gray_f5_14_corner)
            binding.submitButton.setTextColor(ResourcesCompat.getColor(fragment.resources, R.color.gray_BA, null))
            fragment.mComment = ""
        } else {
            fragment.mComment = s.toString()
            binding.submitButton.setBackgroundResource(R.drawable.shape_red_14_corner)
            binding.submitButton.setTextColor(Color.WHITE)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
