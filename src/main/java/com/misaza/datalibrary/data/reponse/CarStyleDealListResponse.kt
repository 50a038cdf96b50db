/*
 * Immutable data holders that nest one Result, its per-city Info groups and each group's DealInfo
 * entries. Prices are kept as Strings and counts as Ints, with no parsing or checks.
 */
package com.misaza.datalibrary.data.reponse

data class CarStyleDealListResponse(
    val result: Result
) {
    data class Result(
        val carReferPriceStr: String,
        val infoList: List<Info>,
        val recordsTotal: Int
    )

    data class Info(
        val cityId: Int,
        val cityName: String,
        val list: List<DealInfo>,
        val totalCounts: Int
    )

    /**
     * Has its own carReferPriceStr, separate from the one on Result.
     */
    data class DealInfo(
        val averagePriceStr: String,
        val carId: Int,
        val carName: String,
        val carReferPriceStr: String,
        val carYear: Int,
        val count: Int,
        val csName: String,
        val fullPriceStr: String,
        val recentlyDiscountPriceStr: String
    )
}
