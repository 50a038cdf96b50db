/*
 * Accepts a string response envelope and discards it, posting nothing anywhere.
 */
package com.misaza.datalibrary.data.repository

import com.misaza.datalibrary.data.reponse.AbsResponse

internal object IgnoredStringResponseHandler : (AbsResponse<String>) -> Unit {

    override fun invoke(response: AbsResponse<String>) = Unit
}
