/*
 * Response model whose non-null result carries two lists of GoodsEntity: commodityList and
 * topList.
 */
package com.misaza.datalibrary.data.reponse

import com.misaza.datalibrary.data.entity.GoodsEntity

data class LiveGoodsListResponse(
    val result: Result
) {

    data class Result(
        val commodityList: List<GoodsEntity>,
        val topList: List<GoodsEntity>
    )
}
