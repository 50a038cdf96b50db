/*
 * Declares the Retrofit endpoint for the Android welcome/splash data; every entry of the query map
 * is sent as a query parameter.
 */
package com.misaza.app.splash

import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.SplashResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SplashApi {

    @GET("console/appFirstPage/android/welcome")
    fun fetchWelcome(@QueryMap params: Map<String/*参数名*/, @JvmSuppressWildcards Any/*参数值*/>):Observable<AbsResponse<SplashResponse>>


}
