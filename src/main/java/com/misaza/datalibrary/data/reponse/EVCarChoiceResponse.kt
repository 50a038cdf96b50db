/*
 * Models a reply whose nullable result bundles filter conditions, hot brands, new-energy fuel
 * types and a sales ranking, the last two reusing types nested in ChooseHeaderResponse.
 */
package com.misaza.datalibrary.data.reponse

import com.misaza.datalibrary.data.entity.CarConditionEntity
import com.misaza.datalibrary.data.entity.CustomCondition

import java.util.ArrayList

data class EVCarChoiceResponse(
    val result: Result?
) {
    data class Result(
        val conditionList: ConditionList?,
        val hotBrand: List<ChooseHeaderResponse.SimpleBrandEntity>?,
        val newEnergyFuelType: ArrayList<CarConditionEntity>?,
        val saleRankingList: List<ChooseHeaderResponse.RecommendVehicleModel>?
    )

    /**
     * All three condition lists are nullable, so each must be null-checked before use.
     */
    data class ConditionList(
        val carReferPrice: List<CustomCondition>?,
        val csLevel: List<CarConditionEntity>?,
        val fuelType: List<CarConditionEntity>?
    )
}
