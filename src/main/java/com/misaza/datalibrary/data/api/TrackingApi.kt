/*
 * Declares one POST that passes an event string through the converter as the request body and
 * returns an untyped AbsResponse.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.reponse.AbsResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface TrackingApi {
    @POST("tracking")
    fun trackEvent(@Body event: String): Observable<AbsResponse<Any>>
}
