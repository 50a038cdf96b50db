/*
 * Describes one dealer with address, city, contact, type and labels. Only dealerPrice may be null,
 * and every other field is non-null.
 */
package com.misaza.datalibrary.data.reponse

data class DealerDetailEntity(
    val address: String,
    val cityId: String,
    val cityName: String,
    val dealerId: Int,
    val dealerLabelList: List<DealerLabel>,//经销商标签列表
    val dealerName: String,
    val dealerType: Int,//经销商类型
    val shortName: String,
    val tel: String,
    val dealerPrice: String?,//经销商价格
    val memberType: Int,
)
