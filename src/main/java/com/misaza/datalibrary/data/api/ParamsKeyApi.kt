/*
 * Fetches the current key info with a parameterless GET and emits it unwrapped as a
 * ParamsKeyEntity on an Observable.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.ParamsKeyEntity

import io.reactivex.Observable

import retrofit2.http.GET

interface ParamsKeyApi {

    @GET("key/curinfo")
    fun fetchCurrentKeyInfo(): Observable<ParamsKeyEntity>
}
