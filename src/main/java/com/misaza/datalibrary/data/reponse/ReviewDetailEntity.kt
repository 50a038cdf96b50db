/*
 * Holds one review's buyer, car, price and content entries; only good and bad may be null.
 */
package com.misaza.datalibrary.data.reponse

data class ReviewDetailEntity(
    val buyaddress: String,
    val buytime: String,
    val carid: Int,
    val carname: String,
    val contents: List<ReviewContent>,
    val headurl: String,
    val id: Long,
    val membername: String,
    val transprice: String,
    val good: String?,
    val bad: String?
)
