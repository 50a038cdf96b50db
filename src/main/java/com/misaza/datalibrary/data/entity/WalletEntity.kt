/*
 * Holds a wallet result nested as response, then result, with a total and a list of dated, titled
 * amount entries.
 */
package com.misaza.datalibrary.data.entity

class WalletEntity : BaseEntity() {

    var response: ResponseBean? = null

    class ResponseBean {

        var result: ResultBean? = null

        class ResultBean {

            var total: String? = null
            var list: List<ListBean>? = null

            class ListBean {

                var date: String? = null
                var amount: String? = null
                var title: String? = null
            }
        }
    }

    /**
     * No field of WalletEntity holds a ResponseHeaderBean; it sits beside ResponseBean as its own
     * nested type.
     */
    class ResponseHeaderBean {

        var status: Int = 0
        var qtime: Int = 0
        var message: String? = null
        var timestamp: Long = 0
        var errors: Any? = null
        var params: ParamsBean? = null

        class ParamsBean {

            var pageIndex: Int = 0
            var pageSize: Int = 0
            var token: String? = null
        }
    }
}
