/*
 * Models a nested car listing: an optional result holding a count as text and a list of entries
 * with brand, style and price strings.
 */
package com.misaza.datalibrary.data.entity

data class IPOCarResponse(
    var result: ResultBean? = null
) {
    data class ResultBean(
        var count: String? = null,
        var list: List<ListBean>? = null
    ) {
        data class ListBean(
            var brandName: String? = null,
            var factoryPrice: String? = null,
            var styleName: String? = null,
            var pricePrefix: String? = null,
            var price: String? = null,
            var brandId: Int = 0,
            var logo: String? = null,
            var priceSuffix: String? = null,
            var id: Int = 0
        )
    }
}
