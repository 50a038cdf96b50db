/*
 * Immutable value types nest into one tree: a wrapper holds a Result, which may carry one
 * GroupInfo and a list of SimpleAutoShowInfo entries, with no behaviour beyond generated
 * data-class members.
 */
package com.misaza.datalibrary.data.reponse

data class AutoShowDataResponse(
    val result: Result
) {
    /**
     * Both fields are nullable, so a missing group or list is distinct from an empty list.
     */
    data class Result(
        val groupInfo: GroupInfo?,

        val resultList: List<SimpleAutoShowInfo>?
    )

    /**
     * Flags and times are raw Ints and Longs, and nothing here checks their values or their
     * ordering.
     */
    data class SimpleAutoShowInfo(
        val addressKey: String,
        val addressValue: String,
        val id: Int,
        val picUrl: String,
        val timeKey: String,
        val timeValue: String,
        val titleKey: String,
        val titleValue: String,
        val isDynamic:Int,
        val beginTime:Long,
        val endTime:Long,
        val isShow:Int
    )

    data class GroupInfo(
        val brandId: Int,
        val brandName: String,
        val brandNum: Int,
        val createTime: Long,
        val endTime: Long,
        val fictitious: Int,
        val groupId: Int,
        val groupResult: Int,
        val id: Int,
        val isShow: Int,
        val logo: String,
        val people: Int,
        val showBrandName: String,
        val status: Int,
        val periodsId: Int,
    )
}
