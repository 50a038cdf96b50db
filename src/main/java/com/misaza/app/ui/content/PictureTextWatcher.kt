package com.misaza.app.ui.content

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import com.misaza.app.R
import com.misaza.app.databinding.LayoutContentCommentBinding

class PictureTextWatcher(private val binding: LayoutContentCommentBinding, val fragment: FindViewPictureFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    // Keeps the fragment's comment text in sync and toggles the submit button's look.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null and "" both count as empty. Whitespace-only text is stored and activates the
        // button.
        if (TextUtils.isEmpty(s)) {
            binding.submitButton.setBackgroundResource(R.drawable.shape_gray_f5_14_corner)
            binding.submitButton.setTextColor(ResourcesCompat.getColor(fragment.resources, R.color.gray_BA, null))
            // Reset here so deleting all the text leaves no stale comment behind.
            fragment.commentDraft = ""
        } else {
            // Copies the whole field on every change, so commentDraft follows each keystroke.
            fragment.commentDraft = s.toString()
            binding.submitButton.setBackgroundResource(R.drawable.shape_red_14_corner)
            binding.submitButton.setTextColor(Color.WHITE)

        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
