/*
 * Holds the response to an auto show configuration request. A wrapper carries one Result, whose
 * lists nest Brand, Present (with its Info items) and RedPackageInfo entries. These classes only
 * hold data and contain no logic.
 */
package com.misaza.datalibrary.data.reponse

class AutoShowConfigInfoResponse(
    val result: Result
) {
    /**
     * Only redPacketInfo is a MutableList, so callers can change it in place while the other lists
     * stay read-only.
     */
    data class Result(
        val bannerList: List<String>,
        val brandList: List<Brand>,
        /**
         * 车展ID
         */
        val id: Int,
        val onlineNum: String,
        val presentList: List<Present>,
        val title: String,
        val redPacketInfo: MutableList<RedPackageInfo>,
        /**
         * 鼓掌数
         */
        val realClapCntsCount: Int,
        val stepCnts: Int,
        val clapStatus: Int,
        val presentTitle: String,
        val cityId: Int,
        val beginTimeStamp: Long,
        val endTimeStamp: Long,
        val giftPrice: Int,
        val ticketPrice: String,
        val address: String
    )

    data class Brand(
        val id: Int,
        val logo: String,
        val name: String,
        val label: String
    )

    /**
     * A Present groups its Info entries under one title, and its price is kept as a String rather
     * than a number.
     */
    data class Present(
        val infoList: List<Info>,
        val price: String,
        val title: String,
        val subTitle: String,
        val type: Int,
    )

    data class Info(
        val img: String,
        val name: String
    )

    /**
     * Describes one entry of Result.redPacketInfo.
     */
    data class RedPackageInfo(
        val id:Int,
        val logo:String,
        val adPicUrl:String,

        val activityLink:String

    )
}
