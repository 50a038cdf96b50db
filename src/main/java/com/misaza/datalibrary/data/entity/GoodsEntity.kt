/*
 * Data class for one commodity's ids, name, count, price, description, images and detail; equality
 * compares all fields.
 */
package com.misaza.datalibrary.data.entity

data class GoodsEntity(
    val activityConfigId: Int,
    val commodityId: Int,
    val commodityName: String,
    val commodityNum: Int,
    val commodityPrice: Double,
    val description: String,
    val fissionId: Int,
    val headImages: String,
    val goodsDetail: String
)
