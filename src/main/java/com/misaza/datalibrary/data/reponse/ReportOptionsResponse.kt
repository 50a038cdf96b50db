/*
 * Wraps a result field holding a plain list of strings.
 */
package com.misaza.datalibrary.data.reponse

data class ReportOptionsResponse(
    val result: List<String>
)
