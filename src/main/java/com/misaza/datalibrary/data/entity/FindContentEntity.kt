/*
 * Holds one content item as nested Kotlin classes, either an article or a picture set, with its
 * author, counters, cover, labels, linked cars, attached files and adverts. Result carries all
 * item fields and points to the smaller nested classes for each part. Only LabelListBean is also a
 * Room table, so labels can be stored apart from the rest of the item.
 */
package com.misaza.datalibrary.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Its only state is one Result; every other nested class is reached through Result's fields.
 */
class FindContentEntity(val result: Result) {
    /**
     * Per contentType, 1 means an article, whose body sits in tArticle.dataDesc, and 2 means a
     * picture set; lists typed List<*> give no element type, so items must be cast before use.
     */
    data class Result(
            var shareLink: String,
            var id: Int,//正文id
            var title: String,//正文标题
            var intro: String = "",//正文简介
            var coverUrl: String,//封面图
            var sharePic: String,//分享图
            var coverWidth: Int, //封面宽
            var coverHeight: Int,//封面高
            var authorId: Int,//作者id
            var authorName: String,//作者名
            var pubDateTxt: String,//作者发布时间
            var followStatus: Int,//关注状态
            var authorHeadImg: String,//作者头像
            var authorPhone: String,//作者电话
            var status: Int,//正文状态
            var contentType: Int,//正文类型 1.文章 2.图集
            var likeNum: Int,//点赞数量
            var likeFlag: Int, //点赞状态
            var dislikeNum: Int,//不喜欢数量
            var browseNum: Int,//浏览数量
            var shareNum: Int, //分享数量
            var auditDt: String,//审核时间
            var link: String,//链接地址
            var tArticle: Article,//文章内容
            var coverPic: CoverPicBean,//封面信息
            var picListSize: Int,//图片数量
            var categoryList: List<*>,//频道
            var labelList: List<LabelListBean>,//标签
            var cityList: List<*>,//城市
            var periodsList: List<*>,//期标签
            var dealerList: List<*>, //经销商信息
            var carList: List<CarListBean>,//车型信息
            var recommendList: List<*>,//关联内容
            var tContentFileDtoList: List<TContentFileDtoListBean>,//评论图片
            var recAdvertInfoList: List<RecAdvertInfoList>,//广告管理
            var commentNum: Int, //评论数量
            var authorUrl: String,
            var isEssence: Int //是否为精华   1是不是2是
    )

    /**
     * Each instance is one advert entry despite the plural name; fields typed Any must still be
     * non-null.
     */
    data class RecAdvertInfoList(
            val advertType: Int,
            val auditDt: String,
            val auditUser: Any,
            val coverUrl: String,
            val createDt: Any,
            val editDt: Any,
            val id: Int,
            val adId: Int,
            val linkUrl: String,
            val name: String,
            val resourceId: Int,
            val status: Any,
            val title: String
    )

    /**
     * dataPid and dataUrl are typed Any, so they accept any value except null.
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

    /**
     * contentId ties this body text back to its item.
     */
    data class Article(
            var id: Int,
            var contentId: Int, //内容ID
            var dataDesc: String//文章内容
    )

    @Entity
    data class LabelListBean(
            @PrimaryKey(autoGenerate = true)
            var labelDataId: Int?,
            @Ignore
            var id: Int?,
            @Ignore
            var contentId: Int,
            @Ignore
            var dataType: Int,//4.新闻标签 21.城市 35.期
            var dataId: Int,//55期，20标签
            var dataDesc: String,//标签名
            @Ignore
            var dataPid: Any,
            @Ignore
            var dataUrl: Any
    )

    /**
     * Keeps just the car model's dataId.
     */
    data class CarListBean(
            var dataId: Int
    )

    /**
     * A plain class rather than a data class, so equality is by reference and there is no copy().
     */
    class TContentFileDtoListBean(
            var id: Int,
            var contentId: Int,
            var fileName: String,
            var fileInfo: String,
            var fileUrl: String,
            val height: Int,
            val width: Int,
            var previewUrl: String,
            var duration: Double
    )
}
