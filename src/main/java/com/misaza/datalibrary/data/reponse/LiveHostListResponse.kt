package com.misaza.datalibrary.data.reponse

/**
 * 直播间主播
 */
data class LiveHostListResponse(
    val result: List<LiveHostEntity>
)
