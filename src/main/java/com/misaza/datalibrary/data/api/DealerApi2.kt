/*
 * Declares a single Retrofit POST that sends the caller's map as the request body through the
 * configured converter and emits an AbsResponse whose payload may be null.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.DealerListDataResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface DealerApi2 {

    @POST("api/dealer/getCsDealerDetailListByPosition")
    fun fetchDealerDetailListByPosition(@Body params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<DealerListDataResponse?>>

    companion object {
        // The relative POST path resolves beneath this base URL because the URL ends in a slash.
        const val BASE_URL = "https://dealer.service.example/"
    }
}
