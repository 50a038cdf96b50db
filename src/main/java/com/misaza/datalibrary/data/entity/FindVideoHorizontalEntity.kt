/*
 * Holds a nested, read-only data model: one wrapper with a list of results, each result carrying
 * its own lists of cover images, advert entries and file entries. The types only hold values. As
 * Kotlin data classes, they get value-based equality, hashing, copy and toString.
 */
package com.misaza.datalibrary.data.entity

/**
 * The list holds one Result per item. An empty list is a valid value, since nothing here checks
 * its size.
 */
data class FindVideoHorizontalEntity(
    val result: List<Result>
) {
    /**
     * Many fields are typed Any, so their shape is not fixed here and callers must check or cast
     * before use. Cover width and height are Double here but Int in TContentFileDto.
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
        val coverImgList: List<CoverImg>,
        val coverPic: Any,
        val coverUrl: String,
        val coverWidth: Double,
        val dealerList: Any,
        val dislikeNum: Int,
        val followStatus: Int,
        val id: Int,
        val intro: Any,
        val isEssence: Any,
        val isRecommend: Any,
        val isTop: Int,
        val labelList: Any,
        val likeFlag: Int,
        val likeNum: Int,
        val link: Any,
        val overTime: Int,
        val periodsList: Any,
        val picListSize: Int,
        val pubDateTxt: String,
        val publishType: Int,
        val recAdvertInfoList: List<RecAdvertInfo>,
        val recCarInfoDtoList: Any,
        val recommendList: Any,
        val shareLink: String,
        val shareNum: Int,
        val sort: Any,
        val status: Any,
        val tArticle: Any,
        val tContentFileDtoList: List<TContentFileDto>,
        val title: String,
        val topEndDt: Any,
        val topStartDt: Any
    )

    /**
     * Instances live in Result.coverImgList. The sort value is a plain Int, and nothing here
     * orders the list by it.
     */
    data class CoverImg(
        val contentId: Int,
        val dataDesc: String,
        val dataId: Int,
        val dataPid: Int,
        val dataType: Int,
        val dataUrl: Any,
        val id: Any,
        val sort: Int
    )

    /**
     * Entries of Result.recAdvertInfoList. Each carries its own id, auditDt and status, separate
     * from those of the enclosing Result.
     */
    data class RecAdvertInfo(
        val advertType: Int,
        val auditDt: String,
        val auditUser: Any,
        val coverUrl: String,
        val createDt: Any,
        val editDt: Any,
        val id: Int,
        val linkUrl: String,
        val name: String,
        val resourceId: Int,
        val status: Any,
        val title: String
    )

    /**
     * Entries of Result.tContentFileDtoList. Duration is a Double with no stated unit, and two
     * separate video id strings are kept side by side.
     */
    data class TContentFileDto(
        val aliVideoId: String,
        val contentId: Int,
        val duration: Double,
        val fileInfo: Any,
        val fileName: String,
        val fileUrl: String,
        val height: Int,
        val id: Any,
        val resourceId: Any,
        val width: Int,
        val ykVideoId: String
    )
}
