/*
 * Models a price lookup result: a nullable list of per-car records with dealer, city and car
 * identifiers, names, an image URL, year, reference price and page size.
 */
package com.misaza.datalibrary.data.entity

/**
 * Every field has a default, so a no-argument instance exists, with result null rather than empty.
 */
data class AgencyObtainPriceResponse(var result: List<ResultBean>? = null) {
    /**
     * Numbers default to 0 and texts to null, so an unset number reads as zero.
     */
    data class ResultBean(var id: Int = 0,
                          var dealerId: Int = 0,
                          var cityId: Int = 0,
                          var tel: String? = null,
                          var cmId: Int = 0,
                          var cmName: String? = null,
                          var cbId: Int = 0,
                          var csId: Int = 0,
                          var csName: String? = null,
                          var carStyleName: String? = null,
                          var csPicUrl: String? = null,
                          var carId: Int = 0,
                          var year: Int = 0,
                          var carName: String? = null,
                          var carReferPrice: Double = 0.0,
                          var pageSize: Int = 0)
}
