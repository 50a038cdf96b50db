/*
 * Declares the Retrofit calls for a live room: driver id, mic list, likes, page views, extra info,
 * details, playback, goods and room statistics, subscriptions, broadcast status and the commodity
 * list. Each call takes a caller-built map, so the required keys are defined by the callers. Each
 * response arrives wrapped in AbsResponse.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.BooleanResultResponse
import com.misaza.datalibrary.data.reponse.IntResultResponse
import com.misaza.datalibrary.data.reponse.LiveBroadCastResponse
import com.misaza.datalibrary.data.reponse.LiveDataListResponse
import com.misaza.datalibrary.data.reponse.LiveGoodsListResponse
import com.misaza.datalibrary.data.reponse.LiveHostListResponse
import com.misaza.datalibrary.data.reponse.LivePlaybackResponse
import com.misaza.datalibrary.data.reponse.LiveRoomInfoResponse
import com.misaza.datalibrary.data.reponse.LiveStatsResponse
import com.misaza.datalibrary.data.reponse.PostLiveCommentResponse
import com.misaza.datalibrary.data.reponse.SubscribeLiveResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LiveRoomApi {

    /**
     * Suspend Retrofit calls return the deserialized body and throw on a non-2xx status or a
     * network error, so failures surface as exceptions in the calling coroutine.
     */
    @POST("room/driver/id")
    suspend fun fetchRoomDriverId(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<IntResultResponse>

    @POST("room/mcList")
    suspend fun fetchMicList(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<LiveHostListResponse>

    /**
     * This is the only call here that is not declared suspend, so it returns a Observable rather than the
     * unwrapped response.
     */
    @POST("room/channels")
    fun fetchChannels(@Body params: Map<String, @JvmSuppressWildcards Any>):
            Observable<AbsResponse<LiveDataListResponse>>

    /**
     * Likes, page views and the driver id all reply with IntResultResponse, so the reply type
     * alone cannot tell their results apart.
     */
    @POST("room/like")
    suspend fun likeRoom(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<IntResultResponse>

    @POST("room/saveOtherInfo")
    suspend fun saveRoomOtherInfo(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<PostLiveCommentResponse>

    @POST("room/pv")
    suspend fun recordRoomPv(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<IntResultResponse>

    /**
     * POST calls here send the map as the request body through the configured converter, not as
     * query parameters.
     */
    @POST("room/detail")
    suspend fun fetchRoomDetail(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<LiveRoomInfoResponse>

    @POST("room/playBack")
    suspend fun fetchPlayback(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<LivePlaybackResponse>

    /**
     * GET calls here send the map as query parameters instead, with each value converted to its
     * string form.
     */
    @GET("room/goods/stats")
    suspend fun fetchGoodsStats(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<BooleanResultResponse>

    @POST("room/subscribe")
    suspend fun subscribeRoom(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<SubscribeLiveResponse>

    @POST("room/stats")
    suspend fun fetchRoomStats(@Body params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<LiveStatsResponse>

    /**
     * Returns LiveBroadCastResponse; like the other GETs, the map is appended to the URL.
     */
    @GET("room/broadCastStatusMerge")
    suspend fun fetchBroadcastStatus(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<LiveBroadCastResponse>

    @GET("room/commodityList")
    suspend fun fetchCommodityList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            AbsResponse<LiveGoodsListResponse>
}
