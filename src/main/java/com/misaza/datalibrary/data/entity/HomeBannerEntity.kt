/*
 * Describes a home-screen payload: a single Result holds the banner, ad-centre, icon, main-stage
 * and floating lists, and the last two share one ad item type.
 */
package com.misaza.datalibrary.data.entity

data class HomeBannerEntity(
    val result: Result
) {

    /**
     * Three lists are non-null, but homeMainStageAdList and floatWin may be null, so callers must
     * handle null for those two.
     */
    data class Result(
        val homeAdvCentre: List<HomeAdvCentre>,
        val homeBanner: List<HomeBanner>,
        val topIconList: List<TopIcon>,
        val homeMainStageAdList: List<HomeMainStageAd>?,
        val floatWin: List<HomeMainStageAd>?
    )

    /**
     * Every property has a default, so TopIcon() builds with no arguments; the fields are var, so
     * changing one alters equals and hashCode.
     */
    data class TopIcon(
            var img: String?=null,
            var target_url: String?=null,
            var target_jump_url: String?=null,
            var target_type: Int=0,
            var title: String?=null
    )

    data class HomeAdvCentre(
            var id: Int = 0,//广告id
            var location: Int = 0,//广告位置
            var advertType: Int = 0, //广告类型
            var name: String? = null,//广告名称
            var title: String? = null,//广告标题
            var coverUrl: String? = null,//广告文件
            var resourceId: Int = 0,//资源id
            var linkUrl: String? = null,//资源连接
            var auditDt: String? = null //审核时间
    )

    /**
     * Holds the same fields as HomeAdvCentre plus adId.
     */
    data class HomeBanner(
        var id: Int = 0,//广告id
        var location: Int = 0,//广告位置
        var advertType: Int = 0, //广告类型
        var name: String? = null,//广告名称
        var title: String? = null,//广告标题
        var coverUrl: String? = null,//广告文件
        var resourceId: Int = 0,//资源id
        var linkUrl: String? = null,//资源连接
        var auditDt: String? = null, //审核时间
        var adId: Int = 0
    )

    /**
     * No property has a default or allows null, so every value must be given at construction.
     */
    data class HomeMainStageAd(
            val advertType: Int,
            val coverUrl: String,
            val id: Int,
            val linkUrl: String,
            val location: Int,
            val name: String,
            val resourceId: Int,
            val title: String)
}
