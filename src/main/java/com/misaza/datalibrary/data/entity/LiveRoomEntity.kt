/*
 * Holds one live room's details as immutable values, with only the equality, copying and text
 * methods that a Kotlin data class generates.
 */
package com.misaza.datalibrary.data.entity

/**
 * Equality and hashCode compare every property, the stream list included. liveStreamList is the
 * only nullable property, so callers must handle null there. activityEndTime is a String, while
 * the other time values are Long.
 */
data class LiveRoomEntity(
    val activityId: Int,
    val bjImg: String,
    val bjImgForApp: String,
    val bjName: String,
    val coverImg: String,
    val coverImgForApp: String,
    val endingWordsContent: String,
    val endingWordsLink: String,
    val endingWordsQrcode: String,
    val endingWordsQrcodeForApp: String,
    val fissionId: Int,
    val isSubscribe: Int,
    val like: Int,
    val likeCnts: Int,
    val liveStreamUrl: String,
    val preLiveStreamUrl: String,
    val qtime: Long,
    val roomDesc: String,
    val roomState: Int,
    val shareImg: String,
    val shareImgForApp: String,
    val startTime: Long,
    val endTime: Long,
    val timeDiff: Long,
    val title: String,
    val activityEndTime: String,
    val userProfileShow: Boolean,
    val userProfileShowImg: Boolean,
    val userProfileShowLeftCount: Int,
    val viewCnts: Int,
    val urlH5: String,
    val urlWx: String,
    val appletId: String,
    val toMcDetail: String,
    val screenType: Int,
    val liveStreamList: List<LiveStreamOptionEntity>?
)
