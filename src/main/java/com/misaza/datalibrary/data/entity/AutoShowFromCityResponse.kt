/*
 * Models a result holding a code string, a total count and a list of per-city entries, each with
 * ID, name, display time and image.
 */
package com.misaza.datalibrary.data.entity

data class AutoShowFromCityResponse(
    val result: Result
) {

    data class Result(
        val code: String,
        val total: Int,
        val data: List<Data>
    ) {
        data class Data(
            val cityId: Int,
            val cityName: String,
            val displayTime: String,
            val headImage: String
        )
    }
}
