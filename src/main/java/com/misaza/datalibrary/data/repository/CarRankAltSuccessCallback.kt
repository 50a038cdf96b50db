/*
 * Forwards a fetched car-rank entity to the LiveData wrapped as RequestState.loading, and
 * postValue lets this run on a background thread.
 */
package com.misaza.datalibrary.data.repository

import androidx.lifecycle.MutableLiveData
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.http.RequestState

internal class CarRankAltSuccessCallback(private val liveData: MutableLiveData<RequestState<CarRankEntity>>) : (CarRankEntity) -> Unit {
    override fun invoke(carRank: CarRankEntity) {
        liveData.postValue(RequestState.loading(carRank))
    }
}
