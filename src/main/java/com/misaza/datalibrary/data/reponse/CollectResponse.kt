/*
 * Wraps one Result holding a count, a success flag and a message.
 */
package com.misaza.datalibrary.data.reponse

data class CollectResponse(val result: Result) {

    data class Result(val count:Int,
                      val isSuccess:Boolean,
                      val message:String)
}
