/*
 * Switches the comment submit button's look as the watched text changes: a gray background with
 * gray text while the text is empty, and a red background with white text otherwise.
 */
package com.misaza.app.ui.content

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import com.misaza.app.R
import com.misaza.app.databinding.LayoutContentCommentBinding

class ContentTextWatcher internal constructor(
    private val binding: LayoutContentCommentBinding,
    private val activity: FindPictureCommentActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // TextUtils.isEmpty treats both null and zero-length text as empty, so clearing the field
        // puts the button back in its gray state.
        if (TextUtils.isEmpty(s)) {
            binding.submitButton.setBackgroundResource(R.drawable.shape_gray_f5_14_corner)
            binding.submitButton.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.gray_BA, null))
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.shape_red_14_corner)
            binding.submitButton.setTextColor(Color.WHITE)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
