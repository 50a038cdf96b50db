package com.misaza.datalibrary.data.reponse

/**
 * Carries both adId and id; nothing here ties them together.
 */
data class AdInfoList(
    //广告id
    val adId: Int,
    val id: Int,
    //广告位置
    val location: Int,
    //广告类型
    val advertType: Int,
    //广告名称
    val name: String,
    //标题
    val title: String,
    //封面图
    val coverUrl: String,
    //跳转链接
    val linkUrl: String
)
