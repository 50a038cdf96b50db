/*
 * Holds one content item with its cover, author, counts, files, cars and labels, nesting
 * ContentFile, SimpleCarInfo, TContentExtendDto and FindContentEntity bean lists.
 */
package com.misaza.app.db.model

import com.misaza.datalibrary.data.entity.FindContentEntity

/**
 * Every parameter has a default, so it can be built with no arguments; three fields are nullable
 * and may hold null despite their defaults.
 */
data class ContentResult(
        var id: Int = 0,
        var title: String = "",
        var intro: String = "",
        var coverUrl: String = "",
        var coverWidth: Double = 0.0,
        var coverHeight: Double = 0.0,
        var authorId: Int = 1,
        var authorName: String = "",
        var authorHeadImg: String = "",
        var authorPhone: String = "",
        var contentType: Int = 16,
        var browseNum: Int = 0,
        var link: String = "",
        var coverPic: String = "",
        var tContentFileDtoList: List<ContentFile>? = emptyList(),
        var picListSize: Int = 0,
        val isTop: Int = 0,
        val isEssence: Int = 0,
        val recCarInfoDtoList: List<SimpleCarInfo> = emptyList(),
        val coverImgList: List<TContentExtendDto>? = emptyList(),
        var labelList: List<FindContentEntity.LabelListBean> = emptyList(),
        var carList: List<FindContentEntity.CarListBean> = emptyList(),
        val pubDateTxt: String? = ""
) {
}
