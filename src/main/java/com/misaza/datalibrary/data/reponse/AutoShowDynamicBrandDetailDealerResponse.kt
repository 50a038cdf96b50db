/*
 * Data classes for a dealer response whose result is a list of dealer records, each with contact
 * details and integer counts and rates.
 */
package com.misaza.datalibrary.data.reponse

data class AutoShowDynamicBrandDetailDealerResponse(
    val result: List<Result>
) {
    data class Result(
        val address: String,
        val businessId: Int,
        val commentRate: Int,
        val companyName: String,
        val dealCount: Int,
        val dealerType: Int,
        val periodsSum: Int,
        val shortName: String,
        val tel: String
    )
}
