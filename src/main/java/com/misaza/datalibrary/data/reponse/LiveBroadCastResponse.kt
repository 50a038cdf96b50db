/*
 * Holds the nested shape of a live-broadcast room reply. One Result wraps the room detail, an
 * optional goods list and goods notice, the lottery data, and lists of recent room activity. The
 * nested types are plain data classes with no behaviour, so callers must null-check the fields
 * that are typed nullable.
 */
package com.misaza.datalibrary.data.reponse

import android.os.Parcelable

import com.misaza.datalibrary.data.entity.GoodsEntity
import com.misaza.datalibrary.data.entity.LiveRoomEntity

import kotlinx.parcelize.Parcelize

/**
 * The wrapper always carries exactly one non-null Result.
 */
data class LiveBroadCastResponse(val result: LiveBroadCastResponse.Result) {

    data class Result(
            val commodityList: CommodityList?,
            val commodityNotice: CommodityNotice?,
            val detail: LiveRoomEntity,
            val lotteryAct: LotteryAct,
            val others: Others,
            val wechatNumber: Long
    )

    /**
     * Either list may be null, which is distinct from an empty list.
     */
    data class CommodityList(
            val commodityList: List<GoodsEntity>?,
            val topList: List<GoodsEntity>?
    )

    data class LotteryAct(
            val hasAct: Int,
            val joinAlready: Int,
            val lotteryId: Int,
            val lotteryName: String,
            val lotteryType: Int,
            val showUserList: List<ShowUser>,
            val ticketUserList: List<TicketUser>
    )

    /**
     * Each activity list is nullable and needs a check before iteration.
     */
    data class Others(
            val buyList: List<LiveRoomUser>?,
            val commentList: List<Comment>?,
            val joinRoomList: List<LiveRoomUser>?
    )

    /**
     * alterFlag may be null while refreshFlag still holds a value.
     */
    data class CommodityNotice(
            val alterFlag: AlterGoods?,
            val refreshFlag: Int
    )

    @Parcelize
    data class AlterGoods(val commodityId: Int,
                          val commodityName: String,
                          val commodityPrice: Double,
                          val description: String,
                          val headImages: String,
                          val goodsDetail: String) : Parcelable

    data class ShowUser(
            val userName: String,
            val userPic: String
    )

    data class TicketUser(
            val userName: String,
            val userPhone: String,
            val userPic: String
    )

    data class DealerInfo(
            val address: String,
            val dealerId: Int,
            val dealerName: String
    )

    data class Comment(val comment: String,
                       val userName: String)

    data class LiveRoomUser(val broadcastRoomId: Int,
                            val userName: String,
                            val userId: Int,
                            val dataType: Int,
                            val id: Int)


}
