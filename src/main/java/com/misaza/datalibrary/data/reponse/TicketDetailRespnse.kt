/*
 * Nests the result, its period details and ad images as immutable value types under one response
 * class.
 */
package com.misaza.datalibrary.data.reponse

data class TicketDetailRespnse(val result: Result) {

    /**
     * ticketCode is a Long, so codes beyond Int range still fit.
     */
    data class Result(
        val periodsInfo: PeriodsInfo,
        val hasCarInfo: Int,
        val adImgList: List<AdImgList>,
        val ticketCode: Long)

    data class PeriodsInfo(
        val activityTimeStr: String,
        val address: String,
        val sharePic: String,
        val hasRedPacket: Int,
        val ticketPrice: Int,
        val groupBuyType: Int,
        val cityId: Int,
        val title: String
    )

    /**
     * Pairs an image address with its link.
     */
    data class AdImgList(
        val imgLink: String,
        val imgUrl: String
    )
}
