/*
 * Backs the home screen. It builds two Retrofit services against separate base URLs, wraps them in
 * a HomeRepository, and exposes one method per home request: ranking lists, version check,
 * banners, channels, message count, tokens, activities, location, content and splash config. Most
 * methods forward their arguments or a fresh parameter map and return the repository's LiveData of
 * RequestState. A few read the token or device identifiers from AppPrefs when they are called, so
 * those requests follow whatever is stored at that moment. getAutoShowLiveData instead runs its
 * own coroutine on the IO dispatcher and emits the raw response.
 */
package com.misaza.app.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.misaza.app.config.AppPrefs
import com.misaza.app.data.RetrofitClient
import com.misaza.app.util.putIfValid
import com.misaza.datalibrary.data.entity.BaseEntity
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.data.entity.CityLocation
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.DynamicTipsResponse
import com.misaza.datalibrary.data.entity.HomeActivityEntity
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import com.misaza.datalibrary.data.entity.HomeChannelListResponse
import com.misaza.datalibrary.data.entity.MessageCountEntity
import com.misaza.datalibrary.data.entity.ParamsKeyEntity
import com.misaza.datalibrary.data.entity.PeriodsListEntity
import com.misaza.datalibrary.data.entity.VersionEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.LiveFloatWinResponse
import com.misaza.datalibrary.data.reponse.SplashResponse
import com.misaza.datalibrary.data.reponse.ValidateTokenResponse
import com.misaza.datalibrary.data.repository.HomeRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.Dispatchers

/**
 * @Description: 首页ViewModel
 */
class HomeViewModel : ViewModel() {
    /**
     * Both services come from the shared RetrofitClient instance, each bound to its own base URL;
     * HomeRepository receives both.
     */
    val homeApi = RetrofitClient.getInstance().createService(
        com.misaza.datalibrary.data.api.HomeApi::class.java,
        "https://api.carapp.example/"
    )
    val loginApi = RetrofitClient.getInstance().createService(
        com.misaza.datalibrary.data.api.ParamsKeyApi::class.java,
        "https://login.carapp.example/"
    )
    /**
     * Must stay below the two API fields: property initializers run top to bottom, and this line
     * reads both of them.
     */
    val repository = HomeRepository(homeApi, loginApi)

    /**
     * 按价格加载榜单
     *
     * @param minPrice 最低价格
     * @param maxPrice 最高价格
     * @param pageNum 页码
     * @param pageSize 分页大小
     */
    fun loadCarsByPrice(
        minPrice: Int,
        maxPrice: Int,
        pageNum: Int,
        pageSize: Int
    ): LiveData<RequestState<CarRankEntity>> {
        val params = mutableMapOf<String, Any>()
        params.putIfValid("minPrice", minPrice)
        params.putIfValid("maxPrice", maxPrice)
        // Paging is sent as pageIndex here, while the other ranking loaders send pageNum; only the
        // price bounds are filtered, with no level, energy or city keys.
        params["pageIndex"] = pageNum
        params["pageSize"] = pageSize
        return repository.fetchCarRank(params)
    }

    fun loadVersion(versionCode: Int): LiveData<RequestState<VersionEntity>> {
        return repository.fetchVersion(versionCode)
    }


    fun getAutoShowLiveData(type: Int): LiveData<AbsResponse<LiveFloatWinResponse>> {
        // The liveData builder runs this block once the LiveData gains an active observer and
        // performs the fetch on Dispatchers.IO; on success the response is emitted as it is, with
        // no RequestState wrapper.
        return liveData(Dispatchers.IO) {
            try {
                val liveDataResult = repository.fetchLiveFloatWin(type)
                emit(liveDataResult)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取首页Banner列表
     */
    fun loadHomeBanners(type: Int): LiveData<RequestState<AbsResponse<HomeBannerEntity>>> {
        return repository.fetchHomeBanners(type)
    }

    /**
     * 获取动态飘屏
     */
    fun loadDynamicTips(): LiveData<RequestState<DynamicTipsResponse>> {
        return repository.fetchDynamicTips()
    }

    /**
     * 获取首页频道列表
     * @param cityId 城市ID
     */
    fun loadHomeChannels(cityId: String): LiveData<RequestState<HomeChannelListResponse>> {
        return repository.fetchHomeChannels(cityId)
    }

    /**
     * 获取消息数量
     */
    fun loadMessageCount(): LiveData<RequestState<MessageCountEntity>> {
        // The token is read from AppPrefs on every call, so a login or logout before this call
        // changes what is sent.
        val token = AppPrefs.getToken()
        return repository.fetchMessageCount(token)
    }

    /**
     * 获取paramsKey
     */
    fun loadParamsKey(): LiveData<RequestState<ParamsKeyEntity>> {
        return repository.fetchParamsKey()
    }

    /**
     * 获取期数列表
     */
    fun loadPeriods(category: Int, token: String): LiveData<RequestState<AbsResponse<PeriodsListEntity>>> {
        // Unlike loadMessageCount, this method takes the token from the caller instead of from
        // AppPrefs.
        return repository.fetchPeriods(category, token)
    }

    // ==================== 首页榜单相关 ====================

    /**
     * 按城市加载榜单
     */
    fun loadCarRankByCity(
        newEnergyFlag: Int,
        cityId: Int,
        minPrice: Int,
        maxPrice: Int,
        csLevelListStr: Int,
        pageNum: Int,
        pageSize: Int
    ): LiveData<RequestState<CarRankEntity>> {
        val paramsMap = mutableMapOf<String, Any>()
        // Builds the same filter map as CarViewModel.loadCarRankByCity, but the request goes
        // through HomeRepository.fetchCarRankFiltered.
        paramsMap["cityId"] = cityId
        paramsMap.putIfValid("minPrice", minPrice)
        paramsMap.putIfValid("maxPrice", maxPrice)
        paramsMap.putIfValid("csLevel", csLevelListStr)
        paramsMap.putIfValid("newEnergyFlag", newEnergyFlag)
        paramsMap["pageNum"] = pageNum
        paramsMap["pageSize"] = pageSize
        return repository.fetchCarRankFiltered(paramsMap)
    }

    /**
     * 按榜单（月份）加载榜单
     */
    fun loadCarRankByMonth(
        newEnergyFlag: Int,
        month: String = "",
        minPrice: Int = -2,
        maxPrice: Int = -1,
        csLevelListStr: Int,
        pageNum: Int,
        pageSize: Int
    ): LiveData<RequestState<CarRankEntity>> {
        val paramsMap = mutableMapOf<String, Any>()
        // month is always put; minPrice and maxPrice default to -2 and -1 and, like the other
        // filters, are passed through putIfValid.
        paramsMap["month"] = month
        paramsMap.putIfValid("minPrice", minPrice)
        paramsMap.putIfValid("maxPrice", maxPrice)
        paramsMap.putIfValid("csLevel", csLevelListStr)
        paramsMap.putIfValid("newEnergyFlag", newEnergyFlag)
        paramsMap["pageNum"] = pageNum
        paramsMap["pageSize"] = pageSize
        return repository.fetchCarRankRanked(paramsMap)
    }

    /**
     * 校验token
     */
    fun validateToken(token: String): LiveData<RequestState<ValidateTokenResponse>> {
        return repository.validateToken(token)
    }

    /**
     * 加载活动列表
     */
    fun loadActivities(
        cityId: Int,
        popupId: Int
    ): LiveData<RequestState<AbsResponse<HomeActivityEntity>>> {
        return repository.fetchActivityPopup(cityId, popupId)
    }

    /**
     * 获取城市信息
     */
    fun loadCityLocation(
        longitude: String,
        latitude: String
    ): LiveData<RequestState<CityLocation>> {
        return repository.fetchCityLocation(longitude, latitude)
    }

    /**
     * 获取内容列表
     */
    fun loadContentList(): LiveData<RequestState<AbsResponse<ContentListResponse>>> {
        // All three identifiers are read from AppPrefs when this method runs and passed in order;
        // none comes from the caller.
        val token = AppPrefs.getToken()
        val eId = AppPrefs.getDeviceId()
        val umengDeviceToken = AppPrefs.getUmengDeviceToken()
        return repository.fetchTokenContentList(token, eId, umengDeviceToken)
    }

    /**
     * 提交首页数据
     */
    fun loadByParams(map: Map<String, Any>): LiveData<RequestState<BaseEntity>> {
        // The caller's map is passed on unchanged; no keys are added or filtered here.
        return repository.postHomeData(map)
    }

    /**
     * 获取开机页配置
     */
    fun loadSplash(cityId: Int = -1): LiveData<RequestState<AbsResponse<SplashResponse>>> {
        val params = mutableMapOf<String, Any>()
        // cityId defaults to -1, and putIfValid decides whether it is included in the map.
        params.putIfValid("cityId", cityId)
        return repository.fetchSplashConfig(params)
    }

}
