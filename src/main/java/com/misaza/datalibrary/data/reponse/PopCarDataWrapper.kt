/*
 * Wraps the list of CarEntity models carried in a pop car reply.
 */
package com.misaza.datalibrary.data.reponse

import com.misaza.datalibrary.data.entity.CarEntity

data class PopCarDataWrapper(
        val popModels: List<CarEntity>
)
