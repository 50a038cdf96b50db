/*
 * Loads the deal price list for a car series and reports each request stage through one LiveData.
 * loadCarStyleDealList posts a loading state, then runs the repository call in viewModelScope and
 * posts either success or error. Observers read that stream through getDealListLiveData.
 */
package com.misaza.app.ui.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misaza.datalibrary.data.reponse.CarStyleDealListResponse
import com.misaza.datalibrary.data.repository.CarRepository
import com.misaza.datalibrary.http.RequestState
import kotlinx.coroutines.launch

class CarStyleDealListViewModel : ViewModel() {

    private val repository = CarRepository()
    private val dealListLiveData = MutableLiveData<RequestState<CarStyleDealListResponse>>()


    /**
     * 加载车型成交价列表
     * @param cityId 城市id 可不需要，若为-1，则不传cityid，走默认逻辑
     * @param csId 车系id
     */
    fun loadCarStyleDealList(cityId: Int, csId: Int) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        // Only a positive cityId is sent, so -1 or 0 leaves the city out and lets the server's
        // default apply.
        if (cityId > 0) {
            params["cityId"] = cityId
        }
        params["csId"] = csId

        dealListLiveData.postValue(RequestState.loading())
        viewModelScope.launch {
            try {
                val response = repository.getCarStyleDealList(params)
                // A header status other than 200 becomes an error carrying the header's message.
                if (response.responseHeader.status == 200) {
                    dealListLiveData.postValue(RequestState.success(response.response))
                } else {
                    dealListLiveData.postValue(RequestState.error(response.responseHeader.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any thrown exception becomes an error state with the exception's message, which
                // may be null.
                dealListLiveData.postValue(RequestState.error(e.message))
            }
        }

    }

    fun getDealListLiveData(): LiveData<RequestState<CarStyleDealListResponse>> {
       return dealListLiveData
    }

}
