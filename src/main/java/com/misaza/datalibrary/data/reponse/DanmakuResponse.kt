/*
 * Holds a result list of danmaku entries, each carrying content, id and periodsId.
 */
package com.misaza.datalibrary.data.reponse

data class DanmakuResponse(
        val result: List<DanmakuData>
) {
    data class DanmakuData(
            val content: String,
            val id: Int,
            val periodsId: Int
    )
}
