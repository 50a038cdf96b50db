/*
 * Immutable data classes for a result that holds an isSide flag and a list of periods, with each
 * Period holding its own list of Dynamic entries. The nesting runs from Result to Period to
 * Dynamic, and each class gains generated equals, hashCode and copy.
 */
package com.misaza.datalibrary.data.entity

data class PeriodsListEntity(
        val result: Result
) {

    data class Result(
            val isSide: Int,
            val periods: List<Period>
    )

    /**
     * Every Period field is a non-null type with no default, so all must be supplied at
     * construction; beginTime, endTime, surplusTime and ticketCode are Long while the other
     * numbers are Int.
     */
    data class Period(
            val activityType: Int,
            val address: String,
            val beginTime: Long,
            val displayTime: String,
            val dynamicList: List<Dynamic>,
            val endTime: Long,
            val giftPrice: Int,
            val isDynamic: Int,
            val isShow: Int,
            val periodsId: Int,
            val status: Int,
            val surplusTime: Long,
            val ticketCode: Long,
            val ticketResult: Int,
            val title: String,
            val welfare: List<Int>,
            val cityId: Int,
            val headImage: String,
            val onlineNum: Int,
            val periodsAfterAdvert:String


    )

    data class Dynamic(
            val content: String,
            val guideType: Int,
            val link: String,
            val msgType: Int,
            val periodsId: Int
    )
}
