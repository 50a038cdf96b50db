/*
 * One deal entry: city name, sale price and time, all as strings.
 */
package com.misaza.datalibrary.data.reponse

data class DealRecord(
    val cityName: String,
    val salePrice: String,
    val time: String
)
