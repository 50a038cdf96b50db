/*
 * Models a nested car model list response. The response wraps a result with a logo, a name and a
 * list of brand groups, and each group carries its styles and campaign entries. Every nested field
 * is mutable and starts as null or zero, so readers must null-check each level before use.
 */
package com.misaza.datalibrary.data.entity

class CarModelListEntity : BaseEntity() {

    var response: ResponseBean? = null
        /**
         * The private setter leaves the response read-only outside this class.
         */
        private set

    class ResponseBean {

        var result: ResultBean? = null

        class ResultBean {

            var cmLogo: String? = null
            var cmName: String? = null
            var resultList: List<ResultListBean>? = null

            class ResultListBean {

                /**
                 * Stays 0 when no brand id has been assigned.
                 */
                var brandId: Int = 0
                var brandName: String? = null
                var brandPic: String? = null
                var styleList: List<StyleListBean>? = null
                /**
                 * Campaign entries belong to the brand group, not to any single style.
                 */
                var activityInfoList: List<CampaignInfoEntity>? = null

                class StyleListBean {

                    var styleName: String? = null
                    var id: Int = 0
                    var logo: String? = null
                    /**
                     * firmBrandId and brandId are kept as separate fields and are not merged.
                     */
                    var firmBrandId: Int = 0
                    var price: String? = null
                    var brandName: String? = null
                    var isBuy: Int = 0
                    var ecLable: String? = null
                    var manNum: Int = 0
                    var type: Int = 0
                    /**
                     * pricePrefix and prefix are distinct fields with independent values.
                     */
                    var pricePrefix: String? = null
                    var prefix: String? = null
                    var priceSuffix: String? = null
                    var adInfo: String? = null
                    var identify: Int = 0
                    var factoryPrice: String? = null
                    var brandId: Int = 0
                    var isNew: Int = 0
                }

            }
        }
    }
}
