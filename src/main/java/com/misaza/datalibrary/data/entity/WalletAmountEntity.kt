/*
 * Holds a parsed wallet amount nested as response, then result; its fields start as null or zero.
 */
package com.misaza.datalibrary.data.entity

class WalletAmountEntity : BaseEntity() {

    var response: ResponseBean? = null


    class ResponseBean {

        var result: ResultBean? = null

        class ResultBean {

            var amount: String? = null
            var changeRate: Int = 0
            var point: Int? = 0
        }
    }
}
