/*
 * Immutable nested data classes describe one response, whose result combines a group-buy section,
 * a list of red-packet entries and a special section. They only hold values.
 */
package com.misaza.datalibrary.data.reponse

/**
 * Every property is non-nullable and has no default, so each constructor call must supply all of
 * them.
 */
data class AutoShowInfoResponse(
    val result: Result
) {
    data class Result(
        val groupbuyInfo: GroupbuyInfo,
        val redPacketInfo: List<RedPackageInfo>,
        val specialInfo: SpecialInfo
    )

    /**
     * The deadline is a Long, whereas Special.endTime is a String, so the two times need different
     * handling.
     */
    data class GroupbuyInfo(
        val brandList: List<Brand>,
        val deadline: Long,
        val iconList: List<Icon>,
        val linkUrl: String,
        val listUrl: String,
        val periodsTime: String,
        val title: String
    )

    /**
     * Both this section and GroupbuyInfo use the same Icon type.
     */
    data class SpecialInfo(
        val listUrl: String,
        val iconList: List<Icon>,
        val specialList: List<Special>
    )

    data class Brand(
        val applyNum: Int,
        val bgPic: String,
        val brandId: Int,
        val brandName: String,
        val groupNum: Int,
        val needNum: Int,
        val logo: String,
        val status: Int,
        val detailUrl: String
    )

    data class Icon(
        val iconLogo: String,
        val iconText: String
    )

    /**
     * Prices are kept as strings, with nowPrice stored beside nowPriceStr, so these classes do no
     * numeric parsing.
     */
    data class Special(
        val auctionId: Int,
        val auctionImg: String,
        val auctionNum: Int,
        val auctionStatus: Int,
        val brandId: Int,
        val brandName: String,
        val distributorId: Int,
        val endTime: String,
        val modelId: Int,
        val modelName: String,
        val nowPrice: String,
        val nowPriceStr: String,
        val onLookNum: Int,
        val styleId: Int,
        val styleName: String,
        val detailUrl: String,
        val endTimeTitle: String,
        val startPriceStr: String
    )

    data class RedPackageInfo(
        val id: Int,
        val logo: String,
        val adPicUrl: String,
        val activityLink: String
    )
}
