/*
 * Holds an optional target company and URL; every field below result is nullable and needs null
 * checks.
 */
package com.misaza.datalibrary.data.reponse

data class VehicleEditionDealDataResponse(
    val result: Result
) {
    data class Result(
        val targetInfo: TargetInfo?,
        val url: String?
    ) {
        data class TargetInfo(
            val companyName: String?,
            val companyType: String?
        )
    }
}
