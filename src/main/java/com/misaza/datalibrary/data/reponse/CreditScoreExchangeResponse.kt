package com.misaza.datalibrary.data.reponse

/**
 * 积分兑换结果
 */
data class CreditScoreExchangeResponse(val result: CreditScoreExchangeResult)
