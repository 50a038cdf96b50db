/*
 * Holds a result of Int fields for each content kind plus a Long queryTime.
 */
package com.misaza.datalibrary.data.reponse

data class QueryContentStateResponse(
    val result: Result
) {
    data class Result(
        val biubiubiu: Int,
        val dynomicInfo: Int,
        val programme: Int,
        val queryTime: Long,
        val video: Int
    )
}
