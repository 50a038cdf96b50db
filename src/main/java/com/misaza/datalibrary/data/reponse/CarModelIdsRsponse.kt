/*
 * Holds a list of integer id pairs, each with carId and csId.
 */
package com.misaza.datalibrary.data.reponse

data class CarModelIdsRsponse(val result:List<CarIdsEntity>) {
    data class CarIdsEntity(
        val carId: Int,
        val csId: Int
    )
}
