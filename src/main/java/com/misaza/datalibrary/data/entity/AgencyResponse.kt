/*
 * Nested mutable data classes hold a list of dealer records, each with its brands, labels and car
 * master brands. Every property has a default, so Kotlin gives each class a no-argument
 * constructor and values can be set after creation.
 */
package com.misaza.datalibrary.data.entity

/**
 * Result is null by default, not an empty list, so callers must null-check before iterating.
 */
data class AgencyResponse(var result: List<ResultBean>? = null) {

    /**
     * Ints default to 0 and the nested lists default to null.
     */
    data class ResultBean(
        var id: Int = 0,
        var companyName: String? = null,
        var shortName: String? = null,
        var address: String? = null,
        var position: String? = null,
        var tel: String? = null,
        var cityId: Int = 0,
        var cityName: String? = null,
        var dealerType: Int = 0,
        var dealerDesc: String? = null,
        var dealerBrandList: List<DealerBrandListBean>? = null,
        var dealerLabelDtoList: List<DealerLabelDtoListBean>? = null,
        var carMasterBrandList: List<CarMasterBrandList>? = null
    ) {

        data class DealerBrandListBean(
            var id: Int = 0,
            var dealerId: Int = 0,
            var dataId: Int = 0,
            var brandName: String? = null,
            var logo: String? = null,
            var cmId: Int = 0,
            var cmName: String? = null
        )

        /**
         * Repeats the cm fields of DealerBrandListBean and adds a logo, but has no dealer or data
         * id.
         */
        data class CarMasterBrandList(
            var cmLogo: String? = null,
            var cmId: Int = 0,
            var cmName: String? = null
        )

        data class DealerLabelDtoListBean(
            var id: Int = 0,
            var labelName: String? = null
        )
    }
}
