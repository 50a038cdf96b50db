/*
 * Banner list reply whose result may be null; entries are immutable.
 */
package com.misaza.datalibrary.data.entity

data class ContentBannerListResponse(val result: List<ContentBannerEntity>?) {
    data class ContentBannerEntity(val contentId: Int, val contentType: Int, val adId: Int, val link: String, val picUrl: String, val title: String)
}
