/*
 * Immutable data classes wrap one Result of Int fields under the response's result property.
 */
package com.misaza.datalibrary.data.reponse

data class AutoShowIntentionSaveResponse(
    val result: Result
) {
    data class Result(
        val applyId: Int,
        val brandId: Int,
        val deleteTag: Int,
        val id: Int,
        val periodsId: Int,
        val styleId: Int,
        val userId: Int
    )
}
