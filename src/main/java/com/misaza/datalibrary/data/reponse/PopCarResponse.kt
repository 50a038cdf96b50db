/*
 * Top-level pop car reply, where the wrapped result may be null.
 */
package com.misaza.datalibrary.data.reponse

data class PopCarResponse(
        val result: PopCarDataWrapper?
)
