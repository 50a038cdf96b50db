/*
 * Response whose result is the non-null, possibly empty list of CloseOptionItem entries.
 */
package com.misaza.datalibrary.data.reponse

data class CloseOptionResponse(
    val result: List<CloseOptionItem>
)
