/*
 * Models a response whose result holds one posted comment with its room, user and dataType fields.
 */
package com.misaza.datalibrary.data.reponse

data class PostLiveCommentResponse(
    val result: Result
) {
    data class Result(
        val broadcastRoomId: Int,
        val comment: String,
        val dataType: Int,
        val id: Int,
        val userId: Int,
        val userName: String,
        val userPhone: String
    )
}
