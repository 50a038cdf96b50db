/*
 * Holds a list of deal records, each combining a city, a purchase time and type, deal text, and
 * price figures.
 */
package com.misaza.datalibrary.data.reponse

data class CarModelDealListResponse(val result: List<CarModelDealInfo>) {
    /**
     * Prices arrive only as strings, so callers must parse them before doing arithmetic.
     */
    data class CarModelDealInfo(
        val buyCarTime: String,
        val buyCarTimeInt: Long,
        val buyCarType: String,
        val carPriceStr: String,
        val cityId: Int,
        val cityName: String,
        val commercialInsuranceStr: String,
        val dealInfo: String,
        val fullCarPriceStr: String,
        val purchaseTaxStr: String
    )
}
