/*
 * Supplies score data for one car style to the score screen. fetchScore builds a request map
 * holding styleId and returns the repository's LiveData, which the activity observes.
 */
package com.misaza.app.ui.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.VehicleModelScoreResponse
import com.misaza.datalibrary.data.repository.CarRepository
import com.misaza.datalibrary.http.RequestState

class CarStyleScoreViewModel : ViewModel() {
    val repository: CarRepository = CarRepository()
    fun fetchScore(styleId: Int): LiveData<RequestState<AbsResponse<VehicleModelScoreResponse>?>> {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["styleId"] = styleId
        return repository.getVehicleModelScore(params)
    }

}
