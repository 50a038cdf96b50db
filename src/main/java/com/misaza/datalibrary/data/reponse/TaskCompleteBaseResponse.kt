/*
 * Models a server reply made of three parts: a header, a payload of any type T, and paging data.
 * The header carries status, message, timestamp and the echoed request parameters. isSuccess tells
 * whether the payload can be used.
 */
package com.misaza.datalibrary.data.reponse

data class TaskCompleteBaseResponse<T>(val responseHeader: Header,
                                       val response: T,
                                       val pageInfo:PageInfo) {

    data class Header(
            val status: Int,
            val message: String,
            val timestamp: Long,
            val params: params
    )

    data class params(
            val dataId: String,
            val isQuery: Int,
            val kv: String,
            val taskCode: String,
            val tcsign: String,
            val tctimestamp: String,
            val token: String
    )

    data class PageInfo(
            val pageNum: Int,
            val pageSize: Int,
            val hasNextPage: Boolean,
            val nextPage: Int,
            val firstPage: Boolean,
            val lastPage: Boolean
    )

    /**
     * True only when the status is 200 and the payload is non-null, so a 200 reply with a null
     * response still counts as a failure.
     */
    fun isSuccess():Boolean{
        // the header may still be missing when the object was filled by reflection
        return responseHeader != null && responseHeader.status == 200 && response !=null
    }
}
