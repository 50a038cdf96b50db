/*
 * Models a search response as a non-null list of SelfMediaEntity records.
 */
package com.misaza.datalibrary.data.reponse

data class SearchSelfMediaResultResponse(
    val result: List<SelfMediaEntity>
) {
    /**
     * Only followStatus is a var, so it can be changed in place after parsing while every other
     * field stays fixed.
     */
    data class SelfMediaEntity(
        val browseNum: Int,
        val contentNum: Int,
        val coverUrl: String,
        var followStatus: Int,
        val headImg: String,
        val id: Int,
        val influence: Any,
        val intro: String,
        val likeNum: Int,
        val name: String,
        val phone: String,
        val roleId: Int,
        val roleName: Any,
        val h5Url: String
    )
}
