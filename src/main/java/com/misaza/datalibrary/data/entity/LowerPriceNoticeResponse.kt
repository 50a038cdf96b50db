/*
 * Models a reply that wraps one optional result record, so callers must handle a null result.
 */
package com.misaza.datalibrary.data.entity

data class LowerPriceNoticeResponse(
    var result:ResultBean?=null
){
    /**
     * Every field has a default, so Kotlin also gives this class a no-argument constructor.
     */
    data class ResultBean(
        var csName:String?=null,
        var carPrice:Double=0.0,
        var cityName:String?=null,
        var carName:String?=null,
        var modelId:Int=0,
        var carReferPrice:Double=0.0,
        var styleId:Int=0,
        var dealPrice:Int=0,
        var cityId:Int=0,
        var notifyPrice:Double=0.0,
        var carYear:Int=0,
        var csPicUrl:String?=null
    )
}
