/*
 * Holds a list of brand-and-style entries, where the entry id is a String but brandId is an Int.
 */
package com.misaza.datalibrary.data.reponse

data class IntentionListResponse(
    val result: List<Result>
) {

    data class Result(
        val brandId: Int,
        val brandLogo: String,
        val brandName: String,
        val styleName: String,
        val styleLogo: String,
        val id: String
    )
}
