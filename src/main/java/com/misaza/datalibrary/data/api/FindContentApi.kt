/*
 * Declares mostly coroutine-based Retrofit calls for discovery content. The one exception is
 * getApolloParameter, an Observable GET whose query comes from a caller-built map. The
 * form-encoded posts send map entries or single @Field values as form fields, and each suspend
 * call either returns the parsed AbsResponse or throws. searchVideoHorizontal and
 * searchContentList post to the same search path and differ only in the class the data is parsed
 * into, so the caller picks the result shape by choosing the method.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.ApolloParameter
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.entity.FindVideoHorizontalEntity
import com.misaza.datalibrary.data.entity.FindVideoListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface FindContentApi {

    //关注
    @FormUrlEncoded
    @POST("find/android/author/addOrDelUserFollowToA")
    suspend fun toggleFollow(@FieldMap options: Map<String, Any>): AbsResponse<Any>

    //获取推荐视频列表
    @FormUrlEncoded
    @POST(" find/android/content/getRecContentListByIdToA")
    suspend fun getRecommendContentList(@FieldMap options: Map<String, Any>): AbsResponse<FindVideoListEntity>

    //获取apollo配置参数
    @GET("find/constants/apollo")
    fun getApolloParameter(@QueryMap options: Map<String, Any>): Observable<AbsResponse<ApolloParameter>>

    //搜索视频列表-横版数据
    @FormUrlEncoded
    @POST("find/android/content/searchContentToA")
    suspend fun searchVideoHorizontal(@FieldMap options: Map<String, Any>): AbsResponse<FindVideoHorizontalEntity>


    //上报用户行为
    @FormUrlEncoded
    @POST("find/content/addUserBehavior")
    suspend fun addUserBehavior(@FieldMap options: Map<String, Any> ): AbsResponse<Any>

    //搜索视频列表
    @FormUrlEncoded
    @POST("find/android/content/searchContentToA")
    suspend fun searchContentList(@FieldMap options: Map<String, Any>): AbsResponse<ContentListResponse>

    //获取内容详情
    @FormUrlEncoded
    @POST("find/android/content/getContentByIdToA")
    suspend fun getContentById(@Field("id") id: Int, @Field("cityId") cityId: Int, @Field("token") token: String)
            : AbsResponse<FindContentEntity>

}
