/*
 * Holds a price-info response: one nullable result whose mutable, defaulted fields describe a car
 * with its prices, year and colours.
 */
package com.misaza.datalibrary.data.entity

data class ObtainPriceInfoResponse(var result: ResultBean? = null) {

    data class ResultBean(
        var id: Int = 0,
        var carName: String? = null,
        var csId: Int = 0,
        var carStyleName: String? = null,
        var csPicUrl: String? = null,
        var cmId: Int = 0,
        var cmName: String? = null,
        var cmLogo: String? = null,
        var cbId: Int = 0,
        var cbName: String? = null,
        var cbLogo: String? = null,
        var csReferPrice: String? = null,
        var csDealerPrice: String? = null,
        var year: Int = 0,
        var referPrice: Double = 0.toDouble(),
        var dealerReferPrice: Double = 0.toDouble(),
        var officialColor: String? = null,
        var interiorColor: String? = null
    )
}
