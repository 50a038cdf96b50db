/*
 * Wraps a nullable result carrying an ad's CPM and CPC URLs.
 */
package com.misaza.datalibrary.data.entity

data class AdInfoResponse(
    val result: AdInfoEntity?
) {
    data class AdInfoEntity(
        val adCpmUrl: String,
        val adCpcUrl: String,


    )
}
