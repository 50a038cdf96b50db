/*
 * Holds one nested result made of three strings: picture URL, state, detail URL.
 */
package com.misaza.datalibrary.data.reponse

data class BoxInfoResponse(val result: Result) {
    data class Result(
        val picUrl: String,
        val state: String,
        val detailUrl: String)
}
