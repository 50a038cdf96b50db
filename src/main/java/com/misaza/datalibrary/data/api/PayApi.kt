/*
 * Declares a suspend Retrofit call that sends its map as query parameters. The leading slash makes
 * the path resolve from the host root.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.reponse.PayResponse

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PayApi {
    @GET("/payAjax")
    suspend fun pay(@QueryMap params : Map<String, @JvmSuppressWildcards Any>): PayResponse
}
