/*
 * Holds a car brand list response, where the result maps string keys to lists of serializable
 * brand records and may be null at every level.
 */
package com.misaza.datalibrary.data.entity

import java.io.Serializable
import java.util.TreeMap

class CarBrandListEntity : BaseEntity() {

    /**
     * The setter is private, so code outside this class can only read the response.
     */
    var response: ResponseBean? = null
        private set

    class ResponseBean {

        /**
         * Being a TreeMap, the result iterates its keys in ascending string order.
         */
        var result: TreeMap<String, List<CarBrandBean>>? = null

        data class CarBrandBean(
                val penname: String,
                val firmBrandId: String,
                val pinyin: String,
                val firmBrandName: String,
                val name: String,
                val baseNum: Int,
                val logo: String,
                val id: Int
        ) : Serializable
    }

}
