/*
 * Holds the reply to a redeem commit: a message and the user's status.
 */
package com.misaza.datalibrary.data.entity

data class CoinExchangeCommitResponse(var result: Result) {
    data class Result(val msg: String, val userStatus: Int, val userStatusText: String)
}
