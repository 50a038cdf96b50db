/*
 * Bus event carrying one comment id as a mutable Long.
 */
package com.misaza.app.rxbus

data class CommentUpdateEvent(var commentId: Long)
