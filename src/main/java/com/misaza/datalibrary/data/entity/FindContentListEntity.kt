/*
 * Holds a list of content records; each record is a mutable data class carrying text, counts,
 * cover size and author details, with several nested collections typed only as Any.
 */
package com.misaza.datalibrary.data.entity

/**
 * Unlike Result, this wrapper is not a data class, so two instances compare equal only when they
 * are the same object.
 */
class FindContentListEntity(
    val result: List<Result>
){

    data class Result(
        var id: Int,
        var title: String,
        var intro: String,
        var coverUrl: String,
        var coverWidth: Double,
        var coverHeight: Double,
        var authorId: Int,
        var authorName: String,
        var authorHeadImg: String,
        var authorPhone: String,
        var status: Int,
        var contentType: Int,
        var likeNum: Int,
        var dislikeNum: Int,
        var browseNum: Int,
        var auditDt: String,
        var link: String,
        var tArticle: Any,
        var coverPic: Any,
        var categoryList: Any,
        var labelList: Any,
        var cityList: Any,
        var periodsList: Any,
        var dealerList: Any,
        var carList: Any,
        var recommendList: Any,
        var tContentFileDtoList: Any,
        var picListSize: Int,
        var overTime: Long
    )
}
