/*
 * Wraps a list of CommentEntity records under a result field.
 */
package com.misaza.datalibrary.data.reponse

data class CommentListResponse(
    val result:List<CommentEntity>
)
