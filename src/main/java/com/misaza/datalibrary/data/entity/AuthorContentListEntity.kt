/*
 * Data classes modelling a list of author content items, each with nested cover picture, category,
 * label and file records; they carry no logic beyond the equals, hashCode, copy and toString that
 * Kotlin generates.
 */
package com.misaza.datalibrary.data.entity

/**
 * result is a read-only List here, though each Result's fields are mutable vars.
 */
data class AuthorContentListEntity(
    val result: List<Result>
) {

    /**
     * Any-typed fields such as likeNum accept any non-null value and need a cast before use;
     * star-projected lists yield elements only as Any?.
     */
    data class Result(
        var id: Int,
        var title: String,
        var intro: String,
        var coverUrl: String,
        var authorId: Int,
        var authorName: String,
        var authorHeadImg: String,
        var authorPhone: String,
        var status: Int,
        var contentType: Int,
        var likeNum: Any,
        var dislikeNum: Any,
        var browseNum: Int,
        var auditDt: String,
        var link: String,
        var tArticle: Any,
        var coverPic: CoverPicBean,
        var categoryList: List<CategoryListBean>,
        var labelList: List<LabelListBean>,
        var cityList: List<*>,
        var periodsList: List<*>,
        var dealerList: List<*>,
        var carList: List<*>,
        var recommendList: List<*>,
        var tContentFileDtoList: List<TContentFileDtoListBean>
    )

    /**
     * The three beans below share identical fields but are distinct types, so equal values across
     * them never compare equal.
     */
    data class CoverPicBean(
        var id: Int,
        var contentId: Int,
        var dataType: Int,
        var dataId: Int,
        var dataDesc: String,
        var dataPid: Any,
        var dataUrl: Any
    )

    data class CategoryListBean(
        var id: Int,
        var contentId: Int,
        var dataType: Int,
        var dataId: Int,
        var dataDesc: String,
        var dataPid: Any,
        var dataUrl: Any
    )

    data class LabelListBean(
        var id: Int,
        var contentId: Int,
        var dataType: Int,
        var dataId: Int,
        var dataDesc: String,
        var dataPid: Any,
        var dataUrl: Any
    )

    data class TContentFileDtoListBean(
        var id: Int,
        var contentId: Int,
        var fileName: Any,
        var fileInfo: String,
        var fileUrl: String,
        var resourceId: Any
    )
}
