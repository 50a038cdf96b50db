/*
 * Declares the Retrofit GET calls for the auto show list, its configuration and its basic info;
 * each one sends the caller's map as query parameters and emits the parsed AbsResponse on an
 * RxJava Observable.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowListResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AutoShowApi3 {

    @GET("autoshowlist")
    fun fetchAutoShowList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<AutoShowListResponse>>

    @GET("autoshowconfig")
    fun fetchAutoShowConfig(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<AutoShowConfigInfoResponse>>

    @GET("autoshowbasicinfo")
    fun fetchAutoShowInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<AutoShowInfoResponse>>

    companion object {
        // Base URL that the relative paths above resolve against. It ends in a slash, which
        // Retrofit requires, so "autoshowlist" is appended after the last segment instead of
        // replacing it.
        const val BASE_URL = "http://autotest.mock.example:9999/mock/5dd749d5fdda270b4db62a20/example/"
    }
}
