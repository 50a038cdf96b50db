/*
 * Holds credit score details, and result itself may be null.
 */
package com.misaza.datalibrary.data.reponse

/**
 * 积分详情
 */
data class CreditScoreResponse(val result: CreditScoreEntity?) {
    /**
     * detailList may be null, so callers must check it before iterating the records.
     */
    data class CreditScoreEntity(val changeMoney: String, val changeRate: Int, val detailList: List<CreditScoreRecordEntity>?, val ruleInfo: String, val total: Int)
    /**
     * Every field except id, including taskPoint and the dates, is kept as a string.
     */
    data class CreditScoreRecordEntity(
        val expireEndDt: String,
        val expireStartDt: String,
        val id: Int,
        val pointType: String,
        val taskDesc: String,
        val taskDt: String,
        val taskPoint: String
    )
}
