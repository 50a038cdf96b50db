/*
 * Carries a required list of HomeBannerEntity.HomeBanner items inside the result wrapper.
 */
package com.misaza.datalibrary.data.entity

data class MyAdResponse(
    val result: AdWrapper
) {
    data class AdWrapper(
        val adInfoList: List<HomeBannerEntity.HomeBanner>
    )
}
