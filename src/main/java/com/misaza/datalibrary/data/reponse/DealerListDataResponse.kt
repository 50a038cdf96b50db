/*
 * Wraps the dealer detail entries in a mutable ArrayList under result.
 */
package com.misaza.datalibrary.data.reponse

data class DealerListDataResponse(
    val result: ArrayList<DealerDetailEntity>
)
