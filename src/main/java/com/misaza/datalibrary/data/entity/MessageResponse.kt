/*
 * Data classes for a message list response: MessageResponse wraps a Result that holds a list of
 * ListBean entries and a total, and each entry nests a ParamData. They contain no logic of their
 * own.
 */
package com.misaza.datalibrary.data.entity

data class MessageResponse(
    val result: Result
) {
    /**
     * The total is stored apart from list, so nothing checks it against list.size.
     */
    data class Result(
        val list: List<ListBean>,
        val total: Int
    ) {
        /**
         * isClick is the only var, so it is the one field that can change after construction, and
         * because it is a data class, changing it also changes equals and hashCode.
         */
        data class ListBean(
            val activityName: String,
            val activityType: Int,
            val createName: String,
            val createTime: Long,
            val deleteFlag: Int,
            val id: Int,
            val isJob: Int,
            val isPush: Int,
            val isRead: String,
            val linkType: String,
            val linkUrl: String,
            val messageContent: String,
            val messageTitle: String,
            val sendTime: String,
            val messageType: Int,
            val picUrl: String,
            val pid: Any,
            val readCount: Int,
            val sendCount: Int,
            val sendName: String,
            val senderName: String,
            val targetPage: String,
            val updateTime: Long,
            var isClick:Boolean,
            val paramData: ParamData
        )


    }

    /**
     * ParamData sits directly in MessageResponse, not in Result, so ListBean refers to it as
     * MessageResponse.ParamData; commentDt, memberId and skynetUserId are non-null Any and need
     * casts to use.
     */
    data class ParamData(
        val commentCurrentId:Long,
        val commentDt: Any,
        val commentDtText: String,
        val commentId:Long,
        val commentInfo: String,
        val commentUserHeadImg: String,
        val commentUserId: Int,
        val commentUserNick: String,
        val contentCoverImg: String,
        val contentId: Int,
        val contentTitle: String,
        val contentType: Int,
        val memberId: Any,
        val messageId: Long,
        val messageType: Int,
        val parentCommentInfo: String,
        val parentCommentUserId: Int,
        val commentReplyCnts: Int,
        val commentLikeCnts: Int,
        val parentCommentUserNick: String,
        val skynetUserId: Any
    )

}
