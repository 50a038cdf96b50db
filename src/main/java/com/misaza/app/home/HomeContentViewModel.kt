/*
 * Home-tab screens use this to fetch content lists, banners and ad info, record clicks, and track
 * hidden content. It builds two Retrofit services, one per backend, and passes both into a single
 * HomeRepository. Each fetch method forwards its arguments to the repository and returns the
 * repository's LiveData of RequestState for the caller to observe. The set of hidden ids lives in
 * the companion, so every instance of this class reads and writes the same set.
 */
package com.misaza.app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misaza.app.config.AppPrefs
import com.misaza.app.data.RetrofitClient
import com.misaza.datalibrary.data.api.HomeApi
import com.misaza.datalibrary.data.api.ParamsKeyApi
import com.misaza.datalibrary.data.entity.AdInfoResponse
import com.misaza.datalibrary.data.entity.ContentBannerListResponse
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.repository.HomeRepository
import com.misaza.datalibrary.http.RequestState

/**
 * 首页（推荐、热门）相关 ViewModel
 */
class HomeContentViewModel : ViewModel() {
    /**
     * Both services are created once, when the ViewModel is constructed, and live as long as it
     * does.
     */
    private val contentApi: HomeApi =
        RetrofitClient.getInstance().createService(HomeApi::class.java, "https://api.app-backend.example/")
    private val loginApi: ParamsKeyApi =
        RetrofitClient.getInstance().createService(ParamsKeyApi::class.java, "https://login.app-backend.example/")
    /**
     * The repository needs both services; every request method below goes through this one
     * instance.
     */
    private val contentRepository = HomeRepository(contentApi, loginApi)

    fun getContentList(
        type: Int,
        token: String,
        page: Int,
        pageSize: Int,
        sort: Int,
        deviceId: String,
        excludeIdList: String
    ): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        // This call is the same repository call, with the same arguments, as the one
        // getRecommendList makes.
        return contentRepository.fetchHpContentList(
            type,
            token,
            page,
            pageSize,
            sort,
            deviceId,
            excludeIdList
        )
    }

    fun getRecommendList(
        type: Int,
        token: String,
        page: Int,
        pageSize: Int,
        sort: Int,
        deviceId: String,
        excludeIdList: String
    ): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        return contentRepository.fetchHpContentList(
            type,
            token,
            page,
            pageSize,
            sort,
            deviceId,
            excludeIdList
        )
    }

    fun getHotList(
        type: Int,
        token: String,
        page: Int,
        pageSize: Int,
        sort: Int,
        deviceId: String,
        excludeIdList: String
    ): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        // Unlike the two methods above, this goes to fetchHpChannelFollowList, though the
        // parameter list is the same.
        return contentRepository.fetchHpChannelFollowList(
            type,
            token,
            page,
            pageSize,
            sort,
            deviceId,
            excludeIdList
        )
    }

    /**
     * Records which content a page reports hidden (true) or shown again (false), shared by every
     * instance, e.g. for the excludeIdList of later content requests.
     */
    fun setContentHidden(contentId: Int, hidden: Boolean) {
        // Set semantics make repeats harmless: hiding an id twice keeps one entry, and showing an
        // id that was never hidden changes nothing.
        if (hidden) hiddenContentIds.add(contentId) else hiddenContentIds.remove(contentId)
    }

    companion object {
        /**
         * The LinkedHashSet keeps ids in the order they were first hidden. The synchronized
         * wrapper makes single add and remove calls thread-safe, but iterating the set still needs
         * a manual synchronized block on it.
         */
        val hiddenContentIds: MutableSet<Int> = java.util.Collections.synchronizedSet(LinkedHashSet())
    }

    fun trackAdClick(adUrl: String) {
        // The repository call is fired and anything it returns is discarded, so the caller gets no
        // result or error from here.
        contentRepository.fetchAdUrl(adUrl)
    }

    fun getContentBanners(channelId: Int, position: Int): LiveData<RequestState<ContentBannerListResponse>> =
        contentRepository.fetchContentBanners(channelId, position)

    fun getAdInfo(channelId: Int, useCache: Boolean = true): LiveData<RequestState<AdInfoResponse>> {
        // The token, device id and IMEI are read from AppPrefs on every call, so a request always
        // carries the current login state. The caller supplies only the channel and whether to use
        // the cache, which defaults to true.
        return contentRepository.fetchAdInfo(
            AppPrefs.getToken(), channelId,
            0, AppPrefs.getDeviceId(), AppPrefs.getImei(), 24, useCache
        )
    }
}
