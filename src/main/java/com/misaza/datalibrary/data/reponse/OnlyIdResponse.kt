/*
 * Response model whose result is a single Long, nothing else.
 */
package com.misaza.datalibrary.data.reponse

data class OnlyIdResponse(
    val result: Long
)
