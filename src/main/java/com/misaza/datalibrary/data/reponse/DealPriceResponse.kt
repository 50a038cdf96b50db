/*
 * Wraps a single Result whose three prices, including dealAllPrice, are all kept as strings.
 */
package com.misaza.datalibrary.data.reponse

data class DealPriceResponse(
        val result: Result
) {
    data class Result(
            val carReferPrice: String,//指导价
            val dealPrice: String,//均价
            val dealAllPrice: String
    )
}
