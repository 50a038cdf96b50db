/*
 * Exposes a response whose result holds text fields and an Int update flag, plus isSuccess, which
 * checks the header status. The setter of response is private, so it can only be assigned inside
 * this class. The header class keeps every params field as Any?, except the paging and plat Ints.
 */
package com.misaza.datalibrary.data.entity

class VersionEntity : BaseEntity() {

    /**
     * 响应头中表示成功的状态码
     */
    val SUCCESS_CODE :Int = 200

    /**
     * True only when a header exists and its status equals SUCCESS_CODE: status 200 gives true,
     * while status 500 or a null header gives false.
     */
    val isSuccess: Boolean
        get() = responseHeader != null && responseHeader?.status == SUCCESS_CODE

    var response: ResponseBean? = null
        private set

    class ResponseBean {

        var result: ResultBean? = null

        class ResultBean {

            /**
             * Non-null Int with a default of 0, so a missing value reads the same as 0.
             */
            var update: Int = 0
            var downLoad: String? = null
            var ok: String? = null
            var platform: String? = null
            var desc: String? = null
            var version: String? = null
            var cancel: String? = null
            var title: String? = null
        }
    }

    class ResponseHeaderBean {

        var qtime: Int = 0
        var errors: Any? = null
        var message: String? = null
        var status: Int = 0
        var timestamp: Long = 0
        var params: ParamsBean? = null

        class ParamsBean {

            /**
             * Any? accepts a value of any shape, so callers must cast these fields before use.
             */
            var token: Any? = null
            var equipment: Any? = null
            var ip: Any? = null
            var versionStr: Any? = null
            var sourceId: Any? = null
            var cityId: Any? = null
            var areaId: Any? = null
            var version: Any? = null
            var depotId: Any? = null
            var userId: Any? = null
            var pageSize: Int = 0
            var standby: Any? = null
            var deviceDescribe: Any? = null
            var deviceToken: Any? = null
            var pageIndex: Int = 0
            var plat: Int = 0
            var location: Any? = null
        }
    }
}
