/*
 * Wraps a response whose result is a single Int value.
 */
package com.misaza.datalibrary.data.reponse

data class ResultResponse(
    val result: Int
)
