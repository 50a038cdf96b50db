/*
 * Builds the request parameters for one page of followed vehicles and returns the repository's
 * LiveData of request state, which the fragment observes.
 */
package com.misaza.app.ui.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.FollowedVehicleListResponse
import com.misaza.datalibrary.data.repository.AdConfigRepository
import com.misaza.datalibrary.http.RequestState

class FollowedVehicleViewModel : ViewModel() {

    private val repository: AdConfigRepository = AdConfigRepository()


    fun loadFollowedVehicles(token: String, pageIndex: Int): LiveData<RequestState<AbsResponse<FollowedVehicleListResponse>>> {
        // LinkedHashMap keeps the parameters in insertion order, with token first and then
        // pageIndex.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["token"] = token
        params["pageIndex"] = pageIndex
        return repository.getFollowedVehicles(params)
    }

}
