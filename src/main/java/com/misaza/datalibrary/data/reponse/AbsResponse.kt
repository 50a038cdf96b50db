/*
 * Wraps any payload with a status header and paging details.
 */
package com.misaza.datalibrary.data.reponse

/**
 * 通用的数据结构
 */
data class AbsResponse<T>(
    val responseHeader: Header,
    val response: T,
    val pageInfo: PageInfo
) {
    /**
     * True only when the header status is 200 and the payload is non-null; for example, status 404
     * gives false.
     */
    fun isSuccess(): Boolean {
        return responseHeader != null && responseHeader.status == 200 && response != null
    }

    data class Header(
        val status: Int,
        val message: String,
        val timestamp: Long
    )

    data class PageInfo(
        val pageNum: Int,
        val pageSize: Int,
        val hasNextPage: Boolean,
        val nextPage: Int,
        val firstPage: Boolean,
        val lastPage: Boolean
    )
}
