/*
 * Models a nested reply whose optional phone number sits under response.result.phone.
 */
package com.misaza.datalibrary.data.entity

class TelEntity: BaseEntity() {


    var response:ResponseBean? = null
        /**
         * The setter is private, so outside code can only read response.
         */
        private set

    class ResponseBean{
        var result:ResultBean? = null

        class ResultBean{
            var phone:String? = null
        }
    }
}
