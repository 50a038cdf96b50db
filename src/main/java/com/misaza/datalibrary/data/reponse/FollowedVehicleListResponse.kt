/*
 * Holds a non-null list of followed vehicle styles whose fields are var, so entries can change
 * after creation.
 */
package com.misaza.datalibrary.data.reponse

data class FollowedVehicleListResponse(
    val result: List<FollowedVehicleEntity>
) {
    data class FollowedVehicleEntity(
        var styleId: Int,
        var stylePriceScope: String,
        var styleImage: String,
        var styleName: String,
        var id: Int
    )
}
