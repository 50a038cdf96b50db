/*
 * Wraps two Int flags, 0 for no and 1 for yes.
 */
package com.misaza.datalibrary.data.reponse

data class UserAutoShowStateResponse(
    val result: Result
){
    data class Result(
        /*是否录入车商信息[0:否,1:是]*/ val hasCarInfo: Int,
        /*是否有车票[0:否,1:是]*/ val hasTicket: Int
    )
}
