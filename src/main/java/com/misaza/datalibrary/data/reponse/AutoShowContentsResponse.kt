/*
 * Models a response holding a list of content items, each with author details, counters, cover
 * size and a nested list of attached file records; the classes only carry data and have no
 * behavior.
 */
package com.misaza.datalibrary.data.reponse

/**
 * Only result is a var, so the whole list can be replaced after construction, while each Result
 * and TContentFileDto keeps its fields fixed once built.
 */
data class AutoShowContentsResponse(
        var result: List<Result>
) {
    /**
     * Properties typed Any are non-null values of no fixed type, so readers must check or cast
     * them before use; the generated equals and copy cover every listed property.
     */
    data class Result(
            val auditDt: String,
            val auditDtTime: Long,
            val authorHeadImg: String,
            val authorId: Int,
            val authorName: String,
            val authorPhone: String,
            val browseNum: Int,
            val carList: Any,
            val categoryList: Any,
            val cityList: Any,
            val contentType: Int,
            val coverHeight: Double,
            val coverPic: Any,
            val coverUrl: String,
            val coverWidth: Double,
            val dealerList: Any,
            val dislikeNum: Int,
            val id: Int,
            val intro: String,
            val labelList: Any,
            val likeFlag: Int,
            val likeNum: Int,
            val link: String,
            val overTime: Int,
            val periodsList: Any,
            val picListSize: Int,
            val recommendList: Any,
            val shareLink: Any,
            val sort: Int,
            val status: Any,
            val tArticle: Any,
            val tContentFileDtoList: List<TContentFileDto>,
            val title: String
    )

    /**
     * Each file record holds a contentId next to its own id, and keeps two separate video id
     * strings beside its URL.
     */
    data class TContentFileDto(
            val aliVideoId: String,
            val contentId: Int,
            val fileInfo: String,
            val fileName: String,
            val fileUrl: String,
            val id: Any,
            val resourceId: Any,
            val ykVideoId: String
    )
}
