/*
 * Holds a nullable list of result records, each a mutable record of ids, names, picture URLs, a
 * year and prices, with fields defaulting to 0, 0.0 or null.
 */
package com.misaza.datalibrary.data.entity

import java.io.Serializable

/**
 * The result list defaults to null rather than empty, so readers must handle null before
 * iterating.
 */
data class  AgencyCarBrandListResponse (
    var result: List<ResultBean>? = null,
) {
    /**
     * Only this nested type implements Serializable; its Any? fields serialize only if the values
     * they hold are themselves serializable.
     */
    data class ResultBean(
        var id: Int = 0,
        var dealerId: Int = 0,
        var cityId: Int = 0,
        var tel: String? = null,
        var cmId: Int = 0,

        var cmName: String? = null,
        var cbId: Int = 0,
        var cbName: String? = null,
        var cbPy: String? = null,
        var cbLogo: String? = null,
        var cbPicUrl: String? = null,
        var csId: Int = 0,
        var csName: String? = null,
        var carStyleName: String? = null,
        var csPicUrl: String? = null,
        var carId: Int = 0,
        var year: String? = null,
        var carName: String? = null,
        var carPicUrl: String? = null,
        var preferentialPrice: Double = 0.0,
        var sort: Int = 0,
        var dealerPrice: String? = null,
        var carReferPrice: Any? = null,
        var pageNo: Any? = null,
        var pageSize: Any? = null,
        var sortType: Any? = null
    ) : Serializable
}
