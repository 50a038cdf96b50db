/*
 * Clap result carrying status, code, message, and two counts typed as String rather than numbers.
 */
package com.misaza.datalibrary.data.reponse

data class ClapStateResponse(val result: Result) {
    data class Result(
            val clapStatus: Int, val code: Int, val msg: String,
            val realClapCntsCount: String, val stepCnts: String
    )
}
