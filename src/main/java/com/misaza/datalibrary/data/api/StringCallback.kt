/*
 * Declares a single callback that hands a result over as a String.
 */
package com.misaza.datalibrary.data.api

import retrofit2.http.Body

interface StringCallback {
    fun onResult(@Body content: String)
}
