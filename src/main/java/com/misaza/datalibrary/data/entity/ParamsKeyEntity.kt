/*
 * Mutable holders for a keyed response: ResponseBean.result carries the kv and key strings,
 * ResponseHeaderBean carries status, message, timing and a cityId parameter, and stack-trace and
 * paging details sit beside them. None is a data class, and every reference property starts as
 * null.
 */
package com.misaza.datalibrary.data.entity

class ParamsKeyEntity {
    var response: ResponseBean? = null
    /**
     * StackTraceBean and PageInfoBean are declared inside ResponseBean, yet these fields are held
     * at the top level, not under response.
     */
    var stackTrace: ResponseBean.StackTraceBean? = null
    var responseHeader: ResponseHeaderBean? = null
    var pageInfo: ResponseBean.PageInfoBean? = null


    class ResponseBean {
        var result: ResultBean? = null

        class ResultBean {
            var kv: String? = null
            var key: String? = null
        }

        class StackTraceBean {
            var errorStack: Any? = null
        }

        class PageInfoBean {
            /**
             * A flag that is never set stays false, the same as an explicit false.
             */
            var isFirstPage: Boolean = false
            var isHasNextPage: Boolean = false
            var isHasPreviousPage: Boolean = false

            //总页数
            var pages: Int = 0
            //总共数量
            var total: Int = 0

            //大小
            var size: Int = 0
            var startRow: Int = 0
            var endRow: Int = 0

            var pageSize: Int = 0//每页几个元素
            var prePage: Int = 0//上一页
            var nextPage: Int = 0//下一页
            var isLastPage: Boolean = false
            var pageNum: Int = 0
        }
    }

    class ResponseHeaderBean {
        var message: String? = null
        var status: Int = 0
        var qtime: Int = 0
        var timestamp: Long = 0
        var errors: Any? = null
        /**
         * Null until set; cityId sits one level down, so reading it needs a null check on params.
         */
        var params: ParamsBean? = null

        class ParamsBean {
            var cityId: Int = 0
        }
    }
}
