/*
 * Wraps the creator entries of a list response.
 */
package com.misaza.datalibrary.data.reponse

/**
 * 达人响应数据
 */
data class CreatorListResponse(val result: List<CreatorEntity>) {
    /**
     * followStatus is a var, so it can be changed in place.
     */
    data class CreatorEntity(val id: Int, val name: String, val headImg: String, val influence: String, var followStatus: Int, val contentNum: Int, val likeNum: Int, val h5Url: String)
}
