/*
 * Declares two Observable Retrofit calls for creators. The follow toggle posts to the same path
 * that FindApi, FindContentApi and UserFollowApi also declare.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CreatorListResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface CreatorApi {

    //关注
    @FormUrlEncoded
    @POST("find/android/author/addOrDelUserFollowToA")
    fun toggleFollow(@FieldMap options: Map<String, Any>): Observable<AbsResponse<Any>>

    /**
     * token, rankType and rankDt become URL query parameters that Retrofit encodes. rankDt is sent
     * exactly as the caller formats it.
     */
    @GET("find/android/author/getAuthorRankListToA")
    fun getAuthorRankList(@Query("token") token: String, @Query("rankType") rankType: Int, @Query("rankDt") rankDt: String): Observable<AbsResponse<CreatorListResponse>>

}
