/*
 * Drives a live-room screen by turning UI calls into requests on one LiveRepository and publishing
 * the outcomes through LiveData. Each request method builds a string-keyed parameter map, launches
 * a coroutine in viewModelScope so the work is cancelled when the ViewModel is cleared, and posts
 * the result to a private MutableLiveData that the screen reads through a matching getter. Queries
 * are wrapped in RequestState, the comment and like posts expose the raw AbsResponse, and the
 * page-view and goods-stats reports publish nothing. Every method catches and prints exceptions,
 * but only some also publish an error value.
 */
package com.misaza.app.ui.live

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.IntResultResponse
import com.misaza.datalibrary.data.reponse.LiveBroadCastResponse
import com.misaza.datalibrary.data.reponse.LiveGoodsListResponse
import com.misaza.datalibrary.data.reponse.LivePlaybackResponse
import com.misaza.datalibrary.data.reponse.LiveRoomInfoResponse
import com.misaza.datalibrary.data.reponse.LiveStatsResponse
import com.misaza.datalibrary.data.reponse.PostLiveCommentResponse
import com.misaza.datalibrary.data.reponse.SubscribeLiveResponse
import com.misaza.datalibrary.data.repository.LiveRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveViewModel: ViewModel() {

    /**
     * One repository instance per ViewModel, shared by every request method below.
     */
    private val repository = LiveRepository()
    private val roomInfoData = MutableLiveData<RequestState<LiveRoomInfoResponse>>()
    private val subscribeLiveData = MutableLiveData<RequestState<SubscribeLiveResponse>>()
    /**
     * Private mutable holders are paired with read-only LiveData views, so only this class can
     * post values while getters hand out the non-mutable type.
     */
    private val subscribeLiveResult: LiveData<RequestState<SubscribeLiveResponse>> = subscribeLiveData
    private val statsData = MutableLiveData<RequestState<LiveStatsResponse>>()
    /**
     * Holds the bare broadcast payload rather than a RequestState, so a failed poll shows up only
     * as a null value.
     */
    private val broadCastData = MutableLiveData<LiveBroadCastResponse>()
    private val postCommentData = MutableLiveData<AbsResponse<PostLiveCommentResponse>>()
    private val postCommentResult: LiveData<AbsResponse<PostLiveCommentResponse>> = postCommentData
    private val postLikeData = MutableLiveData<AbsResponse<IntResultResponse>>()
    private val postLikeResult: LiveData<AbsResponse<IntResultResponse>> = postLikeData
    private val goodsListData = MutableLiveData<RequestState<AbsResponse<LiveGoodsListResponse>>>()
    private val goodsListResult: LiveData<RequestState<AbsResponse<LiveGoodsListResponse>>> = goodsListData
    /**
     * Updated only when the driver id request succeeds, so observers keep the last good id after a
     * failure.
     */
    private val driverIdData = MutableLiveData<IntResultResponse>()
    private val driverIdResult: LiveData<IntResultResponse> = driverIdData
    private val playbackData = MutableLiveData<RequestState<AbsResponse<LivePlaybackResponse>>>()
    private val playbackResult: LiveData<RequestState<AbsResponse<LivePlaybackResponse>>> = playbackData

    fun postLiveComment(roomId: Int, comment: String, token: String, dataType: Int, driverId: Int) {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        params["token"] = token
        params["comment"] = comment
        params["dataType"] = dataType
        params["driverId"] = driverId
        params["sourceId"] = 24
        viewModelScope.launch {
            try {
                postCommentData.postValue(repository.postLiveComment(params))
            } catch (e: Exception) {
                e.printStackTrace()
                // Posting null on failure lets observers tell a failed comment apart from no reply
                // yet.
                postCommentData.postValue(null)
            }
        }
    }

    fun postLiveLike(roomId: Int, token: String, like: Int, driverId: Int) {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        params["token"] = token
        params["like"] = like
        params["driverId"] = driverId
        params["sourceId"] = 24
        viewModelScope.launch {
            try {
                postLikeData.postValue(repository.postLiveLike(params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fire-and-forget report: the repository result is discarded and no LiveData is touched.
     */
    fun postLivePv(roomId: Int) {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        params["sourceId"] = 24
        viewModelScope.launch {
            try {
                repository.postLivePv(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun subscribeLive(roomId: Int, token: String) {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        params["token"] = token
        // Loading is posted before the coroutine starts, so it is queued ahead of the success or
        // error value posted later.
        subscribeLiveData.postValue(RequestState.loading())
        viewModelScope.launch() {
            try {
                val result = repository.subscribeLive(params)
                // Success needs both an HTTP-style 200 header and a result of 0 in the body. If
                // the header is 200 but the body is null, the !! throws, and the catch below turns
                // that into an error with no message.
                if (result.responseHeader.status == 200 && result.response!!.result == 0) {
                    subscribeLiveData.postValue(RequestState.success(result.response))
                } else  {
                    // A non-200 header or a non-zero result both land here, carrying the header's
                    // message.
                    subscribeLiveData.postValue(RequestState.error(result.responseHeader.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                subscribeLiveData.postValue(RequestState.error())
            }
        }
    }

    /**
     * 获取 driverId
     */
    fun getDriverId() {
        val params = mutableMapOf<String, Any>()
        params["sourceId"] = 24
        viewModelScope.launch {
            try {
                var result = repository.getDriverId(params)
                // Non-200 or empty responses are silently ignored, leaving driverIdData unchanged.
                if(result.responseHeader.status == 200 && result.response != null) {
                    driverIdData.postValue(result.response)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun getDriverIdLiveData(): LiveData<IntResultResponse> = driverIdResult

    /**
     * Polls for new broadcast activity. The three last-id arguments act as cursors and qtime is
     * always sent.
     */
    fun getLiveBroadCastData(roomId: Int, qtime: Long, commentLastId: Int, userLogLastId: Int, userLogBuyLastId: Int,
                             driverId: Int, token: String) {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        params["qtime"] = qtime
        // Cursors of zero or below are omitted rather than sent. For example, commentLastId = 0
        // and userLogLastId = 15 produce a map with userLogLastId but no commentLastId key.
        if (commentLastId > 0) {
            params["commentLastId"] = commentLastId
        }
        if(userLogLastId > 0) {
            params["userLogLastId"] = userLogLastId
        }
        if(userLogBuyLastId > 0) {
            params["userLogBuyLastId"] = userLogBuyLastId
        }
        // The token is sent only when it is non-empty, so calls without a login still poll.
        if (!TextUtils.isEmpty(token)) {
            params["token"] = token
        }
        params["driverId"] = driverId
        params["sourceId"] = 24
        viewModelScope.launch() {
            try {
                val result = repository.getLiveBroadCastData(params)
                // The response is posted without checking the header status, so a non-200 reply
                // still reaches observers as whatever response it carries.
                broadCastData.postValue(result.response)
            } catch (e: Exception) {
                e.printStackTrace()
                broadCastData.postValue(null)
            }
        }
    }

    fun getBroadCastLiveData(): LiveData<LiveBroadCastResponse> = broadCastData

    /**
     * 获取直播间商品列表
     */
    fun getLiveGoodsList(roomId: Int) {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        viewModelScope.launch() {
            // Unlike subscribeLive, loading is posted from inside the coroutine.
            goodsListData.postValue(RequestState.loading())
            try {
                var result = repository.getLiveGoodsList(params)
                // The whole AbsResponse is wrapped as success without a status check, so observers
                // must inspect its header themselves.
                goodsListData.postValue(RequestState.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception's message is forwarded here, whereas the playback and room-info
                // failures post an error without one.
                goodsListData.postValue(RequestState.error(e.message))
            }
        }
    }
    fun getLiveGoodsListData(): LiveData<RequestState<AbsResponse<LiveGoodsListResponse>>> = goodsListResult

    /**
     * 获取直播回放列表数据
     */
    fun getLivePlaybackData(broadcastRoomId: Int) {
        val params = mutableMapOf<String, Any>()
        params["broadcastRoomId"] = broadcastRoomId
        params["sourceId"] = 24
        viewModelScope.launch {
            playbackData.postValue(RequestState.loading())
            try {
                val result = repository.getLivePlaybackData(params)
                playbackData.postValue(RequestState.success(result))
            } catch (e: Exception) {
                // The error state is posted before the stack trace is printed, which is the
                // reverse of the other handlers; the effect on observers is the same.
                playbackData.postValue(RequestState.error())
                e.printStackTrace()
            }
        }
    }
    fun getLivePlaybackLiveData(): LiveData<RequestState<AbsResponse<LivePlaybackResponse>>> = playbackResult

    /**
     * 拉取房间信息
     */
    fun getLiveRoomInfo(roomId: Int, token: String) {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        params["token"] = token
        roomInfoData.postValue(RequestState.loading())
        // Runs on the main dispatcher, but results still go through postValue, so delivery to
        // observers is queued the same way as in the other methods.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                var result = repository.getLiveRoomInfo(params)
                // Only the header status is checked here, so a 200 reply with a null body is
                // published as success(null).
                if (result.responseHeader.status == 200){
                    roomInfoData.postValue(RequestState.success(result.response))
                } else {
                    roomInfoData.postValue(RequestState.error(result.responseHeader.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                roomInfoData.postValue(RequestState.error())
            }
        }
    }

    fun getLiveRoomInfoLiveData(): LiveData<RequestState<LiveRoomInfoResponse>> = roomInfoData

    /**
     * 拉取房间数据
     */
    fun getLiveStatsData(roomId: Int) {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        // No loading state is posted for stats, so observers see only success or error values.
        viewModelScope.launch {
            try {
                var result = repository.getLiveStatsData(params)
                if (result.responseHeader.status == 200 ){
                    statsData.postValue(RequestState.success(result.response))
                } else {
                    statsData.postValue(RequestState.error(result.responseHeader.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                statsData.postValue(RequestState.error())
            }
        }
    }

    /**
     * Read-only accessors that the screen observes. statsData is exposed directly as LiveData,
     * with no separate result alias.
     */
    fun getPostCommentData(): LiveData<AbsResponse<PostLiveCommentResponse>> = postCommentResult
    fun getPostLikeData(): LiveData<AbsResponse<IntResultResponse>> = postLikeResult
    fun getStatsLiveData(): LiveData<RequestState<LiveStatsResponse>> = statsData
    fun getSubscribeLiveResult(): LiveData<RequestState<SubscribeLiveResponse>> = subscribeLiveResult

    /**
     * 上报商品统计
     */
    fun postGoodsStats(roomId: Int, driverId: Int) {
        // Reports goods statistics without publishing the outcome. Failures are only logged.
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        params["driverId"] = driverId
        params["sourceId"] = 24
        viewModelScope.launch {
            try {
                repository.postGoodsStats(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
