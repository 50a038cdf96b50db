/*
 * Holds five constant string keys for comment-related values, each with its own distinct text.
 */
package com.misaza.app.ui.comment

object CommentArgs {
    const val argComment = "arg-comment"
    const val argCommentCurrentId = "arg-comment-current-id"
    const val argCommentFormMsg = "arg-comment-form-msg"
    const val argCommentId = "arg-comment-id"
    const val argOptUserId = "arg-opt-user-id"
}
