/*
 * Wraps a list of brand entries; @Parcelize generates Parcelable code for both levels so the list
 * can travel in a Parcel.
 */
package com.misaza.datalibrary.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoShowDynamicBrandResponse(val result: List<Result>) : Parcelable {

    /**
     * pv is mutable and defaults to -1 when not passed.
     */
    @Parcelize
    data class Result(
            val auctionsFlag: Int,
            val brandId: Int,
            val brandLogo: String,
            val cmLogo: String,
            val brandName: String,
            val styleLogo: String,
            val styleCount: String,
            val newsFlag: Int,
            val recommendFlag: Int,
            var pv: Int = -1
    ) : Parcelable
}
