/*
 * Plain data holders for a content search result: an outer response wraps a nullable list of
 * content entries, and each entry nests file, car-model and cover-extension records.
 */
package com.misaza.datalibrary.data.reponse

/**
 * Because result is nullable, callers must handle null as well as an empty list.
 */
class SearchContentListResponse(
      val result :  List<ContentResult>?
) {
    /**
     * Most fields are var and can change after construction; isTop and isEssence hold Int flags,
     * not Boolean.
     */
    data class ContentResult(
    //内容ID
        var id :Int,
    //内容标题
        var title :String,
    //内容简介
        var intro :String,
    //封面图片
        var coverUrl :String,
        //原图的宽度
        var coverWidth :Double,
    //原图的高度
        var coverHeight :Double,
    //作者的ID
        var authorId :Int,
    //作者名称
        var authorName :String,
    //作者的头像
        var authorHeadImg :String,
    //作者的手机号
        var authorPhone :String,
    //内容类型
        var contentType :Int,
    //内容浏览数
        var browseNum :Int,
    //链接
        var link :String,
    //封面图
        var coverPic :String,
    //内容文件列表，可为null
        var tContentFileDtoList :List<ContentFile>?,
    //图片个数
        var picListSize :Int,
    //是否置顶
        val isTop :Int,
    //是否精华
        val isEssence :Int,
    //车型集合
        val recCarInfoDtoList :List<SimpleCarInfo>,
    //封面图片扩展信息
        val coverImgList:List<TContentExtendDto>?,
    val pubDateTxt : String?)

    data class ContentFile(
        val id: Int,
    //文件名称
        val fileName: String,
    //文件内容
        val fileInfo: String,
    //文件地址
        val fileUrl: String)

    /**
     * referPrice is a String, so callers must parse it before doing arithmetic.
     */
    data class SimpleCarInfo(
        val csId: Int,
        val csName: String,
        val csPicUrl: String,
//        参考价格
        val referPrice: String)

    /**
     * contentId links this extension record to a ContentResult id.
     */
    data class TContentExtendDto(val contentId: Int,
        val dataDesc:String)
}
