/*
 * Wraps three Retrofit API interfaces and turns each request into its own MutableLiveData, which
 * the subscribeWith callbacks fill with RequestState values. Each call returns a new LiveData
 * instance, so callers must observe that instance. The API fields are built once, when the
 * repository is constructed. The content-list call posts only failures, while the other two post
 * either success or error.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.AdConfigApi
import com.misaza.datalibrary.data.api.CarApi
import com.misaza.datalibrary.data.api.HomeApi
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoShowDataResponse
import com.misaza.datalibrary.data.reponse.DealPriceResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.subscribeWith
import java.util.LinkedHashMap

class ContentRepository {
    /**
     * Each API field calls createRetrofit separately, so each one gets its own Retrofit instance
     * on the same base URL.
     */
    val contentListApi =
        RetrofitProvider
            .createRetrofit("https://api.example/")
            .create(HomeApi::class.java)
    val adConfigApi: AdConfigApi =
        RetrofitProvider
            .createRetrofit("https://api.example/")
            .create(AdConfigApi::class.java)
    val dealPriceApi =
        RetrofitProvider
            .createRetrofit("https://api.example/")
            .create(CarApi::class.java)

    /**
     * 按 csId 请求内容列表，只回传失败状态
     */
    fun getContentList(token: String, deviceId: String, csId: Int): LiveData<RequestState<AbsResponse<ContentListResponse>>> =
        MutableLiveData<RequestState<AbsResponse<ContentListResponse>>>().also { data ->

            val map = LinkedHashMap<String, Any>().apply {
                // LinkedHashMap keeps these keys in insertion order, and "type" is always sent as
                // 1.
                put("token", token)
                put("deviceId", deviceId)
                put("csId", csId)
                put("type", 1)
            }
            // The success callback is empty, so observers of this LiveData never receive a success
            // state.
            subscribeWith(contentListApi.recordContentStyle(map),
                {

                },
                {
                    // postValue can be called from any thread. The error keeps only the
                    // throwable's message, which may be null.
                    data.postValue(RequestState.error(it.message))
                }
            )
        }


    /**
     * 获取车展数据
     */
    fun getAutoShowData(map: Map<String, Any>): LiveData<RequestState<AbsResponse<AutoShowDataResponse>>> =
        MutableLiveData<RequestState<AbsResponse<AutoShowDataResponse>>>().also { data ->
            subscribeWith(adConfigApi.getAutoShowData(map),
                {
                    // The whole response is wrapped in the success state, so unwrapping it is left
                    // to the observer.
                    data.postValue(RequestState.success(it))
                },
                {
                    data.postValue(RequestState.error(it.message))
                })
        }

    /**
     * csId: 车型Id
     * cityId: 城市Id
     */
    fun getDealPrice(csId: Int, cityId: Int): LiveData<RequestState<AbsResponse<DealPriceResponse>>> =
        MutableLiveData<RequestState<AbsResponse<DealPriceResponse>>>().also { data ->
            subscribeWith(dealPriceApi.getStylePrice(csId, cityId),
                {
                    data.postValue(RequestState.success(it))
                },
                {
                    // If several values are posted before the main thread runs, LiveData delivers
                    // only the latest one.
                    data.postValue(RequestState.error(it.message))
                })
        }


}
