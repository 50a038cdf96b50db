/*
 * Groups a search hint with the top banner and top icon ad lists.
 */
package com.misaza.datalibrary.data.reponse

import com.misaza.datalibrary.data.entity.AdEntity

data class AdWrapper(
    //搜索栏提示语

    val searchHintText: String,
    val topBannerList: List<AdEntity>,
    //图标广告位
    val topIconList: List<AdEntity>
)
