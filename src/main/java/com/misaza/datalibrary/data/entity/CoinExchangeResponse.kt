/*
 * Holds the list of redeemable gifts, each with its point cost, remaining count and the user's
 * status for that gift.
 */
package com.misaza.datalibrary.data.entity

data class CoinExchangeResponse(var result: List<Result>) {
    data class Result(val giftId: Int, val logo: String, val name: String,
                      val needPoint: Int, val userStatus: Int, val userStatusText: String, val restCounts: Int)
}
