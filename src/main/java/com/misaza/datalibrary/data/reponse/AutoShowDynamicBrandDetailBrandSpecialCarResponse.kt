/*
 * Immutable Kotlin data classes that model one response body: a Result holding auctioned special
 * cars, head leader contacts and a group-buy block. Reading goes from result to auctionsCarInfo,
 * then to each car's imgList, periodsInfoVo and frontPriceInfoVo. The classes have no logic beyond
 * what Kotlin generates for data classes (equals, hashCode, toString, copy, componentN). Every
 * property is a val of a non-nullable type, so an instance can't be modified in place.
 */
package com.misaza.datalibrary.data.reponse

/**
 * The top-level wrapper, which always carries exactly one non-null Result.
 */
data class AutoShowDynamicBrandDetailBrandSpecialCarResponse(
    val result: Result
) {
    data class Result(
        val auctionsCarInfo: List<AuctionsCarInfo>,
        val headLeader: List<HeadLeader>,
        val groupBuyInfo: GroupBuyInfo
    )

    /**
     * One auctioned car. Its time fields mix types: beginTime is a String, while endTime,
     * createDt, updateDt and productionTime are Long, so they need different handling. Fields
     * typed Any, such as cityId, county and heighestBid, have no declared shape, and callers must
     * check their runtime type before using them.
     */
    data class AuctionsCarInfo(
        val appearColor: String,
        val appearName: String,
        val auctionsStatus: Int,
        val beginTime: String,
        val brandId: String,
        val brandName: String,
        val carAnnual: String,
        val cityId: Any,
        val cityName: String,
        val conditionDesc: String,
        val county: Any,
        val countyName: Any,
        val createDt: Long,
        val createId: Any,
        val decorateDesc: String,
        val deleteFlag: Int,
        val distributorId: Any,
        val distributorName: Any,
        val endTime: Long,
        val guidPrice: Int,
        val heighestBid: Any,
        val id: Int,
        val imgList: List<Img>,
        val interiorColor: String,
        val interiorName: String,
        val kilometre: String,
        val modelId: Int,
        val modelName: String,
        val onLookNum: Int,
        val otherReasons: String,
        val periodsId: Any,
        val periodsInfoVo: PeriodsInfoVo,
        val periodsTitle: Any,
        val frontPriceInfoVo: FrontPriceInfoVo,
        val productionTime: Long,
        val specialReason: String,
        val styleId: Int,
        val styleName: String,
        val tuaicount: Any,
        val updateDt: Long,
        val updateId: Any,
        val vinCode: String
    )

    /**
     * One entry of AuctionsCarInfo.imgList. This class doesn't order that list, so any use of sort
     * is left to the caller.
     */
    data class Img(
        val auctionsId: Int,
        val createDt: Long,
        val createId: Int,
        val deleteFlag: Int,
        val id: Any,
        val imgType: String,
        val imgTypeName: String,
        val imgUrl: String,
        val sort: Int,
        val updateDt: Long,
        val updateId: Int
    )

    /**
     * Here beginTime is a Long, unlike the String beginTime in AuctionsCarInfo.
     */
    data class PeriodsInfoVo(
        val auctionsId: Int,
        val beginTime: Long,
        val cityId: Int,
        val cityName: Any,
        val county: Int,
        val createDt: Long,
        val createId: Int,
        val deleteFlag: Int,
        val distributorId: Int,
        val distributorName: String,
        val endTime: Long,
        val id: Any,
        val periodsId: Int,
        val periodsTitle: String,
        val updateDt: Long,
        val updateId: Int
    )

    /**
     * Price figures for one car. Most are Int, but startPrice and discount are Strings. Nothing
     * ties nowPriceStr to nowPrice, so code that shows a price should consistently use one of
     * them.
     */
    data class FrontPriceInfoVo(
        val auctionNum: String,
        val auctionPrice: Int,
        val auctionsId: Int,
        val beginTime: Long,
        val createDt: Long,
        val createId: Int,
        val delayedTime: Int,
        val deleteFlag: Int,
        val discount: String,
        val endTime: Long,
        val fixedPrice: Int,
        val id: Any,
        val increasePrice: Int,
        val nowPrice: Int,
        val startPrice: String,
        val updateDt: Long,
        val countDownTime: Long,
        val updateId: Int,
        val nowPriceStr:String
    )

    /**
     * Brand and CurrentApply are nested here, so outside code names them as GroupBuyInfo.Brand and
     * GroupBuyInfo.CurrentApply. deadline and periodsTime are held as Strings.
     */
    data class GroupBuyInfo(
        val brandList: List<Brand>,
        val currentApply: List<CurrentApply>,
        val deadline: String,
        val groupActivityId: Int,
        val periodsTime: String,
        val title: String
    ) {
        data class Brand(
            val applyNum: Int,
            val bgPic: Any,
            val brandId: Int,
            val brandName: String,
            val groupNum: Int,
            val logo: String,
            val status: Int
        )

        data class CurrentApply(
            val msg: String
        )
    }

    /**
     * phone is a String, so leading zeros and symbols are kept as given.
     */
    data class HeadLeader(
        val empId: Int,
        val brandId: Int,
        val headUrl: String,
        val describe: String,
        val logo: String,
        val phone: String
    )
}
