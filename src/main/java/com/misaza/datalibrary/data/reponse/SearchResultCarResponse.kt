/*
 * Nested data classes model a car search response: an optional CarResult holding an optional
 * Master, with its Hot list, and an optional CarStyle.
 */
package com.misaza.datalibrary.data.reponse

data class SearchResultCarResponse(
    val result: CarResult?
) {
    /**
     * Both fields are nullable, so each must be null-checked before use.
     */
    data class CarResult(
        val master: Master?,
        val style: CarStyle?
    )

    data class Master(
        val cmbId: Int,
        val cmbLogoUrl: String,
        val cmbName: String,
        val hot: List<Hot>,
        val saleCarStyleCount: Int,
    )

    data class Hot(
        val csId: Int,
        val csLogoUrl: String,
        val csName: String,
        val priceSection: String
    )

    data class CarStyle(
            val carLevel: String,
        val cbName: String,
        val csId: Int,
        val csLogoUrl: String,
        val csName: String,
        val priceSection: String,
    )
}
