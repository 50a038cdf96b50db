/*
 * Reply to posting a comment, holding the resulting CommentEntity as non-null result.
 */
package com.misaza.datalibrary.data.reponse

data class PostContentCommentResponse(
    val result: CommentEntity
)
