/*
 * Models a content-list response whose nullable result list holds ContentResult items.
 * ContentResult doubles as a Room entity: only dataId, id, title, contentType and labelList become
 * columns, with labelList stored through FindContentLabelConverter, while every @Ignore field
 * lives only in memory. Equality and hashing use id alone.
 */
package com.misaza.datalibrary.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.misaza.datalibrary.data.reponse.SearchContentListResponse
import com.misaza.datalibrary.data.roomconverter.FindContentLabelConverter

data class ContentListResponse(
    val result: List<ContentResult>?
) {

    /**
     * With autoGenerate, a dataId left at 0 lets Room assign the key on insert, so many rows may
     * share one id.
     */
    @Entity
    @TypeConverters(FindContentLabelConverter::class)
    data class ContentResult constructor(
        @PrimaryKey(autoGenerate = true)
        var dataId: Int = 0,//仅用于Db
        var id: Int = 0,
        var title: String = "",
        @Ignore var test: String = "",
        @Ignore var intro: String = "",
        @Ignore var coverUrl: String = "",
        @Ignore var coverWidth: Double = 0.0,
        @Ignore var coverHeight: Double = 0.0,
        @Ignore var authorId: Int = 1,
        @Ignore var authorName: String = "",
        @Ignore var authorHeadImg: String = "",
        @Ignore var authorPhone: String = "",
        @Ignore var publishType: Int = 0,
        @Ignore var followStatus: Int = 0,
        var contentType: Int = 16,
        @Ignore var browseNum: Int = 0,
        @Ignore var likeNum: Int = 0,
        @Ignore var link: String = "",
        @Ignore var coverPic: String = "",
        @Ignore var tContentFileDtoList: List<SearchContentListResponse.ContentFile>? = mutableListOf(),
        @Ignore var picListSize: Int = 0,
        @Ignore val isTop: Int = 0,
        @Ignore val isEssence: Int = 0,
        @Ignore val recCarInfoDtoList: List<SimpleCarInfo> = mutableListOf(),
        @Ignore val coverImgList: List<TContentExtendDto>? = mutableListOf(),
        var labelList: List<FindContentEntity.LabelListBean>? = mutableListOf(),
        @Ignore var carList: List<FindContentEntity.CarListBean>? = mutableListOf(),
        @Ignore var recAuthorRank: MutableList<RecAuthorRank.Result>? = null,
        @Ignore val pubDateTxt: String? = "",
        @Ignore val adId: Int = 0, //是否为广告内容
        @Ignore var recPhotoInfoList: MutableList<ContentResult>? = null
    ) {
        // Two results are equal when they have the same id
        override fun equals(other: Any?): Boolean {
            other as ContentResult
            return this.id == other.id
        }

        // Returning id keeps hashing consistent with equals; an item with id 42 hashes to 42
        // whatever its dataId or title, so sets and map keys collapse items sharing an id.
        override fun hashCode(): Int {
            return id
        }
    }

    data class SimpleCarInfo(
        val csId: Int,
        val csName: String,
        val csPicUrl: String,
        val referPrice: String
    )

    /**
     * Element type of coverImgList, likewise kept only in memory.
     */
    data class TContentExtendDto(
        val contentId: Int,
        val dataDesc: String
    )
}
