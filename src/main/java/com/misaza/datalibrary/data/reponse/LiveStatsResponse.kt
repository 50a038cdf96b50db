/*
 * Response model carrying the live room's view, like and comment counts as integers.
 */
package com.misaza.datalibrary.data.reponse

data class LiveStatsResponse(
    val result: LiveStatS
) {
    data class LiveStatS(
        val viewCnts: Int, // 浏览数据
        val likeCnts: Int, // 直播间点赞数
        val commonCnts: Int // 直播间评论数
    )
}
