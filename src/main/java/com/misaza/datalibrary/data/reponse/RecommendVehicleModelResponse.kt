/*
 * Wraps a result list of RecommendVehicleModel entries, each holding csName, csId and csPicUrl
 * strings.
 */
package com.misaza.datalibrary.data.reponse

data class RecommendVehicleModelResponse(
    val result: List<RecommendVehicleModel>
) {
    data class RecommendVehicleModel(
        val csName: String,
        val csId: String,
        val csPicUrl: String
    )
}
