/*
 * Mutable holder for a nested response: PopCarEntity extends BaseEntity and wraps a ResponseBean,
 * whose ResultBean pairs one CityBean with a list of PopModelsBean. Every property is a nullable
 * var that starts as null, so each level has to be null-checked when reading down the chain.
 */
package com.misaza.datalibrary.data.entity

class PopCarEntity : BaseEntity() {
    var response: ResponseBean? = null

    /**
     * These nested classes are not inner, so each one can be created on its own without an outer
     * instance.
     */
    class ResponseBean {
        var result: ResultBean? = null

        class ResultBean {
            var city: CityBean? = null
            var popModels: List<PopModelsBean>? = null

            class CityBean {
                var areaCounty: String? = null
                var citycode: String? = null
                var detailAddress: String? = null
                var first: String? = null
                var id: String? = null
                var isOpenZixun: String? = null
                var level: String? = null
                var location: String? = null
                var manNum: String? = null
                var name: String? = null
                var openStatus: String? = null
                var pid: String? = null
                var pinyin: String? = null
                var pname: String? = null
                var province: String? = null
                var provincePinyin: String? = null
                var py: String? = null
            }

            class PopModelsBean {
                var brandId: String? = null
                var brandName: String? = null
                var firmBrandId: String? = null
                var logo: String? = null
                /**
                 * The price and its prefix and suffix are all String?, so any numeric use must
                 * handle null and parse first.
                 */
                var price: String? = null
                var pricePrefix: String? = null
                var priceSuffix: String? = null
                var styleId: String? = null
                var styleName: String? = null
                var times: String? = null
            }
        }
    }
}
