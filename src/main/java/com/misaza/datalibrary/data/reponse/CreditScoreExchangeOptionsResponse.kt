/*
 * Wraps the exchange options of a response; each option starts unselected.
 */
package com.misaza.datalibrary.data.reponse

/**
 * 积分兑换选项
 */
data class CreditScoreExchangeOptionsResponse(val result: List<ExchangeOption>) {
    /**
     * selected defaults to false and is a var, so it can be changed in place.
     */
    data class ExchangeOption(val money: String, val point: Int, val unit: String, var selected: Boolean = false)
}
