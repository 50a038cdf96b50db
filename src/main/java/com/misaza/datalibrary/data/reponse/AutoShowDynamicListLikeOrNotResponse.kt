/*
 * Holds a like result; its counts and clap status are mutable vars.
 */
package com.misaza.datalibrary.data.reponse

data class AutoShowDynamicListLikeOrNotResponse(val result: Result){
    data class Result(val code: Int, val msg: String,var realClapCntsCount: Int,var stepCnts: Int,var clapStatus: Int)
}
