/*
 * Declares the follow feature's Observable Retrofit calls: a follow toggle, a form-posted feed of
 * content from followed authors, and a paged GET of followed authors. That GET carries token and
 * pageNo in the URL query.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CreatorListResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface UserFollowApi {

    //关注
    @FormUrlEncoded
    @POST("find/android/author/addOrDelUserFollowToA")
    fun toggleFollow(@FieldMap options: Map<String, Any>): Observable<AbsResponse<Any>>

    //关注列表数据
    @FormUrlEncoded
    @POST("find/android/content/getUserFollowContentListToA")
    fun getUserFollowContentList(@FieldMap options: Map<String, Any>): Observable<AbsResponse<ContentListResponse>>

    //我的关注列表
    @GET("find/android/author/getUserFollowListToA")
    fun getUserFollowList(@Query("token") token: String, @Query("pageNo") pageNo: Int): Observable<AbsResponse<CreatorListResponse>>

}
