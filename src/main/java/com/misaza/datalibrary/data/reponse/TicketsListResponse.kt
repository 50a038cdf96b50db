/*
 * Models a ticket list payload: the outer wrapper carries one Result, whose list holds Data
 * entries, each describing one ticket with its restriction times, location, route text, share
 * fields and status codes.
 */
package com.misaza.datalibrary.data.reponse

/**
 * Data classes give value equality, so identical payloads compare equal.
 */
data class TicketsListResponse(
    val result: Result
) {
    data class Result(
        val data: List<Data>
    )
    
    /**
     * Restriction start and end appear both as Long and as preformatted String; nothing here keeps
     * each pair consistent. Fields typed Any carry no type information, so callers must check
     * their runtime type before use.
     */
    data class Data(
        /*车票限行地址*/
        val address: String, 
        /*车展几点开始限行*/
        val beginTime: Long,  
        /*车展限行开始时间*/
        val beginTimeStr: String,  
        /*cityId*/
        val cityId: Int,  
        /*车展几点结束限行*/
        val endTime: Long, 
        /*车展限行结束时间*/
        val endTimeStr: String,  
        /*是否领取车票期数openId*/
        val getTicketOpenid: Any,  
        /*是否本期领取过营救人*/
        val hasChild: Int, 
        /*车票id*/
        val id: Int, 
        /*车展限行纬度*/
        val latitude: Double,  
        /*车展限行经度*/
        val longitude: Double, 
        /*姓名*/
        val name: Any,  
        /*车展限行信息*/
        val noticeTitle: String, 
        /*限购描述*/
        val paperExplain: String,
        /*车展期数ID*/
        val periodsId: Int,  
        /*车展期数状态描述*/
        val periodsStatusDesc: Any, 
        /*手机号码*/
        val phone: Long,  
        /*是否领取过车票[0：未领取过，1：领取过]*/
        val receive: Int,  
        /*分享描述*/
        val shareDescribe: Any,  
        /*分享图片*/
        val sharePic: Any, 
        /*分享标题*/
        val shareTitle: Any,  
        /*分享URL*/
        val shareUrl: Any,
        /*状态[0：待入围，1：已入围]*/
        val status: Int, 
        /*车票码*/
        val ticketCode: Long,
        /*车票二维码URL*/
        val ticketCodeUrl: Any,  
        /*限行车展名*/
        val title: String, 
        /*线路展示文字*/
        val trafficCoordinate: Any,  
        /*限行车展线路*/
        val trafficRoutes: String
    )
}
