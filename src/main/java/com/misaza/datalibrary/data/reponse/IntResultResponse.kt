/*
 * Wraps a single non-null Int result and nothing else.
 */
package com.misaza.datalibrary.data.reponse

data class IntResultResponse(
    val result: Int
)
