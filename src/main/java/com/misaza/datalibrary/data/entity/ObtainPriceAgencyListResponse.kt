/*
 * Holds a dealer list as plain data. The response wraps a nullable mutable list of dealer entries,
 * and each entry carries nested nullable lists of brand, car model, business and label records.
 * Every field is a var with a default, so each class can be built with no arguments and filled in
 * afterwards. Unset numbers stay 0, and unset text or lists stay null.
 */
package com.misaza.datalibrary.data.entity

/**
 * 描述：经销商列表
 */
data class ObtainPriceAgencyListResponse(

        var result: MutableList<ResultBean>? = null

) {

    /**
     * Equality and hashCode use every constructor field, including isSelect, so toggling the
     * selection changes how an entry compares and hashes. The test drive list is star-projected,
     * so its elements can only be read as Any?.
     */
    data class ResultBean(
            /**
             * 是否选中
             */
            var isSelect: Boolean = false,

            var dealerId: Int = 0,
            /**
             * 经销商名称
             */
            var dealerName: String? = null,
            var tel: String? = null,
            var address: String? = null,
            var brandId: String? = null,
            var brandName: String? = null,
            var shortName: String? = null,
            var position: String? = null,
            var cityId: String? = null,
            var cityName: String? = null,
            var dealerCarBrandList: MutableList<DealerCarBrandListBean>? = null,
            var dealerCarModelList: MutableList<DealerCarModelListBean>? = null,
            var dealerBusinessList: MutableList<DealerBusinessListBean>? = null,
            var dealerLabelList: MutableList<DealerLabelListBean>? = null,
            var dealerTestDriveActivityList: MutableList<*>? = null,
            var memberType: Int = 0) {

        /**
         * Brand entry for a dealer; cm_id and cb_id default to 0 when unset.
         */
        data class DealerCarBrandListBean(
                var cb_pic_url: String? = null,
                var cm_id: Int = 0,
                var cb_name: String? = null,
                var cb_id: Int = 0,
                var cb_logo: String? = null)

        /**
         * Prices mix types: dealer_price is a Double that defaults to 0.0, while car_refer_price
         * and preferential_price are nullable text.
         */
        data class DealerCarModelListBean(
             var cs_id: Int = 0,
             var car_year: Int = 0,
             var car_refer_price: String? = null,
             var dealer_price: Double = 0.toDouble(),
             var preferential_price: String? = null,
             var cs_name: String? = null,
             var cs_pic_url: String? = null,
             var car_name: String? = null,
             var cm_id: Int = 0,
             var cm_name: String? = null,
             var cb_name: String? = null,
             var cb_id: Int = 0,
             var id: Int = 0)

        /**
         * Business entry pairing a nullable name with an id that defaults to 0.
         */
        data class DealerBusinessListBean(
             var business_name: String? = null,
             var id: Int = 0)

        /**
         * Label entry with the same shape as the business entry: a nullable name and an id that
         * defaults to 0.
         */
        data class DealerLabelListBean(
             var label_name: String? = null,
             var id: Int = 0)


    }
}
