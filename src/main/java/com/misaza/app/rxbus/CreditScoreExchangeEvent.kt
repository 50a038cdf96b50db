/*
 * Bus event grouping a total credit score, an exchange money string and a rate.
 */
package com.misaza.app.rxbus

data class CreditScoreExchangeEvent(
        var totalCreditScore: Int,
        var exchangeMoney: String,
        var changeRate: Int
)
