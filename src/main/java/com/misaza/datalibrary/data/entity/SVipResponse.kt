/*
 * Wraps one Result from this package under a result field.
 */
package com.misaza.datalibrary.data.entity

data class SVipResponse(
    val result: Result
)
