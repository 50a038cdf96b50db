/*
 * Holds the bundle key under which comment data is passed.
 */
package com.misaza.app.ui.comment.fragment

object CommentArgs {
    const val dataKey = "comment_data"
}
