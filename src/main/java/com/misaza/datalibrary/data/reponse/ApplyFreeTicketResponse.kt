/*
 * Models a response with three nested levels: Result carries code and msg alongside ResultX, which
 * holds applyId, sk and TicketInfo.
 */
package com.misaza.datalibrary.data.reponse

data class ApplyFreeTicketResponse(
    val result: Result
) {
    data class Result(
        val code: Int,
        val msg: String,
        val result: ResultX
    )

    data class ResultX(
        val applyId: Int,
        val sk: String,
        val ticketInfo: TicketInfo
    )

    /**
     * Unlike ApplyAsynByTokenRespnse.TicketInfo, ids and phone here are numeric while ticketCode
     * is a String.
     */
    data class TicketInfo(
        val applyId: Int,
        val brandId: Int,
        val carStyleId: Int,
        val cityId: Int,
        val id: Int,
        val periodsId: Int,
        val phone: Long,
        val receive: Int,
        val status: Int,
        val ticketCode: String
    )
}
