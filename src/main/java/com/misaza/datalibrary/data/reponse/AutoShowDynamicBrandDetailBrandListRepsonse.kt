/*
 * Immutable data classes for a brand-list response. The top-level object wraps one Result, whose
 * list holds ListBean entries, each carrying image, video and cover links plus one nested tag
 * object.
 */
package com.misaza.datalibrary.data.reponse

data class AutoShowDynamicBrandDetailBrandListRepsonse(
    val result: Result
) {
    /**
     * One periodsId covers the whole list, while each entry carries its own periodsDictCode
     * string.
     */
    data class Result(
        val list: List<ListBean>,
        val periodsId: Int
    )

    data class ListBean(
        val brandId: Int,
        val id: Int,
        val imgLink: String,
        val localUrl: String,
        val masterBrandId: Int,
        val modelId: Int,
        val periodsDictCode: String,
        val sort: Int,
        val styleId: Int,
        val title: String,
        val videoImageUrl: String,
        val aliVideoUrl: String,
        val coverUrl : String,
        val autoshowPeriodsBrandProgrammeTagVo: AutoshowPeriodsBrandProgrammeTagVo
    ) {
        data class AutoshowPeriodsBrandProgrammeTagVo(
            val id: Int,
            val brandProgrammeTagName: String
        )
    }
}
