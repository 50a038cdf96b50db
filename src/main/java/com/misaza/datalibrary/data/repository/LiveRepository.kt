/*
 * Provides the live-room network calls, each forwarding a caller-built parameter map unchanged to
 * one method of a Retrofit service created from a fixed base URL. Most methods are suspend
 * functions that run the call on Dispatchers.IO and return its response unchanged, so any
 * exception the call throws reaches the caller. The channel list instead returns LiveData at once
 * and fills it later through callbacks. The only shared state is the service instance, which is
 * built once per repository.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.LiveRoomApi
import com.misaza.datalibrary.data.reponse.AbsResponse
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
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveRepository {

    /**
     * Built when the repository is constructed, so each LiveRepository instance creates its own
     * Retrofit and service.
     */
    private val apiService =
            RetrofitProvider.createRetrofit("https://live-api.example/")
                    .create(LiveRoomApi::class.java)

    suspend fun getDriverId(map: Map<String, Any>): AbsResponse<IntResultResponse> {
        // withContext suspends the caller and moves the call onto the IO pool; the block's value,
        // or its exception, is handed back to the calling coroutine.
        return withContext(Dispatchers.IO) {
            apiService.fetchRoomDriverId(map)
        }
    }

    suspend fun getLiveBroadCastData(map: Map<String, Any>): AbsResponse<LiveBroadCastResponse> {
        return withContext(Dispatchers.IO) {
            apiService.fetchBroadcastStatus(map)
        }
    }

    /**
     * Not suspending: the LiveData is returned before the request finishes, and observers receive
     * loading, then success or error.
     */
    fun getLiveDataList(map: Map<String, Any>): LiveData<RequestState<AbsResponse<LiveDataListResponse>>> {
        val liveDataList = MutableLiveData<RequestState<AbsResponse<LiveDataListResponse>>>()
        // postValue can be called from any thread, but pending values are merged, so a fast reply
        // may replace loading before observers ever see it.
        liveDataList.postValue(RequestState.loading<AbsResponse<LiveDataListResponse>>(null))
        // On failure only the exception message is kept, and it may be null.
        apiService.fetchChannels(map).subscribeWith(onSuccess = { response ->
            liveDataList.postValue(RequestState.success(response))
        }, onError = {
            liveDataList.postValue(RequestState.error(it.message))
        })
        return liveDataList
    }

    suspend fun getLiveGoodsList(map: Map<String, Any>): AbsResponse<LiveGoodsListResponse> {
        return withContext(Dispatchers.IO) {
            apiService.fetchCommodityList(map)
        }
    }

    suspend fun getLiveHostList(map: Map<String, Any>): AbsResponse<LiveHostListResponse> {
        return withContext(Dispatchers.IO) {
            apiService.fetchMicList(map)
        }
    }

    suspend fun getLivePlaybackData(map: Map<String, Any>): AbsResponse<LivePlaybackResponse> {
        return withContext(Dispatchers.IO) {
            apiService.fetchPlayback(map)
        }
    }

    suspend fun getLiveRoomInfo(map: Map<String, Any>): AbsResponse<LiveRoomInfoResponse> {
        return withContext(Dispatchers.IO) {
            apiService.fetchRoomDetail(map)
        }
    }

    suspend fun getLiveStatsData(map: Map<String, Any>): AbsResponse<LiveStatsResponse> {
        return withContext(Dispatchers.IO) {
            apiService.fetchRoomStats(map)
        }
    }

    /**
     * The response is discarded; callers learn nothing except whether an exception was thrown.
     */
    suspend fun postGoodsStats(map: Map<String, Any>){
        withContext(Dispatchers.IO){
            apiService.fetchGoodsStats(map)
        }
    }

    suspend fun postLiveComment(map: Map<String, Any>): AbsResponse<PostLiveCommentResponse> {
        return withContext(Dispatchers.IO) {
            apiService.saveRoomOtherInfo(map)
        }
    }

    suspend fun postLiveLike(map: Map<String, Any>): AbsResponse<IntResultResponse> {
        return withContext(Dispatchers.IO) {
            apiService.likeRoom(map)
        }
    }

    suspend fun postLivePv(map: Map<String, Any>): AbsResponse<IntResultResponse> {
        return withContext(Dispatchers.IO) {
            apiService.recordRoomPv(map)
        }
    }

    suspend fun subscribeLive(map: Map<String, Any>): AbsResponse<SubscribeLiveResponse> {
        return withContext(Dispatchers.IO) {
            apiService.subscribeRoom(map)
        }
    }
}
