/*
 * Base class for serializable response entities: subclasses inherit a nullable response header,
 * and nested types describe paging and an error stack.
 */
package com.misaza.datalibrary.data.entity

import java.io.Serializable

open class BaseEntity : Serializable {
    /**
     * Starts as null, so callers must null-check it before reading status or message.
     */
    var responseHeader: ResponseHeaderBean? = null

    /**
     * The timestamp and qtime fields default to 0 when not supplied.
     */
    data class ResponseHeaderBean(
        var status: Int,
        var message: String,
        var params: Any,
        var errors: Any,
        var timestamp: Long = 0,
        var qtime: Int = 0
    )

    /**
     * Except for the four Boolean flags, all paging values are nullable strings, not numbers, so
     * they must be parsed before any arithmetic.
     */
    class PageInfoBean {
        var endRow: String? = null
        var isFirstPage: Boolean = false
        var isHasNextPage: Boolean = false
        var isHasPreviousPage: Boolean = false
        var isLastPage: Boolean = false
        var nextPage: String? = null
        var pageNum: String? = null
        var pageSize: String? = null
        var pages: String? = null
        var prePage: String? = null
        var size: String? = null
        var startRow: String? = null
        var total: String? = null
    }

    class StackTraceBean {
        var errorStack: Any? = null
    }
}
