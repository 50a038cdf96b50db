/*
 * Holds an exchange outcome: changeMoney as text, changeRate and total as integers.
 */
package com.misaza.datalibrary.data.reponse

data class CreditScoreExchangeResult(val changeMoney: String, val changeRate: Int, val total: Int)
