/*
 * Wraps a single Int onlineNum inside a nested Result data class.
 */
package com.misaza.datalibrary.data.reponse

data class AutoShowOnlineNumResponse(
    val result: Result
) {
    data class Result(
        val onlineNum: Int
    )
}
