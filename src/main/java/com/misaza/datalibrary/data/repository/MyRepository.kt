/*
 * MyRepository wraps two Retrofit services, one built on baseUrl and one on the api host, and
 * exposes their calls to the "My" screens. Suspend methods switch to Dispatchers.IO and return the
 * service result directly, so any exception thrown by the call reaches the caller. The other
 * methods pass the call to subscribeWith and return a new MutableLiveData for each call, into
 * which the outcome is posted as a RequestState. submitDeviceInfo ignores both outcomes. Besides
 * the two service instances, calls share no state.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.AutoShowApi2
import com.misaza.datalibrary.data.api.UserWalletApi
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import com.misaza.datalibrary.data.entity.MyMenuResponse
import com.misaza.datalibrary.data.entity.SVipResponse
import com.misaza.datalibrary.data.entity.UserInfoEntity
import com.misaza.datalibrary.data.entity.WalletAmountEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CreditScoreExchangeOptionsResponse
import com.misaza.datalibrary.data.reponse.CreditScoreExchangeResponse
import com.misaza.datalibrary.data.reponse.CreditScoreResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 我的模块所使用的仓库所有的网络请求均在此处实现及处理
 */
class MyRepository{

    /**
     * Used to build ucenterService, so changing it moves every ucenter call to another host.
     */
    val baseUrl:String = "https://ucenter.carshop.example/"
    private val ucenterService =
        RetrofitProvider
            .createRetrofit(baseUrl)
            .create(UserWalletApi::class.java)

    private val apiService =
        RetrofitProvider
            .createRetrofit("https://api.carshop.example/")
            .create(AutoShowApi2::class.java)


    /************************************  网络请求实现方法 ***************************************/



    /**
     * 积分兑换
     */
    suspend fun creditScoreExchange(
        token: String,
        changePoint: Int,
        changeMoney: String,
    ):AbsResponse<CreditScoreExchangeResponse> = withContext(Dispatchers.IO){
        // Token, point count and money are sent together as one map whose values mix String and
        // Int, so the keys must match what the endpoint expects.
        ucenterService.exchangeCreditScore(
            mutableMapOf("token" to token,"changePoint" to changePoint,"changeMoney" to changeMoney)
        )
    }

    /**
     * 积分兑换选项
     */
    suspend fun getCreditScoreExchangeOptions():AbsResponse<CreditScoreExchangeOptionsResponse> = withContext(Dispatchers.IO){
        ucenterService.fetchCreditExchangeOptions()
    }


    /**
     * 上报设备信息
     */
    fun submitDeviceInfo(
        ip: String,
        androidId: String,
        md5Android: String,
        imei: String
    ){
        // Both callbacks are empty, so a failed report is dropped silently and the caller never
        // learns the result.
        subscribeWith(
            ucenterService.reportMiaozhenTracking(
                ip = ip,
                androidId = androidId,
                md5AndroidId = md5Android,
                imei = imei
            ),
            {},
            {}
        )
    }


    /**
     * 获取钱包数据
     */
    suspend fun getWalletData(token: String,needPoint: Int):WalletAmountEntity = withContext(Dispatchers.IO){
        // Unlike the other ucenter calls, this one returns the entity itself rather than an
        // AbsResponse wrapper.
        ucenterService.fetchWalletAmountDirect(mutableMapOf(
            "token" to token,
            "needPoint" to needPoint
        ))
    }
    /**
     * 获取积分数据
     */
    suspend fun getCreditScoreData(token: String,pageIndex:Int):AbsResponse<CreditScoreResponse> = withContext(Dispatchers.IO){
        // Page size is fixed at 10, so pageIndex alone selects which block of 10 entries comes
        // back.
        ucenterService.fetchCreditScore(mutableMapOf(
            "token" to token,
            "pageIndex" to pageIndex,
            "pageSize" to 10
        ))
    }
    /**
     * 获取首页Banner
     */
    fun getHomeBanners(cityId:Int): LiveData<RequestState<List<HomeBannerEntity.HomeBanner>>> = MutableLiveData<RequestState<List<HomeBannerEntity.HomeBanner>>>().also {liveData->
        subscribeWith(
            apiService.getMyAdInfo(cityId),
            onSuccess = {
                if (it.responseHeader.status==200) {
                    // Only a header status of exactly 200 counts as success, and then only
                    // adInfoList is posted, not the whole response.
                    liveData.postValue(RequestState.success(it.response.result.adInfoList))
                }else{
                    // A non-200 status is posted as an error carrying the header message, so
                    // observers see the same error shape as for a failed request.
                    liveData.postValue(RequestState.error(it.responseHeader.message))
                }
            },
            onError = {
                liveData.postValue(RequestState.error(it.message))
            }
        )
    }

    /**
     * 获取我的数据
     * @token 用户token
     */
    fun getMyMenu(
        token: String,
        cityId:Int,
        latitude:Double,
        longitude:Double
    ): LiveData<RequestState<AbsResponse<MyMenuResponse>>> = MutableLiveData<RequestState<AbsResponse<MyMenuResponse>>>().also {liveData->
        subscribeWith(
            apiService.getMyListMenu(token,cityId,latitude,longitude),
            {
                // The whole AbsResponse is posted without checking any status inside it, so
                // observers must inspect it themselves.
                liveData.postValue(RequestState.success(it))
            },
            {
                liveData.postValue(RequestState.error(it.message))
            }
        )
    }
    /**
     * 获取我的数据Alt
     * @token 用户token
     */
    fun getMyMenuAlt(
        token: String,
        cityId:Int,
        latitude:Double,
        longitude:Double
    ): LiveData<RequestState<AbsResponse<MyMenuResponse>>> = MutableLiveData<RequestState<AbsResponse<MyMenuResponse>>>().also {liveData->
        subscribeWith(
            apiService.getMyMenu(token,cityId,latitude,longitude),
            {
                // This is handled the same way as getMyMenu but calls the service's getMyMenu
                // endpoint instead of getMyListMenu.
                liveData.postValue(RequestState.success(it))
            },
            {
                liveData.postValue(RequestState.error(it.message))
            }
        )
    }

    /**
     * 获取用户数据
     */
    fun getUserInfo(token: String): LiveData<RequestState<UserInfoEntity>> =
        MutableLiveData<RequestState<UserInfoEntity>>().also { liveData: MutableLiveData<RequestState<UserInfoEntity>> ->
            subscribeWith(ucenterService.fetchUserInfo(token),
                {
                    // postValue may be called from any thread, so this works whichever thread
                    // subscribeWith calls back on.
                    liveData.postValue(RequestState.success(it))
                },
                {
                    liveData.postValue(RequestState.error(it.message))
                }
            )
        }
    /**
     * 获取S会员信息
     */
    suspend fun getSVipData(token: String,bmType:Int,periodsId:Int = 0):AbsResponse<SVipResponse> = withContext(Dispatchers.IO){
        val map = mutableMapOf("token" to token,"bmtype" to bmType)
        // A periodsId of 0, the default, means "not given". For example, getSVipData(t, 1) sends
        // only token and bmtype, while periodsId = 5 also adds "periodsId" to 5.
        if (periodsId!=0) {
            map.put("periodsId",periodsId)
        }
        // This call goes through apiService rather than the ucenter service used by the other
        // suspend methods.
        apiService.getSVipUrl(map)
    }

}
