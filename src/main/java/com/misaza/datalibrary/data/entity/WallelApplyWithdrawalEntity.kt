/*
 * Declares only a header holder whose params class has no members, and the entity adds no fields.
 */
package com.misaza.datalibrary.data.entity

class WallelApplyWithdrawalEntity :BaseEntity(){

    class ResponseHeaderBean {
        var qtime: Int = 0
        var errors: Any? = null
        var message: String? = null
        var status: Int = 0
        var timestamp: Long = 0
        var params: ParamsBean? = null

        class ParamsBean
    }
}
