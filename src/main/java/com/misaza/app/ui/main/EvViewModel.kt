/*
 * Fetches EV car choices, EV brands and car-condition data from a CarRepository on viewModelScope,
 * and exposes each result as a RequestState. Each result is published through a read-only LiveData
 * backed by a private MutableLiveData. Each public method launches its own coroutine and publishes
 * its result with postValue, which accepts values from any thread. Only the car-choice request
 * reports loading and error states. The brand and condition requests post a value only on success.
 */
package com.misaza.app.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.reponse.CarBrandListResponse
import com.misaza.datalibrary.data.reponse.CarConditionListResponse
import com.misaza.datalibrary.data.reponse.EVCarChoiceResponse
import com.misaza.datalibrary.data.repository.CarRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.launch

/**
 * EV 购车页面 ViewModel
 *
 * 负责管理 EV 车型选择、品牌列表与车况列表数据的获取与状态管理。
 */
class EvViewModel : ViewModel() {

    private val repository = CarRepository()

    private val _evCarChoice = MutableLiveData<RequestState<EVCarChoiceResponse>>()
    val evCarChoiceLiveData: LiveData<RequestState<EVCarChoiceResponse>> = _evCarChoice
    private val _evCarBrandList = MutableLiveData<RequestState<CarBrandListResponse>>()

    val carBrandListLiveData: LiveData<RequestState<CarBrandListResponse>> = _evCarBrandList
    private val _evCarCondition = MutableLiveData<RequestState<CarConditionListResponse>>()

    val carConditionLiveData: LiveData<RequestState<CarConditionListResponse>> = _evCarCondition

    /**
     * 加载 EV 车型选择列表
     */
    fun getCarChoiceForEv() {
        // Loading is posted before the coroutine starts, so observers can show progress at once;
        // every later path ends by posting either success or error.
        _evCarChoice.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val rsp = repository.getCarChoiceForEv()
                if (rsp.isSuccess()) {
                    _evCarChoice.postValue(RequestState.success(rsp.response))
                } else {
                    _evCarChoice.postValue(RequestState.error())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _evCarChoice.postValue(RequestState.error())
            }
        }
    }

    /**
     * 加载 EV 车型品牌列表
     */
    fun getEvCarBrandList() {
        viewModelScope.launch {
            try {
                // The argument 1 is passed to the repository as it stands; a failed response or an
                // exception posts nothing, so observers keep the previous value.
                val rsp = repository.loadEvCarBrands(1)
                if (rsp.isSuccess()) {
                    _evCarBrandList.postValue(RequestState.success(rsp.response))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取车型车况列表
     */
    fun getPriceCondition() {
        viewModelScope.launch {
            try {
                val rsp = repository.getConditionData(1)
                // The null check covers the repository returning no response; as with brands, no
                // error state is posted on failure.
                if (rsp != null && rsp.isSuccess()) {
                    _evCarCondition.postValue(RequestState.success(rsp.response))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
