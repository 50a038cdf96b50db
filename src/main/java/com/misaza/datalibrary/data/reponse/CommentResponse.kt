/*
 * Wraps a single CommentEntity record under a result field.
 */
package com.misaza.datalibrary.data.reponse

data class CommentResponse(
    val result:CommentEntity
)
