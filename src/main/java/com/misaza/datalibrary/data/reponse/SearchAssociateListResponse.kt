/*
 * Wraps a result list of car entries; in each, only highlight may be null.
 */
package com.misaza.datalibrary.data.reponse

data class SearchAssociateListResponse(val result: List<AssociateWord>) {

    data class AssociateWord(
        val carId: Int,
        val carLevel: Int,
        val carName: String,
        val highlight: String?
    )
}
