/*
 * Turns dealer and pricing requests into LiveData for the UI layer. The class builds three
 * DealerApi clients up front, and each public method picks one of them. Each method starts its
 * request as soon as it is called and returns a new MutableLiveData that later receives the
 * outcome as a RequestState. A success posts the response field of the returned body, and a
 * failure posts the throwable's message. The three clients are the only state shared between
 * calls, so every call issues its own request and returns its own LiveData.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.RetrofitProvider
import com.misaza.datalibrary.data.api.DealerApi
import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse
import com.misaza.datalibrary.data.entity.AgencyObtainPriceResponse
import com.misaza.datalibrary.data.entity.AgencyResponse
import com.misaza.datalibrary.data.entity.LowerPriceNoticeCarModelResponse
import com.misaza.datalibrary.data.entity.LowerPriceNoticeSaveResponse
import com.misaza.datalibrary.data.entity.ObtainPriceAgencyListResponse
import com.misaza.datalibrary.data.entity.ObtainPriceInfoResponse
import com.misaza.datalibrary.data.entity.ObtainPriceSubmitResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.datalibrary.http.applySchedulers
import com.misaza.datalibrary.http.subscribeWith

class AgencyRepository {
    /**
     * Serves the car model, car detail and dealer detail lookups.
     */
    private val mainApi = RetrofitProvider.createRetrofit("https://api.dealer.example/").create(DealerApi::class.java)
    /**
     * Separate host used for the dealer list by position, a dealer's car model list and its sale
     * car info.
     */
    private val manuApi = RetrofitProvider.createRetrofit("https://manu.dealer.example/").create(DealerApi::class.java)
    /**
     * Built from its own createRetrofit call even though the base URL matches mainApi, so it is a
     * distinct client instance. Only the two submissions, obtain price and lower price reminder,
     * go through it.
     */
    private val submitApi = RetrofitProvider.createRetrofit("https://api.dealer.example/").create(DealerApi::class.java)

    /**
     * Exposes the underlying clients so callers can make requests that this class does not wrap.
     */
    fun getManuApi() = manuApi
    fun getSubmitApi() = submitApi
    fun getMainApi() = mainApi

    //经销商列表接口
    fun loadObtainPriceAgencyList(map: Map<String, Any>): LiveData<RequestState<ObtainPriceAgencyListResponse>> = MutableLiveData<RequestState<ObtainPriceAgencyListResponse>>().apply {
        // The request starts inside apply while the LiveData is still being built, so observers
        // see no value until a result is posted. postValue is used because, unlike setValue, it
        // can be called from any thread.
        subscribeWith(
            manuApi.getDealerListByPosition(map).applySchedulers(),
            onSuccess = { postValue(RequestState.success(it.response)) },
            onError = { postValue(RequestState.error(it.message)) })
    }

    //获取车型信息
    fun loadObtainPriceInfo(map: Map<String, Any>): LiveData<RequestState<ObtainPriceInfoResponse>> = MutableLiveData<RequestState<ObtainPriceInfoResponse>>().apply {
        subscribeWith(
            mainApi.getCarModelById(map).applySchedulers(),
            onSuccess = { postValue(RequestState.success(it.response)) },
            onError = { postValue(RequestState.error(it.message)) })
    }

    //提交获取底价
    fun submitObtainPrice(map: Map<String, Any>): LiveData<RequestState<ObtainPriceSubmitResponse>> = MutableLiveData<RequestState<ObtainPriceSubmitResponse>>().apply {
        // Every call sends a new submission, so calling this twice submits the same map twice.
        subscribeWith(
            submitApi.applyForObtainPrice(map).applySchedulers(),
            onSuccess = { postValue(RequestState.success(it.response)) },
            onError = { postValue(RequestState.error(it.message)) })
    }

    //降价通知参数
    fun loadLowerPriceNoticeCarModel(map: Map<String, Any>): LiveData<RequestState<LowerPriceNoticeCarModelResponse>> = MutableLiveData<RequestState<LowerPriceNoticeCarModelResponse>>().apply {
        subscribeWith(
            mainApi.getCarDetail(map).applySchedulers(),
            onSuccess = { postValue(RequestState.success(it.response)) },
            onError = { postValue(RequestState.error(it.message)) })
    }

    //降价提醒提交
    fun saveLowerPriceNotice(map: Map<String, Any>): LiveData<RequestState<LowerPriceNoticeSaveResponse>> = MutableLiveData<RequestState<LowerPriceNoticeSaveResponse>>().apply {
        subscribeWith(
            submitApi.saveLowerPriceRemind(map).applySchedulers(),
            onSuccess = { postValue(RequestState.success(it.response)) },
            onError = { postValue(RequestState.error(it.message)) })
    }

    //获取经销商详情
    fun loadAgency(id:Int): LiveData<RequestState<AgencyResponse>> = MutableLiveData<RequestState<AgencyResponse>>().apply {
        // Unlike the other methods, this one takes a plain id instead of a parameter map and
        // passes it straight to getDealerDetail.
        subscribeWith(
            mainApi.getDealerDetail(id).applySchedulers(),
            onSuccess = { postValue(RequestState.success(it.response)) },
            onError = { postValue(RequestState.error(it.message)) })
    }

    //获取经销商跳转详情
    fun loadAgencyObtainPrice(map: Map<String, Any>): LiveData<RequestState<AgencyObtainPriceResponse>> = MutableLiveData<RequestState<AgencyObtainPriceResponse>>().apply {
        subscribeWith(
            manuApi.getDealerCarModelList(map).applySchedulers(),
            onSuccess = { postValue(RequestState.success(it.response)) },
            onError = { postValue(RequestState.error(it.message)) })
    }

    //获取经销商车辆品牌列表
    fun loadAgencyCarBrands(map: Map<String, Any>): LiveData<RequestState<AgencyCarBrandListResponse>> = MutableLiveData<RequestState<AgencyCarBrandListResponse>>().apply {
        subscribeWith(
            manuApi.getDealerSaleCarInfo(map).applySchedulers(),
            onSuccess = { postValue(RequestState.success(it.response)) },
            onError = { postValue(RequestState.error(it.message)) })
    }
}
