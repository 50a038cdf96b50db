/*
 * Wraps the car show backend's endpoints so callers get either a LiveData of RequestState or the
 * raw Rx/suspend response. Most LiveData methods share one pattern: create a fresh
 * MutableLiveData, subscribe to an API call through subscribeWith, and post exactly one success or
 * error state when the call finishes. Success means the body's responseHeader.status equals 200,
 * not only that the transport worked. The Rx and suspend methods skip that check and hand back
 * AbsResponse unchanged, so their callers must inspect the header themselves. The class keeps no
 * state between calls apart from the five API proxies built at construction.
 */
package com.misaza.datalibrary.data.repository.autoshow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.AdConfigApi
import com.misaza.datalibrary.data.api.AutoShowApi
import com.misaza.datalibrary.data.api.AutoShowApi2
import com.misaza.datalibrary.data.api.AutoShowApi4
import com.misaza.datalibrary.data.api.FindApi
import com.misaza.datalibrary.data.entity.AutoShowFromCityResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.ApplyAsynByTokenRespnse
import com.misaza.datalibrary.data.reponse.ApplyFreeTicketResponse
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowContentsResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowListResponse
import com.misaza.datalibrary.data.reponse.AutoShowOnlineNumResponse
import com.misaza.datalibrary.data.reponse.BoxInfoResponse
import com.misaza.datalibrary.data.reponse.ClapStateResponse
import com.misaza.datalibrary.data.reponse.DanmakuResponse
import com.misaza.datalibrary.data.reponse.PlayListResponse
import com.misaza.datalibrary.data.reponse.QueryContentStateResponse
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.data.reponse.ShareTicketForAppRespnse
import com.misaza.datalibrary.data.reponse.TicketDetailRespnse
import com.misaza.datalibrary.data.reponse.UserAutoShowStateResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

import io.reactivex.Observable

/**
 * Each instance creates its API proxies once in the field initializers, so constructing many
 * repositories repeats that setup.
 */
class AutoShowRepository {
    /**
     * All five proxies point at the same base URL but use different interfaces. The interface
     * chosen per method matters: for example, getAutoDynamic goes through AutoShowApi2 while
     * getAutoDynamicRx goes through AutoShowApi4.
     */
    private val autoShowApi =
            RetrofitProvider.createRetrofit("https://api.carshow.example/").create(AutoShowApi2::class.java)
    private val contentApi =
        RetrofitProvider.createRetrofit("https://api.carshow.example/").create(FindApi::class.java)
    private val ticketApi =
        RetrofitProvider.createRetrofit("https://api.carshow.example/").create(AdConfigApi::class.java)
    private val dynamicApi =
        RetrofitProvider.createRetrofit("https://api.carshow.example/").create(AutoShowApi4::class.java)
    private val configApi =
        RetrofitProvider.createRetrofit("https://api.carshow.example/").create(AutoShowApi::class.java)

    /**
     * Unlike most methods here, the success value is the whole response object rather than
     * response.result. No loading state is posted, so observers see nothing until the call ends.
     */
    fun applyAsynByToken(map: Map<String, Any>): LiveData<RequestState<ApplyAsynByTokenRespnse.Result>> {
        val data = MutableLiveData<RequestState<ApplyAsynByTokenRespnse.Result>>()
        autoShowApi.applyAsynByToken(map).subscribeWith({
            // The header status is what decides success. A body with status 200 becomes
            // success(response), and any other status, such as 500, becomes error carrying the
            // header message even though the request itself completed.
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            // The second lambda receives the Throwable from a failed call. Its message may be
            // null, and that null is passed on to RequestState.error.
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    fun getAutoShowInfo(map: Map<String, Any>): LiveData<RequestState<AutoShowInfoResponse.Result>> {
        val data = MutableLiveData<RequestState<AutoShowInfoResponse.Result>>()
        // Setting value directly, instead of posting it, delivers loading synchronously, but
        // LiveData only accepts this on the main thread, so this method must be called from there.
        data.value = RequestState.loading()
        autoShowApi.getActivityInfoList(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            it.printStackTrace()
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Suspends until the call returns and gives back the raw AbsResponse without checking the
     * status. Any exception from the call propagates to the calling coroutine.
     */
    suspend fun getAutoShowConfigInfo(map: Map<String, Any>):AbsResponse<AutoShowConfigInfoResponse>{
        return configApi.getAutoShowConfig(map)
    }

    /**
     * Returns the Observable without subscribing, so nothing in this class starts or disposes the
     * call; the caller owns the subscription and any thread switching.
     */
    fun getAutoShowConfigInfoRx(map: Map<String, Any>): Observable<AbsResponse<AutoShowConfigInfoResponse>> {
        return autoShowApi.getAutoShowConfig(map)
    }

    /**
     * The success payload here is a List taken from response.result, so an empty list still counts
     * as success when the status is 200.
     */
    fun getAutoShowContents(map: Map<String, Any>): LiveData<RequestState<List<AutoShowContentsResponse.Result>>> {
        val data = MutableLiveData<RequestState<List<AutoShowContentsResponse.Result>>>()
        contentApi.getAutoShowContents(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })

        return data
    }
    /**
     * Uses dynamicApi, unlike getAutoDynamic, which calls getDynamicList on autoShowApi.
     */
    fun getAutoDynamicRx(map: Map<String, Any>): Observable<AbsResponse<AutoDynamicRespnse>> {
        return dynamicApi.getDynamicList(map)
    }

    /**
     * Maps to getPeriodsCityList. As with the other Rx methods, the status check is left to the
     * subscriber.
     */
    fun getAutoShowListRx(map: Map<String, Any>): Observable<AbsResponse<AutoShowListResponse>> {
        return autoShowApi.getPeriodsCityList(map)
    }

    /**
     * Takes only an id and builds the query itself. For example, periodsId 42 sends the map
     * {"periodsId": 42}.
     */
    fun getAutoShowOnlineNum(periodsId: Int): LiveData<RequestState<AutoShowOnlineNumResponse.Result>> {
        val data = MutableLiveData<RequestState<AutoShowOnlineNumResponse.Result>>()
        val map = mutableMapOf<String, Any>().apply {
            put("periodsId", periodsId)
        }
        autoShowApi.getOnlineNum(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })

        return data
    }

    fun getAutoDynamic(map: Map<String, Any>): LiveData<RequestState<AutoDynamicRespnse.Result>> {
        val data = MutableLiveData<RequestState<AutoDynamicRespnse.Result>>()
        // Posting loading and then posting the result can collapse into one delivery. If both
        // posts land before the main thread runs, LiveData dispatches only the latest value, so
        // observers may never see loading.
        data.postValue(RequestState.loading())
        autoShowApi.getDynamicList(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Goes through ticketApi rather than autoShowApi. It follows the same pattern as
     * getAutoDynamic: a posted loading state, then one success or error.
     */
    fun getBoxInfo(map: Map<String, Any>): LiveData<RequestState<BoxInfoResponse.Result>> {
        val data = MutableLiveData<RequestState<BoxInfoResponse.Result>>()
        data.postValue(RequestState.loading())
        ticketApi.getBoxInfo(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Each call returns a new LiveData, so repeated calls (for example, polling danmaku) need a
     * fresh observer on each returned object.
     */
    fun getDanmakuList(map: Map<String, Any>): LiveData<RequestState<List<DanmakuResponse.DanmakuData>>> {
        val data = MutableLiveData<RequestState<List<DanmakuResponse.DanmakuData>>>()
        autoShowApi.getDanmakuList(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })

        return data
    }

    /**
     * Sends cityId and type as separate arguments instead of a map. The whole response is posted
     * on success, not a nested result.
     */
    fun getAutoShowFromCity(
        cityId: Int,
        type: Int
    ): LiveData<RequestState<AutoShowFromCityResponse>> {
        val data = MutableLiveData<RequestState<AutoShowFromCityResponse>>()
        autoShowApi.getPeriodsFromCity(cityId,type).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Calls getProgramList and posts response.result when the status is 200. No loading state is
     * set first.
     */
    fun getPlayList(map: Map<String, Any>): LiveData<RequestState<PlayListResponse.Result>> {
        val data = MutableLiveData<RequestState<PlayListResponse.Result>>()
        autoShowApi.getProgramList(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })

        return data
    }

    /**
     * Backed by getShareOnline. Errors from both the header and a thrown exception end up as
     * RequestState.error.
     */
    fun getShareData(map: Map<String, Any>): LiveData<RequestState<ShareDataResponse.Result>> {
        val data = MutableLiveData<RequestState<ShareDataResponse.Result>>()
        autoShowApi.getShareOnline(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Backed by getUserAuthState, so the state returned is whatever that endpoint reports for the
     * parameters in map.
     */
    fun getUserAutoShowState(map: Map<String, Any>): LiveData<RequestState<UserAutoShowStateResponse.Result>> {
        val data = MutableLiveData<RequestState<UserAutoShowStateResponse.Result>>()
        autoShowApi.getUserAuthState(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Calls checkContent. A non-200 status is reported as an error with the header message rather
     * than as a result.
     */
    fun getQueryContentState(map: Map<String, Any>): LiveData<RequestState<QueryContentStateResponse.Result>> {
        val data = MutableLiveData<RequestState<QueryContentStateResponse.Result>>()
        autoShowApi.checkContent(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Posts loading before the request, so observers can show progress, with the same caveat about
     * posts collapsing that applies to getAutoDynamic.
     */
    fun applyFreeTicket(map: Map<String, Any>): LiveData<RequestState<ApplyFreeTicketResponse.Result>> {
        val data = MutableLiveData<RequestState<ApplyFreeTicketResponse.Result>>()
        data.postValue(RequestState.loading())
        ticketApi.applyFreeTicket(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Posts the whole response on success, so callers read the fields of ShareTicketForAppRespnse
     * directly.
     */
    fun getShareTicketForApp(map: Map<String, Any>): LiveData<RequestState<ShareTicketForAppRespnse>> {
        val data = MutableLiveData<RequestState<ShareTicketForAppRespnse>>()
        autoShowApi.getShareTicket(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Calls showTicketDetail and, like getShareTicketForApp, posts the whole response rather than
     * a result field.
     */
    fun getTicketDetail(map: Map<String, Any>): LiveData<RequestState<TicketDetailRespnse>> {
        val data = MutableLiveData<RequestState<TicketDetailRespnse>>()
        autoShowApi.showTicketDetail(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }

    /**
     * Posts loading first, then one final success or error state from getClapState.
     */
    fun getClapState(map: Map<String, Any>): LiveData<RequestState<ClapStateResponse.Result>> {
        val data = MutableLiveData<RequestState<ClapStateResponse.Result>>()
        data.postValue(RequestState.loading())
        autoShowApi.getClapState(map).subscribeWith({
            if (it.responseHeader.status == 200) {
                data.postValue(RequestState.success(it.response.result))
            } else {
                data.postValue(RequestState.error(it.responseHeader.message))
            }
        }, {
            data.postValue(RequestState.error(it.message))
        })
        return data
    }
}
