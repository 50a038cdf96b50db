/*
 * Wraps a single required integer result that has no default value.
 */
package com.misaza.datalibrary.data.entity

data class LowerPriceNoticeSaveResponse(
    val result: Int
)
