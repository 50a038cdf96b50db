/*
 * Maps the content-discovery backend to Retrofit calls in two styles. Observable methods go
 * through the RxJava adapter. Suspend methods return the parsed AbsResponse directly inside a
 * coroutine, and Retrofit throws on a non-2xx status. Every POST here is form-encoded, either
 * field by field with @Field or from a caller-built map with @FieldMap, and Retrofit converts the
 * values to strings. The follow, user behavior and content-by-id paths are also declared in
 * FindContentApi, so a change to one of those requests has to be matched there.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.AuthorInfoEntity
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.entity.FindContentListEntity
import com.misaza.datalibrary.data.entity.FindLabelEntity
import com.misaza.datalibrary.data.entity.FindTagEntity
import com.misaza.datalibrary.data.entity.FindVideoListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoShowContentsResponse
import com.misaza.datalibrary.data.reponse.CommentListResponse
import com.misaza.datalibrary.data.reponse.CommentResponse
import com.misaza.datalibrary.data.reponse.OnlyIdResponse
import com.misaza.datalibrary.data.reponse.PostContentCommentResponse
import com.misaza.datalibrary.data.reponse.ReportOptionsResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

@JvmSuppressWildcards
interface FindApi {

    /**
     * Each map entry becomes one form field. Retrofit throws on a null key or value, but the
     * non-null Map<String, Any> type keeps callers from passing one.
     */
    @FormUrlEncoded
    @POST("find/android/content/getAutoShowContentListToA")
    fun getAutoShowContents(@FieldMap options: Map<String, Any>): Observable<AbsResponse<AutoShowContentsResponse>>

    /**
     * The data part is parsed into FindContentListEntity, the same type that getRecommendContent
     * and getContentListByLabel return.
     */
    @FormUrlEncoded
    @POST("find/android/content/getContentListToA")
    fun getContentList(@FieldMap options: Map<String, Any>): Observable<AbsResponse<FindContentListEntity>>

    /**
     * Being suspend, the request runs when called from a coroutine. Network or HTTP failures reach
     * the caller as thrown exceptions rather than as an Rx onError.
     */
    @FormUrlEncoded
    @POST("find/android/comment/publishToA")
    suspend fun publishComment(@FieldMap options: Map<String, Any>): AbsResponse<PostContentCommentResponse>

    /**
     * Posts to the same path as the Observable toggleFollow in CreatorApi and UserFollowApi. The
     * data part is parsed into AbsResponse<Any> with no specific target class.
     */
    @FormUrlEncoded
    @POST("find/android/author/addOrDelUserFollowToA")
    suspend fun toggleFollow(@FieldMap options: Map<String, Any>): AbsResponse<Any>

    @FormUrlEncoded
    @POST("find/android/comment/getInfoToA")
    suspend fun getCommentInfo(@FieldMap options: Map<String, Any>): AbsResponse<CommentResponse>

    @FormUrlEncoded
    @POST("find/android/content/getSmallVideoPlayListByIdToA ")
    suspend fun getSmallVideoPlayList(@FieldMap options: Map<String, Any>): AbsResponse<FindVideoListEntity>

    /**
     * Unlike the other calls here, the body is parsed straight into BaseEntity, not into an
     * AbsResponse wrapper. FindContentApi posts to the same path but reads AbsResponse<Any>.
     */
    @FormUrlEncoded
    @POST("find/content/addUserBehavior")
    fun addUserBehavior(@FieldMap options: Map<String, Any>): Observable<BaseEntity>

    /**
     * labelIds goes out as one form field, so any list of ids must already be joined into that
     * single string by the caller.
     */
    @FormUrlEncoded
    @POST("find/android/content/getRecommendContentToA")
    fun getRecommendContent(@Field("contentId") contentId: Int, @Field("labelIds") labelIds: String): Observable<AbsResponse<FindContentListEntity>>

    @FormUrlEncoded
    @POST("find/android/label/getContentListByLabelIdToA")
    fun getContentListByLabel(
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int,
        @Field("labelId") labelId: Int,
        @Field("sortType") sortType: Int
    ): Observable<AbsResponse<FindContentListEntity>>

    @FormUrlEncoded
    @POST("find/android/comment/listToA")
    suspend fun getCommentList(@FieldMap options: Map<String, Any>): AbsResponse<CommentListResponse>

    /**
     * Returns only an id wrapper, so any change to the comment list after a like has to be made by
     * the caller.
     */
    @FormUrlEncoded
    @POST("find/android/comment/likeToA")
    suspend fun likeComment(@FieldMap options: Map<String, Any>): AbsResponse<OnlyIdResponse>

    /**
     * token travels here as a form field in the body, not as a URL query parameter.
     */
    @FormUrlEncoded
    @POST("find/android/content/getVideoListByIdToA")
    fun getVideoListById(
        @Field("id") id: Int,
        @Field("nextType") nextType: Int,
        @Field("token") token: String,
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<AbsResponse<FindVideoListEntity>>

    /**
     * A GET with no parameters, so every call requests the same URL.
     */
    @GET("find/android/label/getLabelListToA")
    fun getLabelList(): Observable<AbsResponse<FindTagEntity>>

    /**
     * Observable counterpart of FindContentApi.getContentById, which posts the same three fields
     * to the same path as a suspend call.
     */
    @FormUrlEncoded
    @POST("find/android/content/getContentByIdToA")
    fun getContentById(@Field("id") id: Int, @Field("cityId") cityId: Int, @Field("token") token: String)
            : Observable<AbsResponse<FindContentEntity>>


    // 获取发现评论举报选项
    @GET("find/android/comment/accuseInfoToA")
    suspend fun getReportOptions(): AbsResponse<ReportOptionsResponse>


    // 举报发现评论
    @FormUrlEncoded
    @POST("find/android/comment/accuseToA")
    suspend fun accuseComment(@FieldMap options: Map<String, Any>): AbsResponse<Any>


    //根据作者id查内容列表
    @FormUrlEncoded
    @POST("find/android/author/getContentListByAuthorIdToA")
    fun getContentListByAuthorId(
        @Field("authorId") authorId: Int,
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<AbsResponse<ContentListResponse>>


    /*标签相关*/
    //标签首页
    @FormUrlEncoded
    @POST("find/android/label/getFindLabelByIdToA")
    fun getLabelById(@Field("id") id: Int): Observable<AbsResponse<FindLabelEntity>>


    //作者主页-作者信息
    @FormUrlEncoded
    @POST("find/android/author/getAuthorByIdToA")
    fun getAuthorById(@Field("token") token: String, @Field("id") id: Int): Observable<AbsResponse<AuthorInfoEntity>>
}
