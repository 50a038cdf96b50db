/*
 * Immutable data classes hold a list of Result entries, each describing one listing with city,
 * title, address and Int flags.
 */
package com.misaza.datalibrary.data.reponse

data class AutoShowListResponse(
    val result : List<Result>
) {
    /**
     * The start and end of each entry appear twice, as String text and as Long timestamp fields.
     */
    data class Result(
        val beginTime: String,
        val beginTimeStamp: Long,
        val cityId: Int,
        val threeLevelCityId: Int,
        val cityName: String,
        val cityPy :String,
        val endTime: String,
        val endTimeStamp: Long,
        val id: Int,
        val title: String,
        val address: String,
        val isShow: Int,
        val isDynamic: Int,
        val status: Int
    )
}
