/*
 * Models a paged car series ranking response. The result carries a total count, a page count and a
 * list of series entries with prices, sales and popularity figures.
 */
package com.misaza.datalibrary.data.entity

class CarRankEntity : BaseEntity() {

    /**
     * Unlike the brand and model list entities, this response has a public setter.
     */
    var response: ResponseBean? = null

    class ResponseBean {

        var result: ResultBean? = null

        class ResultBean {

            var totalCount: Int = 0
            var pageCount: Int = 0
            var list: List<ListBean>? = null

            class ListBean {

                /**
                 * Starts at 0.0 and stays numeric, while referPrice is kept as text.
                 */
                var reducedPrice: Double = 0.toDouble()
                var csName: String? = null
                var popularCount: Int = 0
                var referPrice: String? = null
                var salesVolume: Int = 0
                var csLevel: Int = 0
                var csId: Int = 0
                var timeToMarket: String? = null
                var popularMonth: Int = 0
                var csPicUrl: String? = null
            }
        }
    }
}
