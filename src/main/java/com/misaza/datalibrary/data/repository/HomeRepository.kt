/*
 * Wraps the home screen's network calls, turning each request on HomeApi, plus the one on
 * ParamsKeyApi, into an observable result or a direct suspend call. Most methods follow one
 * pattern: create a new MutableLiveData, optionally build an ordered parameter map, subscribe to
 * the API call, and post RequestState.success or RequestState.error with the throwable's message.
 * The LiveData is returned at once, before any result arrives, so callers must observe it rather
 * than read its value right away. The repository keeps no state of its own between calls; every
 * invocation gets its own LiveData, and the two APIs are the only shared members.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.misaza.datalibrary.data.api.HomeApi
import com.misaza.datalibrary.data.api.ParamsKeyApi
import com.misaza.datalibrary.data.entity.AdInfoResponse
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.data.entity.CityLocation
import com.misaza.datalibrary.data.entity.ContentBannerListResponse
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.DynamicTipsResponse
import com.misaza.datalibrary.data.entity.HomeActivityEntity
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import com.misaza.datalibrary.data.entity.HomeChannelListResponse
import com.misaza.datalibrary.data.entity.HomeHorizontalCarBrandEntity
import com.misaza.datalibrary.data.entity.MessageCountEntity
import com.misaza.datalibrary.data.entity.ParamsKeyEntity
import com.misaza.datalibrary.data.entity.PeriodsListEntity
import com.misaza.datalibrary.data.entity.RecAuthorRank
import com.misaza.datalibrary.data.entity.VersionEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CloseOptionResponse
import com.misaza.datalibrary.data.reponse.LiveFloatWinResponse
import com.misaza.datalibrary.data.reponse.SplashResponse
import com.misaza.datalibrary.data.reponse.ValidateTokenResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith

/**
 * homeApi backs every method except fetchParamsKey, which is the only one that uses loginApi.
 */
class HomeRepository(private val homeApi: HomeApi, private val loginApi: ParamsKeyApi) {

    /**
     * Sends the token, device id and device token, plus a fixed type of 1, to the
     * startup-recording endpoint.
     */
    fun fetchTokenContentList(token: String, deviceId: String, deviceToken: String): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>()
        val params = LinkedHashMap<String, Any>().apply {
            put("token", token)
            put("deviceId", deviceId)
            put("deviceToken", deviceToken)
            put("type", 1)
        }
        // The success result is ignored; only failures are reported
        homeApi.recordStartup(params).subscribeWith({ }, { requestState.postValue(RequestState.error(it.message)) })
        // Because the success branch posts nothing, an observer of this LiveData receives a value
        // only when the request fails.
        return requestState
    }

    /**
     * Forwards the caller's map unchanged and posts the whole BaseEntity on success.
     */
    fun postHomeData(params: Map<String, Any>): LiveData<RequestState<BaseEntity>> {
        val requestState = MutableLiveData<RequestState<BaseEntity>>()
        homeApi.saveAppRecord(params)
                .subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * Unlike postHomeData, this posts only the response field of the result, so observers get the
     * unwrapped ValidateTokenResponse.
     */
    fun validateToken(token: String): LiveData<RequestState<ValidateTokenResponse>> {
        val requestState = MutableLiveData<RequestState<ValidateTokenResponse>>()
        homeApi.increaseToken(token)
                .subscribeWith({ requestState.postValue(RequestState.success(it.response)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * Posts the full AbsResponse wrapper rather than its response field, leaving any status fields
     * in the wrapper for the caller to inspect.
     */
    fun fetchSplashConfig(params: Map<String, Any>): LiveData<RequestState<AbsResponse<SplashResponse>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<SplashResponse>>>()
        homeApi.fetchWelcome(params).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * The API call is null-checked with ?., so if fetchCarRankByAggTime returns null nothing is
     * subscribed and the returned LiveData never emits.
     */
    fun fetchCarRank(params: Map<String, Any>): LiveData<RequestState<CarRankEntity>> {
        val requestState = MutableLiveData<RequestState<CarRankEntity>>()
        homeApi.fetchCarRankByAggTime(params)?.subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * The category is passed straight to the API as its single argument, with no map.
     */
    fun fetchVersion(category: Int): LiveData<RequestState<VersionEntity>> {
        val requestState = MutableLiveData<RequestState<VersionEntity>>()
        homeApi.fetchVersion(category).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * The parameter names differ from the request keys: spaceId is sent as "adId", electId as
     * "adType" and type as "source".
     */
    fun fetchAdInfo(token: String, spaceId: Int, electId: Int, deviceId: String, mzImei: String,
                    type: Int, repeatFlag: Boolean): LiveData<RequestState<AdInfoResponse>> {
        val params = LinkedHashMap<String, Any>().apply {
            put("token", token)
            put("adId", spaceId)
            put("adType", electId)
            put("deviceId", deviceId)
            put("mzImei", mzImei)
            put("source", type)
        }
        val requestState = MutableLiveData<RequestState<AdInfoResponse>>()
        // Only the response field is posted on success, so observers receive the AdInfoResponse
        // itself.
        homeApi.fetchAdInfo(params).subscribeWith({ requestState.postValue(RequestState.success(it.response)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * Requests an arbitrary URL through the API and posts the response field as a String.
     */
    fun fetchAdUrl(adUrl: String): LiveData<RequestState<String>> {
        val requestState = MutableLiveData<RequestState<String>>()
        homeApi.fetchByUrl(adUrl).subscribeWith({ requestState.postValue(RequestState.success(it.response)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * As a suspend function, this returns the API result directly, and any exception reaches the
     * caller instead of being turned into RequestState.error.
     */
    suspend fun fetchLiveFloatWin(cityId: Int): AbsResponse<LiveFloatWinResponse> =
            homeApi.fetchFloatWin(cityId)

    /**
     * apply makes the new MutableLiveData the receiver, so the bare postValue calls inside target
     * the LiveData this expression returns.
     */
    fun fetchHomeBanners(cityId: Int): LiveData<RequestState<AbsResponse<HomeBannerEntity>>> =
            MutableLiveData<RequestState<AbsResponse<HomeBannerEntity>>>().apply {
                // The whole AbsResponse is posted, so the banner entity stays wrapped for the
                // caller.
                homeApi.fetchHomeBanner(cityId).subscribeWith({ postValue(RequestState.success(it)) }, { postValue(RequestState.error(it.message)) })
            }

    /**
     * This map is typed String to String, unlike the String to Any maps used elsewhere.
     */
    fun fetchDynamicTips(): LiveData<RequestState<DynamicTipsResponse>> {
        val requestState = MutableLiveData<RequestState<DynamicTipsResponse>>()
        val params = LinkedHashMap<String, String>().apply {
            // activityId is always sent as the string "0", so callers cannot choose a different
            // value.
            put("activityId", "0")
        }
        homeApi.showDynamicTips(params).subscribeWith({ requestState.postValue(RequestState.success(it.response)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * cityId is a String here, while the other city-based methods take an Int.
     */
    fun fetchHomeChannels(cityId: String): LiveData<RequestState<HomeChannelListResponse>> {
        // A one-entry map, so the request carries only cityId.
        val params = LinkedHashMap<String, Any>().apply { put("cityId", cityId) }
        val requestState = MutableLiveData<RequestState<HomeChannelListResponse>>()
        homeApi.fetchInfoChannelList(params).subscribeWith({ requestState.postValue(RequestState.success(it.response)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * Passes uuid and brandType as separate arguments rather than in a map.
     */
    fun fetchHomeBrands(uuid: String, brandType: Int): LiveData<RequestState<AbsResponse<HomeHorizontalCarBrandEntity>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<HomeHorizontalCarBrandEntity>>>()
        homeApi.fetchMyCarBrands(uuid, brandType).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * This method, fetchHpFollowContentList and fetchHpChannelFollowList build the same seven-key
     * map and differ only in the endpoint they call.
     */
    fun fetchHpContentList(cityId: Int, token: String, tabType: Int, pageStart: Int,
                           pageSize: Int, deviceId: String, excludeIdList: String): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>()
        // LinkedHashMap keeps insertion order, so the keys iterate as put. For example, cityId 10,
        // tabType 2, pageStart 0 and pageSize 20 produce the order cityId, token, tabType,
        // pageStart, pageSize, deviceId, excludeIdList.
        val params = LinkedHashMap<String, Any>().apply {
            put("cityId", cityId)
            put("token", token)
            put("tabType", tabType)
            put("pageStart", pageStart)
            put("pageSize", pageSize)
            put("deviceId", deviceId)
            put("excludeIdList", excludeIdList)
        }
        // The whole AbsResponse is posted, so paging data the wrapper may carry reaches the
        // observer intact.
        homeApi.fetchHpContentList(params).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * Sends only cityId and tabType, then posts the unwrapped response field.
     */
    fun fetchContentBanners(cityId: Int, tabType: Int): LiveData<RequestState<ContentBannerListResponse>> {
        val params = LinkedHashMap<String, Any>().apply {
            put("cityId", cityId)
            put("tabType", tabType)
        }
        val requestState = MutableLiveData<RequestState<ContentBannerListResponse>>()
        homeApi.fetchHpChannelFocusList(params).subscribeWith({ requestState.postValue(RequestState.success(it.response)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * The parameters match fetchHpContentList key for key, but the request goes to the
     * follow-content endpoint.
     */
    fun fetchHpFollowContentList(cityId: Int, token: String, tabType: Int, pageStart: Int,
                                 pageSize: Int, deviceId: String, excludeIdList: String): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>()
        val params = LinkedHashMap<String, Any>().apply {
            put("cityId", cityId)
            put("token", token)
            put("tabType", tabType)
            put("pageStart", pageStart)
            put("pageSize", pageSize)
            put("deviceId", deviceId)
            put("excludeIdList", excludeIdList)
        }
        // Success and failure are reported exactly as in fetchHpContentList.
        homeApi.fetchHpFollowContentList(params).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * This is the same seven-key map again, sent to the channel follow list endpoint.
     */
    fun fetchHpChannelFollowList(cityId: Int, token: String, tabType: Int, pageStart: Int,
                                 pageSize: Int, deviceId: String, excludeIdList: String): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>()
        val params = LinkedHashMap<String, Any>().apply {
            put("cityId", cityId)
            put("token", token)
            put("tabType", tabType)
            put("pageStart", pageStart)
            put("pageSize", pageSize)
            put("deviceId", deviceId)
            put("excludeIdList", excludeIdList)
        }
        // Posts the whole AbsResponse on success and the throwable's message on failure, which may
        // be null.
        homeApi.fetchHpChannelFollowList(params).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * The token is the only input, and the response field is posted unwrapped.
     */
    fun fetchMessageCount(token: String): LiveData<RequestState<MessageCountEntity>> {
        val requestState = MutableLiveData<RequestState<MessageCountEntity>>()
        homeApi.fetchMessageCount(token).subscribeWith({ requestState.postValue(RequestState.success(it.response)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * Takes no arguments and reads from loginApi instead of homeApi.
     */
    fun fetchParamsKey(): LiveData<RequestState<ParamsKeyEntity>> {
        val requestState = MutableLiveData<RequestState<ParamsKeyEntity>>()
        // The whole ParamsKeyEntity returned by the call is posted on success.
        loginApi.fetchCurrentKeyInfo().subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * flag and token are passed as separate arguments, and the wrapped AbsResponse is posted.
     */
    fun fetchPeriods(flag: Int, token: String): LiveData<RequestState<AbsResponse<PeriodsListEntity>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<PeriodsListEntity>>>()
        homeApi.fetchPeriodsList(flag, token).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * The number argument is sent under the key "pageSize".
     */
    fun fetchRecAuthorRank(token: String, rankType: Int, excludeIdList: String, number: Int): LiveData<RequestState<AbsResponse<RecAuthorRank>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<RecAuthorRank>>>()
        val params = LinkedHashMap<String, Any>().apply {
            put("token", token)
            put("rankType", rankType)
            put("excludeIdList", excludeIdList)
            // This call and fetchRecAuthorRankFilled both reach fetchRecAuthorRankList. This one
            // sends rankType, while the other sends pageNo and isFill instead.
            put("pageSize", number)
        }
        homeApi.fetchRecAuthorRankList(params).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * The parameter names differ from the request keys: id is sent as "tabType" and flag as
     * "pageNo".
     */
    fun fetchUserRecContentList(token: String, cityId: Int, id: Int, flag: Int, feedType: Int): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>()
        val params = LinkedHashMap<String, Any>().apply {
            put("token", token)
            put("cityId", cityId)
            // The map carries four keys: token, cityId, tabType and pageNo.
            put("tabType", id)
            put("pageNo", flag)
        }
        homeApi.fetchUserRecContentList(params).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * The params are forwarded unchanged. If fetchCarRankByReducedPrice returns null, the ?. skips
     * subscribing and the LiveData never emits.
     */
    fun fetchCarRankFiltered(params: Map<String, Any>): LiveData<RequestState<CarRankEntity>> {
        val requestState = MutableLiveData<RequestState<CarRankEntity>>()
        homeApi.fetchCarRankByReducedPrice(params)?.subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * Forwards params to fetchCarRankBySales. A null return from the API leaves the LiveData
     * without a value.
     */
    fun fetchCarRankSorted(params: Map<String, Any>): LiveData<RequestState<CarRankEntity>> {
        val requestState = MutableLiveData<RequestState<CarRankEntity>>()
        homeApi.fetchCarRankBySales(params)?.subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * Calls the same fetchCarRankBySales endpoint with the caller's params, under the same null
     * handling.
     */
    fun fetchCarRankRanked(params: Map<String, Any>): LiveData<RequestState<CarRankEntity>> {
        val requestState = MutableLiveData<RequestState<CarRankEntity>>()
        homeApi.fetchCarRankBySales(params)?.subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * Returns the API result directly, and failures propagate as exceptions from the suspend call.
     */
    suspend fun fetchCloseOptions(): AbsResponse<CloseOptionResponse> = homeApi.fetchShieldInfo()

    /**
     * Builds five keys, with define sent as "isFill", and posts the whole AbsResponse from
     * fetchRecAuthorRankList.
     */
    fun fetchRecAuthorRankFilled(token: String, pageNo: Int, define: Int, excludeIdList: String, pageSize: Int): LiveData<RequestState<AbsResponse<RecAuthorRank>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<RecAuthorRank>>>()
        val params = LinkedHashMap<String, Any>().apply {
            put("token", token)
            put("pageNo", pageNo)
            // The value under "isFill" is the caller's define argument, passed through unchanged.
            put("isFill", define)
            put("excludeIdList", excludeIdList)
            put("pageSize", pageSize)
        }
        homeApi.fetchRecAuthorRankList(params).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * The return type is inferred from submitShieldingRecord. Errors surface to the calling
     * coroutine rather than through RequestState.
     */
    suspend fun submitForm(params: Map<String, Any>) = homeApi.submitShieldingRecord(params)

    /**
     * Sends cityId and popupId in insertion order and posts the wrapped HomeActivityEntity on
     * success.
     */
    fun fetchActivityPopup(cityId: Int, popupId: Int): LiveData<RequestState<AbsResponse<HomeActivityEntity>>> {
        val requestState = MutableLiveData<RequestState<AbsResponse<HomeActivityEntity>>>()
        val params = LinkedHashMap<String, Any>().apply {
            put("cityId", cityId)
            put("popupId", popupId)
        }
        homeApi.queryHomeActivity(params).subscribeWith({ requestState.postValue(RequestState.success(it)) }, { requestState.postValue(RequestState.error(it.message)) })
        return requestState
    }

    /**
     * longitude and latitude are passed to the API as Strings, exactly as given, with no parsing
     * or range check here.
     */
    fun fetchCityLocation(longitude: String, latitude: String): LiveData<RequestState<CityLocation>> =
            MutableLiveData<RequestState<CityLocation>>().apply {
            // As in fetchHomeBanners, postValue resolves to the MutableLiveData created by apply,
            // which is what this method returns.
            homeApi.fetchCityLocation(longitude, latitude).subscribeWith({ postValue(RequestState.success(it)) }, { postValue(RequestState.error(it.message)) })
    }
}
