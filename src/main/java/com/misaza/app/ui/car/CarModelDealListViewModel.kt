/*
 * Fetches one page of a car model's deal records and publishes loading, success or error states
 * through a LiveData that the list activity observes. Each fetchDealList call builds the query
 * parameters and runs the repository call in viewModelScope.
 */
package com.misaza.app.ui.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.reponse.CarModelDealListResponse
import com.misaza.datalibrary.data.repository.CarRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.launch

/**
 * 车型成交数据列表
 */
class CarModelDealListViewModel : ViewModel() {
    private val repository = CarRepository()
    private val dealListResult: MutableLiveData<RequestState<CarModelDealListResponse>> =
        MutableLiveData()

    fun getDealListLiveData(): LiveData<RequestState<CarModelDealListResponse>> {
        return dealListResult
    }

    /**
     * @param cityId Int
     * @param carId Int
     * @param minBuyCarTime Long
     */
    fun fetchDealList(cityId: Int, carId: Int,minBuyCarTime: Long) {
        val params = LinkedHashMap<String, Any>()
        // A cityId of 0 or less is left out, so the request carries only carId and minBuyCarTime.
        if (cityId>0){
            params.put("cityId", cityId)
        }
        params.put("carId", carId)
        params.put("minBuyCarTime", minBuyCarTime)
        viewModelScope.launch {
            // postValue hands states to the main thread; if both loading and the result are posted
            // before that thread runs, observers see only the result.
            dealListResult.postValue(RequestState.loading())
            try {
                val responseWrapper = repository.getCarModelDealList(params)
                val responseHeader = responseWrapper.responseHeader
                // Only a header status of 200 counts as success; any other status becomes an error
                // carrying the header's message.
                if (responseHeader.status == 200) {
                    val carModelDealListResponse = responseWrapper.response
                    dealListResult.postValue(RequestState.success(carModelDealListResponse))
                } else {
                    dealListResult.postValue(RequestState.error(responseHeader.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dealListResult.postValue(RequestState.error(e.message))
            }
        }
    }
}
