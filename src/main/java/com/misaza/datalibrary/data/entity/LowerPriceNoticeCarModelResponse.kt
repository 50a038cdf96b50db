/*
 * Holds a nested car-model response: a style summary, year-grouped model lists and price-up lists.
 * Every field is mutable and defaults to null or 0, so each class can be built with no arguments
 * and filled later.
 */
package com.misaza.datalibrary.data.entity

import java.io.Serializable

data class LowerPriceNoticeCarModelResponse(
        var result: ResultBean?=null
){


    /**
     * modelMapYearCount is stored apart from modelMapGroupByYear; nothing here keeps it equal to
     * that list's size.
     */
    data class ResultBean(
            var styleInfo: StyleInfoBean?=null,
            var modelMapYearCount: Int=0,
            var modelMapPriceUp: List<ModelMapPriceUpBean>?=null,
            var modelMapGroupByYear: List<ModelMapGroupByYearBean>?=null
    ) {
        data class StyleInfoBean(
                var brandName: String?=null,
                var factoryPrice: String?=null,
                var styleName: String?=null,
                var pricePrefix: String?=null,
                var csLevel: Int=0,
                var brandId: Int=0,
                var logo: String?=null,
                var priceSuffix: String?=null,
                //车款ID
                var id: Int=0
        )

        /**
         * Each key maps to plain strings, unlike ModelMapGroupByYearBean, whose values are
         * ValueBean entries.
         */
        data class ModelMapPriceUpBean(
                var key: String?=null,
                var value: List<String>?=null
        )

        data class ModelMapGroupByYearBean(
                var key: String?=null,
                var value: List<ValueBean>?=null
        ) {
            /**
             * Only this class implements Serializable, so one entry can go through Java
             * serialization without its enclosing beans.
             */
            data class ValueBean(
                    var modelName: String?=null,
                    var level: String?=null,
                    var year: String?=null,
                    var factoryPrice: String?=null,
                    var id: Int=0
            ):Serializable
        }
    }

}
