/*
 * Immutable response model for the choose-car header: result holds a wrapper whose four non-null
 * lists are built from the nested entity types.
 */
package com.misaza.datalibrary.data.reponse

/**
 * 选车页面头部内容
 */
data class ChooseHeaderResponse(val result: ChooseHeaderWrapper) {
    data class SimpleBrandEntity(
        val brandId: String,
        val brandName: String,
        val logo: String
    )

    data class ChooseHeaderEntryEntity(
        val iconName: String,
        val position: String,
        val picUrl: String
    )

    /**
     * Both recommendCarStyle and recommendCarStyleNew use this type; url is the only nullable
     * field here, so callers must handle it being absent.
     */
    data class RecommendVehicleModel(
        val csName: String,
        val csId: Int,
        val logo: String,
        val url: String?,
        val adId: Int
    )

    data class ChooseHeaderWrapper(
        val hotBrand: List<SimpleBrandEntity>,
        val headIcon: List<ChooseHeaderEntryEntity>,
        val recommendCarStyle: List<RecommendVehicleModel>,
        val recommendCarStyleNew: List<RecommendVehicleModel>
    )
}
