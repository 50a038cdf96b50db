/*
 * Models a result holding applyId, sk and a nested TicketInfo record, whose fields are all
 * read-only except id.
 */
package com.misaza.datalibrary.data.reponse

data class ApplyAsynByTokenRespnse(
    val result: Result
) {
    data class Result(
        val ticketInfo: TicketInfo,
        val applyId: String,
        val sk: String
    )

    data class TicketInfo(
        val applyId: String,
        val brandId: String,
        val cityId: Int,
        var id : String,
        val periodsId: Int,
        val phone: String,
        val receive: Int,
        val status: Int,
        val ticketCode: Long
    )
}
