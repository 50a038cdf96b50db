/*
 * Response model whose non-null result is a single LiveRoomEntity.
 */
package com.misaza.datalibrary.data.reponse

import com.misaza.datalibrary.data.entity.LiveRoomEntity

data class LiveRoomInfoResponse(
    val result: LiveRoomEntity
)
