/*
 * Plain data holders that nest three levels deep: the outer object wraps ResultBeanX with msg and
 * code, which wraps ResultBean, which in turn holds TicketInfoBean. Every property has a default,
 * so each class can be built with no arguments.
 */
package com.misaza.datalibrary.data.entity

/**
 * Only this outer class is not a data class, so it gets no generated equals, hashCode or toString.
 */
class ObtainPriceSubmitResponse(
    var result: ResultBeanX? = null
) {

    data class ResultBeanX(
        var result: ResultBean? = null,
        var msg: String? = null,
        var code: Int = 0
    ) {

        data class ResultBean(
            var applyId: Int = 0,
            var weixin: Any? = null,
            var sk: String? = null,
            var weixinUrl: Any? = null,
            var ticketInfo: TicketInfoBean? = null
        ) {

            data class TicketInfoBean(
                var periodsId: Int = 0,
                var cityId: Int = 0,
                var carStyleId: Int = 0,
                var phone: Long = 0,
                var brandId: Int = 0,
                var name: Any? = null,
                var id: Int = 0,
                var ticketCode: Long = 0,
                var status: Int = 0
            )
        }
    }
}
