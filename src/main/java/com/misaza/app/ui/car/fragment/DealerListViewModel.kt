/*
 * Wraps DealerRepository, turning a model id and a city id into request parameters for the dealer
 * list and returning the repository's LiveData as given.
 */
package com.misaza.app.ui.car.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misaza.datalibrary.data.reponse.DealerListDataResponse
import com.misaza.datalibrary.data.repository.DealerRepository
import com.misaza.datalibrary.http.RequestState

class DealerListViewModel : ViewModel() {

    private val repository = DealerRepository()

    // 根据车系车型/城市ID获取经销商列表
    fun getDealerList(vehicleModelId: Int, cityId: Int): LiveData<RequestState<DealerListDataResponse>> {
        // The model id is sent under the key csId and the city under cityId.
        val params = mutableMapOf<String, Any>()
        params["cityId"] = cityId
        params["csId"] = vehicleModelId
        return repository.fetchDealerList(params)
    }

}
